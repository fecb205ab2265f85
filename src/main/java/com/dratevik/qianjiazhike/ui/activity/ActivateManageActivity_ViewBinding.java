/*
 * Binds the activity's toolbar and tab group from the inflated view and clears them again on
 * unbind. The constructor needs the layout already in place, because findRequiredViewAsType throws
 * if either id is absent or holds a view of another type.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratevik.qianjiazhike.R;

/**
 * Butter Knife binding for ActivateManageActivity (written by hand in the generated style): the
 * toolbar and the tab RadioGroup.
 */
public class ActivateManageActivity_ViewBinding<T extends ActivateManageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ActivateManageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    // The RadioGroup must be bound before the activity reads its checked tab; until then the field
    // is null.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing, because target was nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.radioGroup = null;

    this.target = null;
  }
}
