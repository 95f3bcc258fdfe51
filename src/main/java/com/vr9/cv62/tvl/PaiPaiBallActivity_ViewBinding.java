/*
 * Connects PaiPaiBallActivity's fields to views in its layout. The constructor looks up each
 * required view by id, and the finish button's debounced click forwards to onViewClicked. unbind
 * reverses this once, clearing the fields and the click listener; a second call throws
 * IllegalStateException.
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

public class PaiPaiBallActivity_ViewBinding implements Unbinder {
  public PaiPaiBallActivity target;

  /**
   * Kept so unbind can detach the click listener from the finish view after the activity's field
   * is cleared.
   */
  public View finishView;

  @UiThread
  public PaiPaiBallActivity_ViewBinding(final PaiPaiBallActivity target, View source) {
    this.target = target;

    View view;
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    // Looks up the view once for both the tv_finish field and its click listener; the message
    // names both uses.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'onViewClicked'");
    target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.timerView = Utils.findRequiredViewAsType(source, R.id.timerView, "field 'timerView'", TimerView.class);
    target.iv_ball_top = Utils.findRequiredViewAsType(source, R.id.iv_ball_top, "field 'iv_ball_top'", ImageView.class);
    target.iv_ball = Utils.findRequiredViewAsType(source, R.id.iv_ball, "field 'iv_ball'", ImageView.class);
    target.iv_ghost = Utils.findRequiredViewAsType(source, R.id.iv_ghost, "field 'iv_ghost'", ImageView.class);
    target.iv_circle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'iv_circle'", ImageView.class);
    target.tv_guide_tips = Utils.findRequiredViewAsType(source, R.id.tv_guide_tips, "field 'tv_guide_tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiPaiBallActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;
    target.tv_finish = null;
    target.timerView = null;
    target.iv_ball_top = null;
    target.iv_ball = null;
    target.iv_ghost = null;
    target.iv_circle = null;
    target.tv_guide_tips = null;

    finishView.setOnClickListener(null);
    finishView = null;
  }
}
