package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds MainActivity's four RadioButtons and sends clicks on the four tab cells to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public View[] tabViews;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    int[] tabIds = {R.id.rl_main_home, R.id.rl_main_two, R.id.rl_main_three, R.id.rl_main_setting};
    tabViews = new View[tabIds.length];
    for (int i = 0; i < tabIds.length; i++) {
      tabViews[i] = Utils.findRequiredView(source, tabIds[i], "method 'onViewClicked'");
      tabViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    target.rbt_main_home = Utils.findRequiredViewAsType(source, R.id.rbt_main_home, "field 'rbt_main_home'", RadioButton.class);
    target.rbt_main_two = Utils.findRequiredViewAsType(source, R.id.rbt_main_two, "field 'rbt_main_two'", RadioButton.class);
    target.rbt_main_three = Utils.findRequiredViewAsType(source, R.id.rbt_main_three, "field 'rbt_main_three'", RadioButton.class);
    target.rbt_main_setting = Utils.findRequiredViewAsType(source, R.id.rbt_main_setting, "field 'rbt_main_setting'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbt_main_home = null;
    target.rbt_main_two = null;
    target.rbt_main_three = null;
    target.rbt_main_setting = null;

    for (View view : tabViews) {
      view.setOnClickListener(null);
    }
    tabViews = null;
  }
}
