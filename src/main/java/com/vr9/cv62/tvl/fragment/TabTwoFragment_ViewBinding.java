/*
 * Binds the three daily rows both as fields of the fragment and as click targets. For each id, the
 * constructor finds the view, casts it and stores it in the fragment's field, keeps it here, and
 * sets a debouncing listener that calls onViewClicked. unbind nulls the fragment's fields and
 * removes the listeners, using target as the flag that the binding is still live.
 */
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
    public View tvDay1View;
    public View tvDay2View;
    public View tvDayLongView;

    @UiThread
    public TabTwoFragment_ViewBinding(final TabTwoFragment target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so the exception for a missing id
        // reports both.
        view = Utils.findRequiredView(source, R.id.tv_day_1, "field 'tv_day_1' and method 'onViewClicked'");
        // castView throws if the view isn't a TextView, so a change to the row's view type in the
        // layout fails at bind time.
        target.tv_day_1 = Utils.castView(view, R.id.tv_day_1, "field 'tv_day_1'", TextView.class);
        tvDay1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_day_2, "field 'tv_day_2' and method 'onViewClicked'");
        target.tv_day_2 = Utils.castView(view, R.id.tv_day_2, "field 'tv_day_2'", TextView.class);
        tvDay2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_day_long, "field 'tv_day_long' and method 'onViewClicked'");
        target.tv_day_long = Utils.castView(view, R.id.tv_day_long, "field 'tv_day_long'", TextView.class);
        tvDayLongView = view;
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
        TabTwoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulled so the fragment no longer holds views of the destroyed layout; code touching
        // these fields after onDestroyView gets null.
        target.tv_day_1 = null;
        target.tv_day_2 = null;
        target.tv_day_long = null;

        tvDay1View.setOnClickListener(null);
        tvDay1View = null;

        tvDay2View.setOnClickListener(null);
        tvDay2View = null;

        tvDayLongView.setOnClickListener(null);
        tvDayLongView = null;
    }
}
