/*
 * Hooks up MainActivity's bottom tab bar: each of the four tab cells gets its own debouncing
 * listener that forwards to the same onViewClicked, and the four RadioButtons are stored on the
 * activity but get no listener here. unbind empties the fields, detaches all four listeners and
 * throws if called a second time.
 */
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
    /**
     * These four views are kept only so unbind can remove their listeners; the activity gets no
     * fields for them.
     */
    public View rlMainHomeView;
    public View rlMainTwoView;
    public View rlMainThreeView;
    public View rlMainSettingView;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_main_home, "method 'onViewClicked'");
        rlMainHomeView = view;
        // One listener per cell; all four call the same method, so it has to look at the view it
        // receives to know which tab was hit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_main_two, "method 'onViewClicked'");
        rlMainTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_main_three, "method 'onViewClicked'");
        rlMainThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_main_setting, "method 'onViewClicked'");
        rlMainSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The RadioButtons are looked up after the cells; a missing id or a view of another class
        // throws.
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
        // Nulled before the fields are cleared, so the check above turns a second unbind into an
        // exception.
        this.target = null;

        target.rbt_main_home = null;
        target.rbt_main_two = null;
        target.rbt_main_three = null;
        target.rbt_main_setting = null;

        // Listeners are removed so the cells no longer hold anonymous classes that capture target.
        rlMainHomeView.setOnClickListener(null);
        rlMainHomeView = null;

        rlMainTwoView.setOnClickListener(null);
        rlMainTwoView = null;

        rlMainThreeView.setOnClickListener(null);
        rlMainThreeView = null;

        rlMainSettingView.setOnClickListener(null);
        rlMainSettingView = null;
    }
}
