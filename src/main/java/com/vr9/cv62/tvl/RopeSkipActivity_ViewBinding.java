/*
 * Fills RopeSkipActivity's four view fields and routes clicks from the finish button and the
 * cl_play area to one onViewClicked; tv_finish is both a field and a click source, so one lookup
 * serves both. unbind nulls the fields, removes both listeners and throws if repeated.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.view.timer.TimerView;

/**
 * Binds RopeSkipActivity's views and sends clicks on tv_finish and the play area to
 * onViewClicked. unbind clears them and may run only once.
 */
public class RopeSkipActivity_ViewBinding implements Unbinder {
    public RopeSkipActivity target;
    public View tvFinishView;
    /**
     * cl_play has no activity field, so this reference is the only way unbind reaches its
     * listener.
     */
    public View clPlayView;

    @UiThread
    public RopeSkipActivity_ViewBinding(final RopeSkipActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'onViewClicked'");
        // castView checks that the found view is a TextView and throws otherwise, as
        // findRequiredViewAsType does.
        target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
        tvFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.cl_play, "method 'onViewClicked'");
        clPlayView = view;
        // A second listener instance forwarding to the same method; the activity tells the two
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        target.timerView = Utils.findRequiredViewAsType(source, R.id.timerView, "field 'timerView'", TimerView.class);
        target.tv_skip_count = Utils.findRequiredViewAsType(source, R.id.tv_skip_count, "field 'tv_skip_count'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RopeSkipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared so that a second unbind throws.
        this.target = null;

        target.tv_finish = null;
        target.iv_screen = null;
        target.timerView = null;
        target.tv_skip_count = null;

        tvFinishView.setOnClickListener(null);
        tvFinishView = null;

        clPlayView.setOnClickListener(null);
        clPlayView = null;
    }
}
