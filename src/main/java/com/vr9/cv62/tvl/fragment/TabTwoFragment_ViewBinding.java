package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

/**
 * Sends clicks on the daily items to TabTwoFragment.onViewClicked and binds its rows. unbind clears
 * them and may run only once.
 */
public class TabTwoFragment_ViewBinding implements Unbinder {
  public TabTwoFragment target;

  public View[] clickViews;

  @UiThread
  public TabTwoFragment_ViewBinding(final TabTwoFragment target, View source) {
    this.target = target;

    int[] clickIds = {R.id.tv_day_1, R.id.tv_day_2, R.id.tv_day_long};
    clickViews = new View[clickIds.length];
    for (int i = 0; i < clickIds.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, clickIds[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    target.tv_day_1 = Utils.findRequiredViewAsType(source, R.id.tv_day_1, "field 'tv_day_1'", TextView.class);
    target.tv_day_2 = Utils.findRequiredViewAsType(source, R.id.tv_day_2, "field 'tv_day_2'", TextView.class);
    target.tv_day_long = Utils.findRequiredViewAsType(source, R.id.tv_day_long, "field 'tv_day_long'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_day_1 = null;
    target.tv_day_2 = null;
    target.tv_day_long = null;
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
