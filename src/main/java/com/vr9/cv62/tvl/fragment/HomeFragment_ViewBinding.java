/*
 * Connects the home layout's five entry views to the fragment. The constructor looks each one up
 * in the inflated view and gives it a debouncing click listener that calls onViewClicked. It keeps
 * each view in a field so unbind can remove that listener later. The target field serves as the
 * bound flag: it is set while bound and null afterwards.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

/**
 * Sends clicks on the five game entries to HomeFragment.onViewClicked. unbind clears
 * them and may run only once.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment target;
    public View tvHomeBasketballView;
    public View tvHomePaiPaiBallView;
    public View tvHomeFerruleView;
    public View tvHomeRopeSkipView;
    public View tvHomeFeatherView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id, naming the method in its message, so
        // a missing entry fails when the fragment binds rather than on a tap.
        view = Utils.findRequiredView(source, R.id.tv_home_basketball, "method 'onViewClicked'");
        tvHomeBasketballView = view;
        // Listeners of this type share one switch: after a click, further clicks on any of them
        // are dropped until a re-enable task posted to the main thread runs, so a double tap opens
        // one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_home_pai_pai_ball, "method 'onViewClicked'");
        tvHomePaiPaiBallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_home_ferrule, "method 'onViewClicked'");
        tvHomeFerruleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_home_rope_skip, "method 'onViewClicked'");
        tvHomeRopeSkipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_home_feather, "method 'onViewClicked'");
        tvHomeFeatherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The listeners are removed so the views, which can outlive the binding, no longer hold
        // the fragment that each anonymous listener captures.
        this.target = null;

        tvHomeBasketballView.setOnClickListener(null);
        tvHomeBasketballView = null;

        tvHomePaiPaiBallView.setOnClickListener(null);
        tvHomePaiPaiBallView = null;

        tvHomeFerruleView.setOnClickListener(null);
        tvHomeFerruleView = null;

        tvHomeRopeSkipView.setOnClickListener(null);
        tvHomeRopeSkipView = null;

        tvHomeFeatherView.setOnClickListener(null);
        tvHomeFeatherView = null;
    }
}
