/*
 * Binds FerruleActivity's view fields to views found under a root view, and sends clicks on the
 * finish text to the activity's onViewClicked. The constructor looks up each view by id through
 * ButterKnife's Utils, which casts it to the field's type and throws, using the quoted field
 * description, when the view is absent or has the wrong type. unbind undoes this: it drops the
 * target reference, nulls every bound field and removes the click listener kept in tvFinishView.
 * The two calls are meant to pair: one construction, then at most one successful unbind.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.view.timer.TimerView;

public class FerruleActivity_ViewBinding implements Unbinder {
    public FerruleActivity target;
    /**
     * Holds the finish view apart from target.tv_finish so unbind can still detach its listener
     * after the target fields are nulled.
     */
    public View tvFinishView;

    @UiThread
    public FerruleActivity_ViewBinding(final FerruleActivity target, View source) {
        this.target = target;

        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        target.timerView = Utils.findRequiredViewAsType(source, R.id.timerView, "field 'timerView'", TimerView.class);
        // Looked up as a plain View first and cast separately, because the same view both fills
        // tv_finish and receives the click listener.
        View view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'onViewClicked'");
        target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
        tvFinishView = view;
        // ButterKnife's debouncing listener drops a click that follows another too quickly, then
        // forwards to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_circle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'iv_circle'", ImageView.class);
        target.iv_hole_1 = Utils.findRequiredViewAsType(source, R.id.iv_hole_1, "field 'iv_hole_1'", ImageView.class);
        target.iv_hole_2 = Utils.findRequiredViewAsType(source, R.id.iv_hole_2, "field 'iv_hole_2'", ImageView.class);
        target.iv_hole_3 = Utils.findRequiredViewAsType(source, R.id.iv_hole_3, "field 'iv_hole_3'", ImageView.class);
        target.iv_hole_4 = Utils.findRequiredViewAsType(source, R.id.iv_hole_4, "field 'iv_hole_4'", ImageView.class);
        target.iv_hole_5 = Utils.findRequiredViewAsType(source, R.id.iv_hole_5, "field 'iv_hole_5'", ImageView.class);
        target.iv_hole_6 = Utils.findRequiredViewAsType(source, R.id.iv_hole_6, "field 'iv_hole_6'", ImageView.class);
        target.cl_bear = Utils.findRequiredViewAsType(source, R.id.cl_bear, "field 'cl_bear'", ConstraintLayout.class);
        target.iv_circle_bottom = Utils.findRequiredViewAsType(source, R.id.iv_circle_bottom, "field 'iv_circle_bottom'", ImageView.class);
        target.iv_bear = Utils.findRequiredViewAsType(source, R.id.iv_bear, "field 'iv_bear'", ImageView.class);
        target.tv_times = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tv_times'", TextView.class);
        target.tv_circle_times = Utils.findRequiredViewAsType(source, R.id.tv_circle_times, "field 'tv_circle_times'", TextView.class);
        target.sb_paint_size = Utils.findRequiredViewAsType(source, R.id.sb_paint_size, "field 'sb_paint_size'", SeekBar.class);
        target.tv_guide_tips = Utils.findRequiredViewAsType(source, R.id.tv_guide_tips, "field 'tv_guide_tips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FerruleActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so bindings count as released even though the field resets
        // follow.
        this.target = null;

        target.iv_screen = null;
        target.timerView = null;
        target.tv_finish = null;
        target.iv_circle = null;
        target.iv_hole_1 = null;
        target.iv_hole_2 = null;
        target.iv_hole_3 = null;
        target.iv_hole_4 = null;
        target.iv_hole_5 = null;
        target.iv_hole_6 = null;
        target.cl_bear = null;
        target.iv_circle_bottom = null;
        target.iv_bear = null;
        target.tv_times = null;
        target.tv_circle_times = null;
        target.sb_paint_size = null;
        target.tv_guide_tips = null;

        // Removing the listener drops the anonymous class's reference to the activity, which would
        // otherwise stay reachable through the view.
        tvFinishView.setOnClickListener(null);
        tvFinishView = null;
    }
}
