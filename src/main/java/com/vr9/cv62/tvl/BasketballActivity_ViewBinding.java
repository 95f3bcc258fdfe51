/*
 * Butter Knife binding for BasketballActivity. The constructor looks up each required view in
 * source, stores it in the matching target field, and routes tv_finish clicks to onViewClicked.
 * unbind clears those fields and detaches the click listener. It may run only once per binding.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.view.timer.TimerView;

public class BasketballActivity_ViewBinding implements Unbinder {
  public BasketballActivity target;

  /**
   * Kept apart from target.tv_finish so unbind can still remove the listener after the target's
   * fields are set to null.
   */
  public View viewTvFinish;

  @UiThread
  public BasketballActivity_ViewBinding(final BasketballActivity target, View source) {
    this.target = target;

    View view;
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    // Fetched as a plain View first because it is needed twice: cast into the field, and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'onViewClicked'");
    target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    viewTvFinish = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_game = Utils.findRequiredViewAsType(source, R.id.ll_game, "field 'll_game'", LinearLayout.class);
    target.tv_a = Utils.findRequiredViewAsType(source, R.id.tv_a, "field 'tv_a'", TextView.class);
    target.timerView = Utils.findRequiredViewAsType(source, R.id.timerView, "field 'timerView'", TimerView.class);
    target.sb_paint_size = Utils.findRequiredViewAsType(source, R.id.sb_paint_size, "field 'sb_paint_size'", SeekBar.class);
    target.tv_guide_tips = Utils.findRequiredViewAsType(source, R.id.tv_guide_tips, "field 'tv_guide_tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasketballActivity target = this.target;
    // A second unbind throws, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the null check above catches any repeat call.
    this.target = null;

    target.iv_screen = null;
    target.tv_finish = null;
    target.ll_game = null;
    target.tv_a = null;
    target.timerView = null;
    target.sb_paint_size = null;
    target.tv_guide_tips = null;

    viewTvFinish.setOnClickListener(null);
    viewTvFinish = null;
  }
}
