/*
 * Starts the app's launcher activity under Robolectric and prints the visible text of its first
 * screen. start asks the package manager for the launch intent, loadClass turns the intent's
 * component name into an activity class, and Robolectric builds and sets that activity up. The
 * main looper is then drained so that posted work has run before print walks the decor view
 * depth-first.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not part of the suite (the name matches no test pattern): `mvn -B test -Dtest=StartApp` starts
 * the app as Android would, from the launcher activity its manifest names, and prints what its
 * first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.vr9.cv62.tvl");
        assertNotNull("the manifest names no launcher activity", launch);
        Activity activity = Robolectric.buildActivity(loadClass(launch), launch).setup().get();
        // Runs tasks queued on the main thread during setup, so views they fill in show their text
        // when printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== started " + launch.getComponent().getClassName());
        print(activity.getWindow().getDecorView(), "");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadClass(Intent launch) {
        try {
            return (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // An unloadable class fails the run as an assertion rather than a checked exception.
            throw new AssertionError(e);
        }
    }

    private static void print(View view, String indent) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // A checked box labelled "Sound" prints as "Sound [x]", and an unchecked one as "Sound
            // [ ]".
            String checked = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? " [x]" : " [ ]") : "";
            System.out.println(indent + ((TextView) view).getText() + checked);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The indent is passed on unchanged, so nested views print flush with their
                // parents.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
