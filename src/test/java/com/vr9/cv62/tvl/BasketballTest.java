package com.vr9.cv62.tvl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.vr9.cv62.tvl.test.shiwan;

import org.junit.Test;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import app.lib.common.util.DensityUtils;
import app.render.mesh.GameConfig;
import app.render.mesh.Hoop;
import app.render.mesh.TexturedCylinder;
import app.render.mesh.TexturedSphere;
import app.render.mesh.Torus;

/**
 * The ball moves on the court's own loop thread (a step every 50 ms), so these tests wait in real
 * time for a throw to play out.
 */
public class BasketballTest extends AppTestBase {
    /**
     * Shares of a full swipe: three quarters drops through the rim, half falls short.
     */
    private static final float SCORING_SWIPE = 0.77f;
    private static final float SHORT_SWIPE = 0.5f;

    @Test
    public void aSwipeUpThrowsTheBallWhichComesToRestAndRollsBackToItsStartLine() throws InterruptedException {
        BasketballActivity game = start(BasketballActivity.class);
        shiwan court = game.gameView;
        assertEquals(court, game.ll_game.getChildAt(0));
        waitForRest(court);

        throwBall(game, SHORT_SWIPE);
        assertEquals(View.GONE, game.tv_guide_tips.getVisibility());
        waitUntil(() -> court.ball.posY > 1f, 3000);
        waitForRest(court);
        assertEquals(GameConfig.maxHeight, court.ball.posZ, 0.001f);
        assertEquals(0, GameConfig.score);
        idle();
        assertEquals("命中：0", game.tv_a.getText().toString());
    }

    @Test
    public void aThrowThroughTheRimScores() throws InterruptedException {
        BasketballActivity game = start(BasketballActivity.class);
        // the rim that the ball hits and scores through is the one that is drawn
        assertArrayEquals(rimDrawnAt(game.gameView.hoop), GameConfig.rimCenter, 0.0001f);
        waitForRest(game.gameView);
        for (int score = 1; score <= 2; score++) {
            throwBall(game, SCORING_SWIPE);
            waitForRest(game.gameView);
            idle();
            assertEquals("命中：" + score, game.tv_a.getText().toString());
        }
    }

    @Test
    public void eachMeshPatchGetsItsOwnTexturePatch() {
        // 25° does not divide 360: the last, shorter row of patches still gets its texture row
        TexturedCylinder cylinder = new TexturedCylinder(1f, 0.1f, 25f, 2, 0);
        assertEquals(cylinder.vertexCount * 2, cylinder.texCoordBuffer.capacity());
        Torus ring = new Torus(25, 45, 0.6f, 0.02f, 0);
        assertEquals(ring.vertexCount * 2, ring.texCoords.capacity());
        TexturedSphere ball = new TexturedSphere(25f, 0.3f, 0);
        assertEquals(ball.vertexCount * 2, ball.texCoordBuffer.capacity());
        // the rim's second patch is one 18° slice around the ring: 1/20 along the texture
        Torus rim = new Hoop(shiwan.RIM_SIZE, 0f, 0f, 0f, null, 0, 0, 0).rim;
        assertEquals(1f / 20f, rim.texCoords.get(12), 0.0001f);
    }

    @Test
    public void backBeforeTheCountdownEndsJustClosesTheGame() {
        BasketballActivity game = start(BasketballActivity.class);
        game.onBackPressed();
        assertTrue(game.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void afterTheCountdownBackAndFinishShowTheScore() {
        BasketballActivity game = start(BasketballActivity.class);
        advance(3100);
        assertTrue(game.isTimeUp);
        GameConfig.score = 3;
        game.onBackPressed();
        GameOverActivity result = startNext(GameOverActivity.class);
        assertEquals("投篮命中：3 个", result.tv_text.getText().toString());
        assertEquals(0, result.gameType);

        tap(start(BasketballActivity.class).tv_finish);
        assertEquals("投篮命中：0 个", startNext(GameOverActivity.class).tv_text.getText().toString());
    }

    /**
     * A straight swipe up of the given share of a full swipe; the bar shows its strength while
     * dragging.
     */
    private static void throwBall(BasketballActivity game, float share) {
        float length = share * DensityUtils.dp2px(shiwan.FULL_SWIPE_DP);
        swipe(game.gameView, 100, 300, 0, -length,
                () -> assertEquals((int) (share * 50), game.sb_paint_size.getProgress()));
        assertEquals(0, game.sb_paint_size.getProgress());
        assertEquals(2, game.gameView.ball.state);
    }

    /**
     * Draws the hoop on a GL that only records translations; the rim is translated last.
     */
    private static float[] rimDrawnAt(Hoop hoop) {
        float[] at = new float[3];
        hoop.draw((GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
                (gl, method, args) -> {
                    if (method.getName().equals("glTranslatef")) {
                        for (int i = 0; i < 3; i++) {
                            at[i] = (float) args[i];
                        }
                    }
                    return null;
                }));
        return at;
    }

    private static void waitForRest(shiwan court) throws InterruptedException {
        waitUntil(() -> court.ball.state == 0, 15000);
    }

    private static void waitUntil(java.util.function.BooleanSupplier condition, long maxMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + maxMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("still waiting after " + maxMillis + " ms");
            }
            Thread.sleep(20);
        }
    }
}
