/*
 * Simulates one ball in fixed steps through three states and draws it with a ground shadow. In
 * flight, update puts the ball on a gravity arc measured from a start point. A rim, floor, ceiling
 * or wall contact reflects the velocity and restarts the arc from the current position, and a wall
 * or floor contact also damps it. A slow, low ball rolls back toward the start line, then rests.
 * Tuning values and the score are statics in GameConfig, and a flight step indexes
 * GameConfig.rimCenter, so it must be assigned first.
 */
package app.render.mesh;

import android.content.Context;
import android.util.Log;

import com.vr9.cv62.tvl.BasketballActivity;

import javax.microedition.khronos.opengles.GL10;

public class Ball {
    /**
     * Start of the current arc: position is start plus velocity times elapsed, with gravity only
     * on Y, so every bounce resets these fields and elapsed together.
     */
    public float startX;
    public float startY;
    public float startZ;
    public float velocityX;
    public float velocityY;
    public float velocityZ;
    public float rollbackSpeed;
    public float elapsed;
    /**
     * Position before the latest flight move, compared with the new one to detect a downward pass
     * through the rim.
     */
    public float prevX;
    public float prevY;
    public float prevZ;
    // 0 = resting, 1 = rolling back to the start line, 2 = in flight
    public volatile int state;
    public float spin = 0.0f;
    public float posX;
    public float posY;
    public float posZ;
    public TexturedSphere ballModel;
    public SimpleQuad shadow;
    public Context context;

    /**
     * The ball starts in flight, at rest at (x, 0, maxHeight). The first step puts nextY at
     * −0.004, the floor bounce damps velocityY to 0.032, and the roll-back then needs only one
     * step, so after two updates the ball rests.
     */
    public Ball(Context context, TexturedSphere ballModel, SimpleQuad ballShadow, float x) {
        this.ballModel = ballModel;
        this.shadow = ballShadow;
        this.startX = x;
        this.context = context;
        this.startY = 0.0f;
        this.startZ = GameConfig.maxHeight;
        this.state = 2;
        this.velocityX = 0f;
        this.velocityY = 0f;
        this.velocityZ = 0f;
        this.posX = x;
        this.posY = startY;
        this.posZ = startZ;
    }

    /**
     * The shadow is blended at GameConfig.groundY under the ball's X and Z. Blending is switched
     * off again before the ball is drawn, and the ball is lifted by 0.3, the same margin the
     * collision tests use.
     */
    public void draw(GL10 gl) {
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        gl.glPushMatrix();
        gl.glTranslatef(posX, GameConfig.groundY, posZ);
        shadow.draw(gl);
        gl.glPopMatrix();
        gl.glDisable(GL10.GL_BLEND);
        gl.glPushMatrix();
        gl.glTranslatef(0f, 0.3f, 0f);
        gl.glTranslatef(posX, posY, posZ);
        gl.glRotatef(spin, 1.0f, 0f, 0f);
        ballModel.draw(gl);
        gl.glPopMatrix();
    }

    public void update() {
        if (state == 0) {
            posX = startX;
            posY = startY;
            posZ = startZ;
        } else if (state == 1) {
            if (posZ < GameConfig.maxHeight) {
                posZ += 0.07f;
                posX += rollbackSpeed;
                spin += 13.369015f;
            } else {
                Log.e("hhc", "回滚完成");
                posZ = GameConfig.maxHeight;
                // Copying the final position into the start fields lets state 0 hold the ball
                // where rolling ended.
                startX = posX;
                startY = posY;
                startZ = GameConfig.maxHeight;
                state = 0;
            }
        } else if (state == 2) {
            elapsed += 0.1f;
            float nextX = startX + velocityX * elapsed;
            // Example: startY 0, velocityY 4, gravity 0.8 and elapsed 1.0 give 4 − 0.4 = 3.6.
            float nextY = startY + velocityY * elapsed - 0.5f * GameConfig.gravity * elapsed * elapsed;
            float nextZ = startZ + velocityZ * elapsed;
            float[] nextPos = new float[]{nextX, nextY, nextZ};
            float[] intersectionPoint = Vec3Math.circleIntersection(nextPos, 0.3f, GameConfig.rimCenter, GameConfig.rimRadius);
            
            if (intersectionPoint != null) {
                // rim hit: deflect, with a little random sideways push
                float[] reflected = Vec3Math.reflectAcrossLine(new float[]{velocityX, velocityY, velocityZ}, nextPos, intersectionPoint);
                velocityX = reflected[0] + (float)Math.random() * 0.3f;
                velocityY = reflected[1] + (posY > GameConfig.rimCenter[1] ? 1 : -1) * 0.5f;
                velocityZ = reflected[2];
                // The arc restarts from the current position, not the tested one, so the ball
                // stays put this step, and the return skips the wall checks and the damping.
                elapsed = 0.0f;
                startX = posX;
                startY = posY;
                startZ = posZ;
                return;
            }
            
            boolean shouldBounce = false;
            if (nextY < 0.0f || nextY > GameConfig.wallHeight - 0.3f) {
                // velocityY − gravity·elapsed is the current vertical speed, and negating it
                // reflects it, so 2 − 0.8·3 = −0.4 becomes 0.4.
                velocityY -= GameConfig.gravity * elapsed;
                velocityY = -velocityY;
                elapsed = 0f;
                startX = posX;
                startY = posY;
                startZ = posZ;
                shouldBounce = true;
            }
            
            // The near Z limit counts only if no bounce has happened yet this step, while passing
            // maxHeight always counts. The gravity term adds nothing once an earlier bounce has
            // zeroed elapsed.
            if ((!shouldBounce && nextZ < -0.5f * GameConfig.rimHeight + 0.3f) || nextZ > GameConfig.maxHeight) {
                velocityZ = -velocityZ;
                velocityY -= GameConfig.gravity * elapsed;
                elapsed = 0f;
                startX = posX;
                startY = posY;
                startZ = posZ;
                shouldBounce = true;
            }
            
            if ((!shouldBounce && nextX > 0.5f * GameConfig.wallWidth - 0.3f) || nextX < -0.5f * GameConfig.wallWidth + 0.3f) {
                velocityX = -velocityX;
                velocityY -= GameConfig.gravity * elapsed;
                elapsed = 0f;
                startX = posX;
                startY = posY;
                startZ = posZ;
                shouldBounce = true;
            }
            
            if (!shouldBounce) {
                prevX = posX;
                prevY = posY;
                prevZ = posZ;
                posX = nextX;
                posY = nextY;
                posZ = nextZ;
                // scored when the ball passes downward through the rim plane inside the rim
                if (prevY > GameConfig.rimCenter[1] && posY < GameConfig.rimCenter[1]) {
                    float xzSquaredDistance = (prevX - GameConfig.rimCenter[0]) * (prevX - GameConfig.rimCenter[0]) + (prevZ - GameConfig.rimCenter[2]) * (prevZ - GameConfig.rimCenter[2]);
                    if (Math.sqrt(xzSquaredDistance) < GameConfig.rimRadius) {
                        xzSquaredDistance = (posX - GameConfig.rimCenter[0]) * (posX - GameConfig.rimCenter[0]) + (posZ - GameConfig.rimCenter[2]) * (posZ - GameConfig.rimCenter[2]);
                        if (Math.sqrt(xzSquaredDistance) < GameConfig.rimRadius) {
                            GameConfig.score++;
                            if (context != null && context instanceof BasketballActivity) {
                                ((BasketballActivity)context).updateScoreText();
                            }
                            Log.e("hhc", "投篮命中");
                        }
                    }
                }
            } else {
                // Each wall or floor bounce keeps 40% of every velocity component.
                velocityX *= 0.4f;
                velocityY *= 0.4f;
                velocityZ *= 0.4f;
                if ((float)Math.sqrt(velocityX * velocityX + velocityY * velocityY + velocityZ * velocityZ) < 0.1f && posY < 0.6f) {
                    velocityX = 0.0f;
                    velocityY = 0.0f;
                    velocityZ = 0.0f;
                    state = 1;
                    // restoreCount is the number of 0.07 steps needed to reach maxHeight, and
                    // halving makes X cover about half its distance to 0 over them. Example: posZ
                    // −1.0 gives 2.3875/0.07 → 34 + 1 = 35 steps, and posX 1.4 gives −0.02 per
                    // step.
                    int restoreCount = (int)(Math.abs(GameConfig.maxHeight - posZ) / 0.07f) + 1;
                    rollbackSpeed = -posX / restoreCount;
                    rollbackSpeed /= 2f;
                    Log.e("hhc", "开始回滚 执行次数=" + restoreCount);
                }
            }
        }
    }
}
