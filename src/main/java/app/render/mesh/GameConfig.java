/*
 * Holds shared tuning values and the score as mutable statics read by Ball and Quad. maxHeight is
 * final and is fixed once at class load from rimHeight: (4.0/2 − 0.15)·0.75 = 1.3875. rimCenter
 * starts null and rimRadius 0 until they are assigned.
 */
package app.render.mesh;

public class GameConfig {
    public static float wallWidth = 4.1f;
    public static float wallHeight = 7.0f;
    public static float rimHeight = 4.0f;
    public static float[] rimCenter;
    public static float rimRadius;
    public static float[] quadTexCoords = {0.0f,0.0f,0.0f,1.0f,1.0f,1.0f,0.0f,0.0f,1.0f,1.0f,1.0f,0.0f};
    public static float gravity = 0.8f;
    public static float startHeight = 0.0f;
    public static float halfWidth = wallHeight / 2f;
    public static float doubleHeight = 2.0f * rimHeight;
    public static final float maxHeight = (rimHeight / 2f - 0.15f) * 0.75f;
    public static int score = 0;
    public static float scaleFactor = 1.0f;
    public static float groundY = 0.1f;
    public static float bounceLoss = 0.6f;
    public static boolean running = true;
}
