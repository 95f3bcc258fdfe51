/*
 * Fills UrlActivity's two view fields from the layout and empties them again; no click listeners
 * are set here, so unbind has only fields to clear.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds UrlActivity's views. unbind clears them and may run only once.
 */
public class UrlActivity_ViewBinding implements Unbinder {
    public UrlActivity target;

    @UiThread
    public UrlActivity_ViewBinding(UrlActivity target, View source) {
        this.target = target;

        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        // Throws if wv_url is missing or is not a WebView, so a mismatched layout fails at bind
        // time rather than on first use.
        target.wv_url = Utils.findRequiredViewAsType(source, R.id.wv_url, "field 'wv_url'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UrlActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_screen = null;
        target.wv_url = null;
    }
}
