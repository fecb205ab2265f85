/*
 * Connects UserDataActivity's annotated fields to views found in the given source hierarchy and
 * sends clicks on the name and address views to target.onClick. Each lookup throws if the id is
 * missing or the view has the wrong type, and the message names the field. unbind clears the same
 * fields and listeners, and it may be called only once.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratevik.qianjiazhike.R;

public class UserDataActivity_ViewBinding<T extends UserDataActivity> implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields; null after unbinding.
     */
    protected T target;

    /**
     * Clicked views are kept so unbind can remove their listeners.
     */
    private View view2131755289;
    private View view2131755172;

    @UiThread
    public UserDataActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
        target.tvTextName = Utils.findRequiredViewAsType(source, R.id.tvTextName, "field 'tvTextName'", TextView.class);
        // Looked up as a plain View first so one reference fills the field and also receives the
        // listener.
        view = Utils.findRequiredView(source, R.id.tvUserName, "field 'tvUserName' and method 'onClick'");
        target.tvUserName = Utils.castView(view, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        view2131755289 = view;
        // The debouncing listener drops repeat clicks in quick succession, so one burst of taps
        // opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.spGender = Utils.findRequiredViewAsType(source, R.id.spGender, "field 'spGender'", Spinner.class);
        target.linearGender = Utils.findRequiredViewAsType(source, R.id.linearGender, "field 'linearGender'", LinearLayout.class);
        target.spIndustry = Utils.findRequiredViewAsType(source, R.id.spIndustry, "field 'spIndustry'", Spinner.class);
        target.spCompanyType = Utils.findRequiredViewAsType(source, R.id.spCompanyType, "field 'spCompanyType'", Spinner.class);
        target.spPosition = Utils.findRequiredViewAsType(source, R.id.spPosition, "field 'spPosition'", Spinner.class);
        target.linearPosition = Utils.findRequiredViewAsType(source, R.id.linearPosition, "field 'linearPosition'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onClick'");
        target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        view2131755172 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mToolbar = null;
        target.tvAccount = null;
        target.tvTextName = null;
        target.tvUserName = null;
        target.spGender = null;
        target.linearGender = null;
        target.spIndustry = null;
        target.spCompanyType = null;
        target.spPosition = null;
        target.linearPosition = null;
        target.tvAddress = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // listeners.
        view2131755289.setOnClickListener(null);
        view2131755289 = null;
        view2131755172.setOnClickListener(null);
        view2131755172 = null;

        this.target = null;
    }
}
