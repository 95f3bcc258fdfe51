/*
 * Binds GameOverActivity's four view fields and gives tv_again and tv_go_home click listeners that
 * forward to onViewClicked. unbind nulls the fields and detaches both listeners, and throws if
 * called a second time.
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

public class GameOverActivity_ViewBinding implements Unbinder {
    public GameOverActivity target;
    /**
     * Both clickable views are retained here so unbind can remove their listeners after target's
     * fields are cleared.
     */
    public View tvAgainView;
    public View tvGoHomeView;

    @UiThread
    public GameOverActivity_ViewBinding(final GameOverActivity target, View source) {
        this.target = target;

        // One local is reused for both clickable views; each is stored in its own field before the
        // local is reassigned.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_again, "field 'tv_again' and method 'onViewClicked'");
        target.tv_again = Utils.castView(view, R.id.tv_again, "field 'tv_again'", TextView.class);
        tvAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_go_home, "field 'tv_go_home' and method 'onViewClicked'");
        target.tv_go_home = Utils.castView(view, R.id.tv_go_home, "field 'tv_go_home'", TextView.class);
        tvGoHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.iv_src = Utils.findRequiredViewAsType(source, R.id.iv_src, "field 'iv_src'", ImageView.class);
        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameOverActivity target = this.target;
        // Guards against a repeated unbind, which would otherwise null fields on an activity
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_again = null;
        target.tv_go_home = null;
        target.iv_src = null;
        target.tv_text = null;

        // Detaching the listeners releases the anonymous classes' hold on the activity.
        tvAgainView.setOnClickListener(null);
        tvAgainView = null;

        tvGoHomeView.setOnClickListener(null);
        tvGoHomeView = null;
    }
}
