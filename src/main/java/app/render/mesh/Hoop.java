/*
 * Builds a hoop from a backboard, two posts and a ring torus, all sized from RIM_RADIUS, and draws
 * each at a fixed offset from (x, y, z). getRimPosition repeats the ring's draw translation, so
 * callers get the centre where the ring appears on screen.
 */
package app.render.mesh;

import com.vr9.cv62.tvl.test.shiwan;

import javax.microedition.khronos.opengles.GL10;

public class Hoop {
    public TexturedCylinder post;
    public Torus rim;
    public Backboard backboard;
    public float x;
    public float y;
    public float z;

    public Hoop(final float RIM_RADIUS, float x, float y, float z, shiwan gameView, int postTextureId, int rimTextureId, int backTextureId) {
        this.x = x;
        this.y = y;
        this.z = z;
        // Example: RIM_RADIUS 0.1 gives a post radius of 0.02 and a length of 0.3, a torus major
        // radius of 0.6 and a 3.6 × 2.1 backboard, so getRimRadius returns six times RIM_RADIUS.
        float POST_RADIUS = RIM_RADIUS / 5f;
        float POST_STEP = 45f;
        float POST_HEIGHT = RIM_RADIUS * 3f;
        int RING_STEP = 45;
        int TUBE_STEP = 18;
        float RING_RADIUS = RIM_RADIUS * 3f * 2f;
        float TUBE_RADIUS = POST_RADIUS;
        float B_WIDTH = RIM_RADIUS * 36f;
        float B_HEIGHT = RIM_RADIUS * 21f;
        post = new TexturedCylinder(POST_HEIGHT, POST_RADIUS, POST_STEP, 10, postTextureId);
        rim = new Torus(TUBE_STEP, RING_STEP, RING_RADIUS, TUBE_RADIUS, rimTextureId);
        backboard = new Backboard(RIM_RADIUS / 2f, B_WIDTH, B_HEIGHT, backTextureId);
    }

    public void draw(GL10 gl) {
        gl.glPushMatrix();
        gl.glTranslatef(x, y, z);
        backboard.draw(gl);
        gl.glPopMatrix();
        gl.glPushMatrix();
        // The posts sit at x ± half the torus radius, a quarter board height below y, and are each
        // turned 90° about Y.
        gl.glTranslatef(x + rim.majorRadius / 2f, y - backboard.height / 4f, z + post.length / 2f + backboard.length / 2f);
        gl.glRotatef(90f, 0f, 1f, 0f);
        post.draw(gl);
        gl.glPopMatrix();
        gl.glPushMatrix();
        gl.glTranslatef(x - rim.majorRadius / 2f, y - backboard.height / 4f, z + post.length / 2f + backboard.length / 2f);
        gl.glRotatef(90f, 0f, 1f, 0f);
        post.draw(gl);
        gl.glPopMatrix();
        gl.glPushMatrix();
        gl.glTranslatef(x, y - backboard.height / 4f, (float)(z + backboard.length / 2f + post.length + Math.sqrt(3f) / 2f * rim.majorRadius));
        rim.draw(gl);
        gl.glPopMatrix();
    }

    public float getRimRadius() {
        return rim.majorRadius;
    }

    /**
     * A new array is returned each call. It matches the rim translation in draw.
     */
    public float[] getRimPosition() {
        return new float[] { x, y - backboard.height / 4f, (float)(z + backboard.length / 2f + post.length + Math.sqrt(3f) / 2f * rim.majorRadius) };
    }
}
