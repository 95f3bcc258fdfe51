/*
 * Butter Knife binding for FeatherActivity. The constructor finds each required view in source,
 * casts it to its declared type and assigns it to the target. tv_finish clicks go through a
 * debouncing listener to onViewClicked. unbind nulls every bound field and then detaches that
 * listener. A second call throws.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.view.timer.TimerView;

public class FeatherActivity_ViewBinding implements Unbinder {
  public FeatherActivity target;

  /**
   * Holds the finish button separately so unbind can clear its listener after the target field is
   * gone.
   */
  public View viewTvFinish;

  @UiThread
  public FeatherActivity_ViewBinding(final FeatherActivity target, View source) {
    this.target = target;

    View view;
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    // The error text names both the field and the click method, because a missing view would break
    // both.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'onViewClicked'");
    target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    viewTvFinish = view;
    // Clicks that come in before the previous one has finished dispatching are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.timerView = Utils.findRequiredViewAsType(source, R.id.timerView, "field 'timerView'", TimerView.class);
    target.tv_wind_test = Utils.findRequiredViewAsType(source, R.id.tv_wind_test, "field 'tv_wind_test'", TextView.class);
    target.iv_feather = Utils.findRequiredViewAsType(source, R.id.iv_feather, "field 'iv_feather'", ImageView.class);
    target.cl_mid = Utils.findRequiredViewAsType(source, R.id.cl_mid, "field 'cl_mid'", ConstraintLayout.class);
    target.iv_shadow = Utils.findRequiredViewAsType(source, R.id.iv_shadow, "field 'iv_shadow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null first, so a repeat unbind fails the check above instead of clearing fields
    // again.
    this.target = null;

    target.iv_screen = null;
    target.tv_finish = null;
    target.timerView = null;
    target.tv_wind_test = null;
    target.iv_feather = null;
    target.cl_mid = null;
    target.iv_shadow = null;

    // Removing the listener stops a late click from calling onViewClicked on the released
    // activity.
    viewTvFinish.setOnClickListener(null);
    viewTvFinish = null;
  }
}
