/*
 * Links the activity's three annotated view fields to views found by id in a given root view, and
 * clears them again on unbind.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratevik.qianjiazhike.R;

public class BrandActivity_ViewBinding<T extends BrandActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BrandActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails during construction if the id is absent or the view is not of the
    // requested class; the quoted field name goes into that error message.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab = null;
    target.viewPage = null;
    target.mToolbar = null;

    this.target = null;
  }
}
