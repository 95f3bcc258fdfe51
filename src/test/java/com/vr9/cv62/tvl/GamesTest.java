/*
 * Runs each home-screen game under Robolectric and checks that it starts, counts hits, and ends on
 * GameOverActivity with its result text and game type: 1 for pat-ball, 2 for ring toss, 3 for rope
 * skip, 4 for feather. Time moves only through advance and advanceUntil. The tests read the
 * activities' own fields (state, counters, layout margins) and are not driven by screenshots. The
 * Microphone shadow holds static amplitude and busy flags that every shadowed recorder reads, so a
 * test sets them before or while its feather game runs. COUNTDOWN is the shared wait that gets
 * each game past its start countdown.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.lib.common.util.DensityUtils;

/**
 * Registers the Microphone shadow so the MediaRecorder the feather game makes goes through it, and
 * lists the app package under instrumentedPackages.
 */
@Config(shadows = GamesTest.Microphone.class, instrumentedPackages = "com.vr9.cv62.tvl")
public class GamesTest extends AppTestBase {
    /**
     * The microphone is a device: this shadow serves the amplitude a test sets while recording. A
     * busy one fails prepare, and stop before start throws, as on a device.
     */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        /**
         * The value served while recording. The feather test uses 200 as quiet, 20000 as a blow
         * that lifts the feather, and 80 as near-silence that lets it land.
         */
        static int amplitude;
        /**
         * While true, every prepare fails, so a test can make the microphone unavailable before
         * the game asks for it.
         */
        static boolean busy;

        @Implementation
        protected int getMaxAmplitude() {
            // Any state other than recording reads as 0, so a recorder that failed to prepare or
            // never started sounds silent whatever amplitude is set.
            return getState() == STATE_RECORDING ? amplitude : 0;
        }

        @Implementation
        protected void prepare() {
            if (busy) {
                // MediaRecorder.prepare declares IOException but this override declares none.
                // throwAs lets the checked exception leave unchanged, so the app sees the same
                // exception type it would get from a device.
                Microphone.<RuntimeException>throwAs(new IOException("prepare failed."));
            }
            // Only a free microphone reaches the normal shadow prepare, which moves the recorder
            // on toward recording.
            super.prepare();
        }

        @Implementation
        protected void stop() {
            if (getState() != STATE_RECORDING) {
                // Stopping a recorder that is not recording throws. Any stop call made after a
                // failed prepare would surface here as an IllegalStateException.
                throw new IllegalStateException();
            }
            super.stop();
        }

        @SuppressWarnings("unchecked")
        private static <E extends Exception> void throwAs(Exception e) throws E {
            // E is inferred as RuntimeException at the call site. The cast is erased at run time,
            // so the IOException itself propagates without being wrapped.
            throw (E) e;
        }
    }

    /**
     * Just past the start countdown. The tests check that after this wait the game has started
     * (isStarted, or the timer view gone).
     */
    private static final long COUNTDOWN = 3100;

    @Test
    public void eachHomeEntryOpensItsGame() {
        MainActivity main = start(MainActivity.class);
        // Entries and games are paired by index, so both arrays must keep the same order.
        int[] entries = {R.id.tv_home_basketball, R.id.tv_home_pai_pai_ball, R.id.tv_home_ferrule, R.id.tv_home_rope_skip};
        Class<?>[] games = {BasketballActivity.class, PaiPaiBallActivity.class, FerruleActivity.class, RopeSkipActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(main.findViewById(entries[i]));
            assertEquals(games[i].getName(), nextStarted().getComponent().getClassName());
        }

        // The feather game needs the microphone: without the permission the app asks for it first.
        tap(main.findViewById(R.id.tv_home_feather));
        Intent asked = nextStarted();
        // Without RECORD_AUDIO the tap starts the platform's permission request instead of the
        // game. The null that follows shows that nothing else was started with it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.getAction());
        assertNull(nextStarted());
        // Granting through the shadow application makes the same tap go straight to
        // FeatherActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        tap(main.findViewById(R.id.tv_home_feather));
        assertEquals(FeatherActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void patBallIsCaughtInTheWindowAndEndsAtTheBottom() {
        PaiPaiBallActivity game = start(PaiPaiBallActivity.class);

        tap(game.iv_ball);
        // The first tap serves the ball: the game starts running and the guide is hidden but keeps
        // its space.
        assertTrue(game.running);
        assertEquals(View.INVISIBLE, game.tv_guide_tips.getVisibility());
        // a tap while the ball flies up is no catch
        game.iv_ball.performClick();
        // The click during the upward flight leaves hitCount at 0.
        assertEquals(0, game.hitCount);
        // flies to a top column
        advanceUntil(() -> game.ballState == 3, 20, 2000);
        // The ball stops at the Y of the top row, taken from the first of topPoints.
        assertEquals(game.topPoints.get(0).getPointY(), game.ballPoint.getPointY());
        // comes back; a tap in the yellow or green window returns it and counts
        advanceUntil(() -> game.ballState == 1, 20, 3000);
        // The visible circle marks the catch window in which a tap counts.
        assertEquals(View.VISIBLE, game.iv_circle.getVisibility());
        game.iv_ball.performClick();
        assertEquals(1, game.hitCount);
        // no more taps: it reaches the bottom
        advanceUntil(game::isFinishing, 20, 6000);
        GameOverActivity result = startNext(GameOverActivity.class);
        assertEquals("成功接球：1 回合", result.tv_text.getText().toString());
        assertEquals(1, result.gameType);
    }

    @Test
    public void ringTossCountsRingsOnTheBearsHoleAndEndsAfterTenThrows() {
        FerruleActivity game = start(FerruleActivity.class);
        // Hole order matters to throwRing and to the off-target pick: indices 0–1 are the far row,
        // 2–3 the middle row, 4–5 the near row, and even indices are the left side.
        ImageView[] holes = holes(game);
        advance(COUNTDOWN);
        assertEquals(View.GONE, game.timerView.getVisibility());

        // Ten throws in all. tv_circle_times shows the rings left, so after throw n it reads 10−n,
        // for example "7个" after the third.
        for (int caught = 1; caught <= 10; caught++) {
            // a fresh bear: fully up about 1 s after it moved to a hole, and up for about 3 s
            advanceUntil(() -> bearTopMargin(game) == 0, 20, 6000);
            // Aims at whatever hole the bear moved to this round.
            throwRing(game, holes, bearHole(game, holes));
            assertEquals(10 - caught + "个", game.tv_circle_times.getText().toString());
            // stage 2 is the point at which the hit count shown in tv_times has been updated.
            advanceUntil(() -> game.stage == 2, 20, 3000);
            assertEquals("套中：" + caught + "个", game.tv_times.getText().toString());
            // Waits for the bear to start down, or for the game to end after the tenth ring, so
            // the next round waits for a fresh bear.
            advanceUntil(() -> bearTopMargin(game) != 0 || game.isFinishing(), 20, 6000);
        }
        advanceUntil(game::isFinishing, 20, 1500);
        GameOverActivity result = startNext(GameOverActivity.class);
        assertEquals("套中：10 个", result.tv_text.getText().toString());
        assertEquals(2, result.gameType);
    }

    @Test
    public void aPauseWhileTheBearRisesKeepsItComingAndGoing() {
        // Uses a controller instead of start so the test can pause and resume this activity
        // itself.
        ActivityController<FerruleActivity> ringToss = controller(FerruleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FerruleActivity.class));
        FerruleActivity game = ringToss.get();
        boolean[] pausedWhileRising = new boolean[1];
        // Fires 650 ms after the countdown, inside the 500–1000 ms rise. It records that the bear
        // is part way up (margin strictly between 0 and 78dp), then pauses and resumes.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            pausedWhileRising[0] = bearTopMargin(game) > 0 && bearTopMargin(game) < DensityUtils.dp2px(78);
            ringToss.pause().resume();
        }, COUNTDOWN + 650);
        advance(COUNTDOWN + 1000);
        assertTrue(pausedWhileRising[0]);
        // One second after the countdown the bear has still reached the top, so the pause did not
        // stall the rise.
        assertEquals(0, bearTopMargin(game));
        // still up for about 3 s, then down
        advanceUntil(() -> bearTopMargin(game) == DensityUtils.dp2px(78), 20, 5000);
    }

    @Test
    public void aRingOffTheBearsHoleOrASwipeDownCountsNothing() {
        FerruleActivity game = start(FerruleActivity.class);
        ImageView[] holes = holes(game);
        advance(COUNTDOWN);
        advanceUntil(() -> bearTopMargin(game) == 0, 20, 6000);

        // The swipe starts at the ring's touch point and goes down 100 px. The bar stays at 0
        // while dragging, and no throw happens: stage stays 0 and all 10 rings remain.
        swipe(game.iv_circle, DensityUtils.dp2px(85), DensityUtils.dp2px(29), 0, 100,
                () -> assertEquals(0, game.sb_paint_size.getProgress()));
        assertEquals(0, game.stage);
        assertEquals("10个", game.tv_circle_times.getText().toString());

        // Adding 3 modulo 6 always lands in another row and on the other side. For example, hole 1
        // (far, right) maps to 4 (near, left), and 5 maps to 2.
        throwRing(game, holes, (bearHole(game, holes) + 3) % 6);
        advanceUntil(() -> game.stage == 2, 20, 3000);
        // A miss still reaches stage 2 but leaves the count at 0.
        assertEquals("套中：0个", game.tv_times.getText().toString());
    }

    private static ImageView[] holes(FerruleActivity game) {
        return new ImageView[]{game.iv_hole_1, game.iv_hole_2, game.iv_hole_3, game.iv_hole_4, game.iv_hole_5, game.iv_hole_6};
    }

    private static int bearTopMargin(FerruleActivity game) {
        // 0 means the bear is fully up and 78dp means it is fully down, as the tests above wait
        // for.
        return ((ConstraintLayout.LayoutParams) game.iv_bear.getLayoutParams()).topMargin;
    }

    /**
     * The hole the bear stands over: FerruleActivity moves cl_bear to the hole's point less (40dp,
     * 78dp).
     */
    private static int bearHole(FerruleActivity game, ImageView[] holes) {
        int[] point = new int[2];
        for (int i = 0; i < holes.length; i++) {
            // A hole matches when its screen position, less 40dp across and 78dp down, equals
            // cl_bear's translation truncated to int.
            holes[i].getLocationOnScreen(point);
            if (point[0] - DensityUtils.dp2px(40) == (int) game.cl_bear.getTranslationX()
                    && point[1] - DensityUtils.dp2px(78) == (int) game.cl_bear.getTranslationY()) {
                return i;
            }
        }
        // Fails the test instead of throwing at an arbitrary hole.
        throw new AssertionError("the bear is over no hole");
    }

    /**
     * Swipes up on the ring: the longer the swipe, the farther the row; left or right picks the
     * side. The bar shows the strength while dragging.
     */
    private static void throwRing(FerruleActivity game, ImageView[] holes, int hole) {
        int[] circle = new int[2];
        int[] middleRow = new int[2];
        game.iv_circle.getLocationOnScreen(circle);
        holes[2].getLocationOnScreen(middleRow);
        // Vertical distance from the swipe's start (29dp below the ring's top) up to the middle
        // row's top. At density 2, a ring at y=1500 and a middle row at 900 give 1500+58−900 = 658
        // px.
        int rowDistance = circle[1] + DensityUtils.dp2px(29) - middleRow[1];
        // One row step in swipe length: 58dp plus 20 px, which is 136 px at density 2.
        int band = DensityUtils.dp2px(58) + 20;
        // The far row gets one band more and the near row one band less. With 658 and 136 this
        // gives 794, 658 and 522 px.
        float length = hole < 2 ? rowDistance + band : hole < 4 ? rowDistance : rowDistance - band;
        // Even holes are on the left, so the swipe drifts 20 px left; odd holes get 20 px right.
        float side = hole % 2 == 0 ? -20 : 20;
        swipe(game.iv_circle, DensityUtils.dp2px(85), DensityUtils.dp2px(29), side, -length,
                () -> assertTrue(game.sb_paint_size.getProgress() > 0));
        // The strength bar falls back to 0 once the finger lifts.
        assertEquals(0, game.sb_paint_size.getProgress());
    }

    @Test
    public void featherRisesWhileBlownAndShowsTheSecondsFlownWhenItLands() {
        // Set before the activity starts, so the recorder serves 200 from its first reading.
        Microphone.amplitude = 200;
        FeatherActivity game = start(FeatherActivity.class);
        // The feather starts at maxHeight; a positive value shows that the layout has been
        // measured.
        int top = game.maxHeight;
        assertTrue(top > 0);
        advance(COUNTDOWN);
        assertTrue(game.isStarted);

        // quiet: it falls
        advance(200);
        assertTrue(game.featherHeight < top);
        int low = game.featherHeight;
        // a loud blow lifts it
        Microphone.amplitude = 20000;
        advance(2000);
        assertTrue(game.featherHeight > low);
        // featherHeight is applied as the feather view's bottomMargin.
        assertEquals(game.featherHeight, ((ConstraintLayout.LayoutParams) game.iv_feather.getLayoutParams()).bottomMargin);
        // near-silence (at most 100): it falls and lands
        Microphone.amplitude = 80;
        advanceUntil(game::isFinishing, 10, 5000);

        GameOverActivity result = startNext(GameOverActivity.class);
        // At least the 200 ms of quiet plus the 2000 ms of blowing were flown. The text shows
        // whole seconds, so 2750 ms reads "2s’".
        assertTrue(game.elapsedTime >= 2200);
        assertEquals("羽毛漂浮：" + game.elapsedTime / 1000 + "s’", result.tv_text.getText().toString());
        assertEquals(4, result.gameType);
    }

    @Test
    public void aBusyMicrophoneIsLetGoAndTriedAgainOnResume() {
        // Set before creation so the game's first prepare fails.
        Microphone.busy = true;
        ActivityController<FeatherActivity> feather = controller(FeatherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeatherActivity.class));
        FeatherActivity game = feather.get();
        advance(COUNTDOWN);
        // The countdown still finishes with no working microphone.
        assertTrue(game.isStarted);
        Microphone.busy = false;
        // With the microphone free, pause then resume must prepare it again. The loud amplitude
        // lifting the feather within 1 s proves recording restarted.
        feather.pause().resume();
        Microphone.amplitude = 20000;
        int low = game.featherHeight;
        advance(1000);
        assertTrue(game.featherHeight > low);
    }

    @Test
    public void ropeSkipCountsTapsAfterTheCountdown() {
        RopeSkipActivity game = start(RopeSkipActivity.class);
        View playArea = game.findViewById(R.id.cl_play);
        tap(playArea);
        // A tap before the countdown ends is not counted.
        assertEquals(0, game.skipCount);
        advance(COUNTDOWN);
        for (int i = 0; i < 3; i++) {
            tap(playArea);
        }
        assertEquals("3 个", game.tv_skip_count.getText().toString());

        // Back after the countdown ends the game with its result. Compare the next test, where
        // back right after start only closes.
        game.onBackPressed();
        GameOverActivity result = startNext(GameOverActivity.class);
        assertEquals("跳绳：3 个", result.tv_text.getText().toString());
        assertEquals(3, result.gameType);
    }

    @Test
    public void endingAGameClosesItEvenWhileItsAnimationsRun() {
        RopeSkipActivity game = start(RopeSkipActivity.class);
        // Back during the countdown finishes without opening the result screen.
        game.onBackPressed();
        assertTrue(game.isFinishing());
        assertNull(nextStarted());

        // pat-ball: the ghost slides to its next column from 600 ms to 1200 ms after a serve
        ActivityController<PaiPaiBallActivity> patBall = controller(PaiPaiBallActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaiPaiBallActivity.class));
        PaiPaiBallActivity ball = patBall.get();
        tap(ball.iv_ball);
        // 900 ms falls inside the ghost's 600–1200 ms slide. The check is that its leftMargin has
        // not yet reached ghostTarget.
        endAndDestroyAt(patBall, ball.tv_finish, 900,
                () -> ((ConstraintLayout.LayoutParams) ball.iv_ghost.getLayoutParams()).leftMargin != ball.ghostTarget);

        // ring toss: the first bear rises from 500 ms to 1000 ms after the countdown
        ActivityController<FerruleActivity> ringToss = controller(FerruleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FerruleActivity.class));
        FerruleActivity toss = ringToss.get();
        // 650 ms after the countdown falls inside the first bear's rise.
        endAndDestroyAt(ringToss, toss.tv_finish, COUNTDOWN + 650,
                () -> bearTopMargin(toss) > 0 && bearTopMargin(toss) < DensityUtils.dp2px(78));
    }

    /**
     * Robolectric runs an animation's frames in one go, moving the clock on frame by frame. So the
     * tap on 结束 and the destroy that Android does soon after are posted to come between those
     * frames; the rest of the animation then runs on a destroyed screen.
     */
    private void endAndDestroyAt(ActivityController<? extends Activity> game, View finish, long at,
                                 BooleanSupplier animating) {
        Handler main = new Handler(Looper.getMainLooper());
        boolean[] endedWhileAnimating = new boolean[1];
        main.postDelayed(() -> {
            // Records whether the animation was still running at the moment of the tap, so the
            // test proves the end really came mid-animation.
            endedWhileAnimating[0] = animating.getAsBoolean();
            finish.performClick();
        }, at);
        // The destroy comes 100 ms after the tap, still before the animation's remaining frames.
        main.postDelayed(() -> game.pause().stop().destroy(), at + 100);
        // Runs well past both posts so that every remaining animation frame runs on the destroyed
        // activity.
        advance(at + 2000);
        assertTrue(endedWhileAnimating[0]);
        assertTrue(game.get().isDestroyed());
        // The tap must still have opened the result screen.
        startNext(GameOverActivity.class);
    }

    @Test
    public void resultScreenShowsItsResultAndStartsTheSameGameAgain() {
        // The three extras are the ones the result screen reads: game type, result text and the
        // image resource.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameOverActivity.class)
                .putExtra("type", 2).putExtra("text", "套中：4 个").putExtra("src", R.mipmap.icon_finish_ferrule);
        GameOverActivity result = controller(GameOverActivity.class, intent).get();
        assertEquals("套中：4 个", result.tv_text.getText().toString());
        assertEquals(R.mipmap.icon_finish_ferrule, shadowOf(result.iv_src.getDrawable()).getCreatedFromResId());

        // tv_again uses type 2 to start FerruleActivity again and closes the result screen.
        tap(result.tv_again);
        assertEquals(FerruleActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(result.isFinishing());

        // A second instance with the same intent, because the first one is already finishing.
        GameOverActivity other = controller(GameOverActivity.class, intent).get();
        tap(other.tv_go_home);
        assertTrue(other.isFinishing());
        // Going home only closes the result screen and starts nothing.
        assertNull(nextStarted());
    }
}
