package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.render.mesh.GameConfig;

/**
 * Starts screens as the app does and drives them as a person would: taps, swipes, back, and time
 * on the main looper. Every screen started here is destroyed after the test, so none of them
 * stays registered on EventBus or keeps a loop running into the next test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    @After
    public void destroyScreens() {
        idle();
        for (ActivityController<? extends Activity> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                controller.get().finish();
                controller.pause().stop().destroy();
            }
        }
        GameConfig.running = false;
        idle();
    }

    protected <T extends Activity> ActivityController<T> controller(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller;
    }

    protected <T extends Activity> T start(Class<T> type) {
        return controller(type, new Intent(RuntimeEnvironment.getApplication(), type)).get();
    }

    /**
     * Starts the screen that the app asked to start last, as Android would, and checks its class.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T startNext(Class<T> expected) {
        Intent intent = nextStarted();
        assertNotNull("no screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return controller(expected, intent).get();
    }

    protected Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Advances the main looper in steps of stepMillis until the condition holds.
     */
    protected static void advanceUntil(BooleanSupplier condition, long stepMillis, long maxMillis) {
        for (long waited = 0; !condition.getAsBoolean(); waited += stepMillis) {
            if (waited > maxMillis) {
                throw new AssertionError("still waiting after " + maxMillis + " ms");
            }
            advance(stepMillis);
        }
    }

    protected static void tap(View view) {
        assertEquals("tapped a view that isn't shown", View.VISIBLE, view.getVisibility());
        view.performClick();
        idle();
    }

    /**
     * A swipe on view, from (x, y) by (dx, dy) in the view's own coordinates, through its touch
     * dispatch: down, a move halfway, up.
     */
    protected static void swipe(View view, float x, float y, float dx, float dy, Runnable whileDragging) {
        long down = SystemClock.uptimeMillis();
        touch(view, down, MotionEvent.ACTION_DOWN, x, y);
        touch(view, down, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2);
        whileDragging.run();
        touch(view, down, MotionEvent.ACTION_UP, x + dx, y + dy);
        idle();
    }

    private static void touch(View view, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
