/*
 * Attaches PrecautionsActivity to its layout at construction and detaches it in unbind; the
 * activity's two view fields are non-null only between those calls.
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

/**
 * Binds PrecautionsActivity's views and sends clicks on iv_back to onViewClicked. unbind clears them and
 * may run only once.
 */
public class PrecautionsActivity_ViewBinding implements Unbinder {
    public PrecautionsActivity target;
    /**
     * No activity field points at the back arrow, so this reference lets unbind clear its
     * listener.
     */
    public View ivBackView;

    @UiThread
    public PrecautionsActivity_ViewBinding(final PrecautionsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // ButterKnife's debouncing listener, which ignores clicks that come too soon after one it
        // accepted.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        // Fails with an exception if tv_copyright is missing or is not a TextView.
        target.tv_copyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tv_copyright'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrecautionsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Set to null at the start so the null check above rejects any second call.
        this.target = null;

        target.iv_screen = null;
        target.tv_copyright = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
