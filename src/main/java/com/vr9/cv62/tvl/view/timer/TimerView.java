/*
 * A single Runnable reposts itself every second and counts down one field, which serves both as
 * the number shown and as the stop condition.
 */
package com.vr9.cv62.tvl.view.timer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The countdown before play: shows 3, 2, 1 a second apart, then hides and tells the listener
 * once. It runs while the view is attached to a window.
 */
public class TimerView extends TextView {
    private int seconds = 3;
    private TimerListener timerListener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // From 3, the first run shows 2, the second shows 1, and the third reaches 0 and
            // finishes, three seconds after attaching.
            seconds--;
            if (seconds > 0) {
                setText(String.valueOf(seconds));
                postDelayed(this, 1000);
            } else {
                setVisibility(GONE);
                if (timerListener != null) {
                    timerListener.onTimerFinished();
                }
            }
        }
    };

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(String.valueOf(seconds));
    }

    public void setTimerListener(TimerListener timerListener) {
        this.timerListener = timerListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removed first so a second attach never leaves two ticks queued; after a detach, the
        // count resumes at its current number with a full second to go.
        removeCallbacks(tick);
        // Zero means finished, so attaching again neither restarts the count nor repeats the
        // callback.
        if (seconds > 0) {
            postDelayed(tick, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    public interface TimerListener {
        void onTimerFinished();
    }
}
