/*
 * Connects EveryDayLongActivity to its inflated layout: two ImageViews go into activity fields and
 * the back arrow's clicks are forwarded; unbind releases all three.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds EveryDayLongActivity's views and sends clicks on iv_back to onViewClicked. unbind clears them and
 * may run only once.
 */
public class EveryDayLongActivity_ViewBinding implements Unbinder {
    public EveryDayLongActivity target;
    public View ivBackView;

    @UiThread
    public EveryDayLongActivity_ViewBinding(final EveryDayLongActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no iv_back; the description names the method that needed it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        // As with iv_screen, a missing view or one that is not an ImageView throws here.
        target.iv_src = Utils.findRequiredViewAsType(source, R.id.iv_src, "field 'iv_src'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EveryDayLongActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_screen = null;
        target.iv_src = null;

        // The listener captures target, so without removing it the view would still reference the
        // activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
