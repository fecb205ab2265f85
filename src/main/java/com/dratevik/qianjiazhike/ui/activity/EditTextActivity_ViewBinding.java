/*
 * Fills the edit screen's toolbar, input field and hint label from views found by id in a root
 * view, and clears them on unbind.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratevik.qianjiazhike.R;

public class EditTextActivity_ViewBinding<T extends EditTextActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EditTextActivity_ViewBinding(T target, View source) {
    this.target = target;

    // If any id is missing or has another view class, construction fails, naming the field in
    // quotes.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.edInput = Utils.findRequiredViewAsType(source, R.id.edInput, "field 'edInput'", EditText.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.edInput = null;
    target.tvHint = null;

    // Nulling target marks the binding as released, so a repeated unbind throws.
    this.target = null;
  }
}
