/*
 * Wires the settings rows to the fragment. The constructor finds each row in the inflated view and
 * sets a click listener that forwards to onViewClicked, keeping the row so unbind can take the
 * listener off again. target is non-null only between construction and unbind.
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
 * Sends clicks on the three rows to SettingFragment.onViewClicked. unbind clears
 * them and may run only once.
 */
public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment target;
    public View tvSettingContactUsView;
    public View tvSettingPrecautionsView;
    public View tvSettingRenameView;

    @UiThread
    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if the layout has no such id, with the description naming the method
        // that needed it.
        view = Utils.findRequiredView(source, R.id.tv_setting_contact_us, "method 'onViewClicked'");
        tvSettingContactUsView = view;
        // Listeners of this type share one switch: after any click, others are dropped until a
        // task posted to the main thread re-enables them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_setting_precautions, "method 'onViewClicked'");
        tvSettingPrecautionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_setting_rename, "method 'onViewClicked'");
        tvSettingRenameView = view;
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
        SettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listener drops the row's reference to the fragment, which the listener
        // holds through target.
        tvSettingContactUsView.setOnClickListener(null);
        tvSettingContactUsView = null;

        tvSettingPrecautionsView.setOnClickListener(null);
        tvSettingPrecautionsView = null;

        tvSettingRenameView.setOnClickListener(null);
        tvSettingRenameView = null;
    }
}
