/*
 * Connects the four TextView fields of a NameListAdapter.NameListHolder to views in a row and
 * releases them on unbind. Each id must be present in the row and be a TextView for its lookup to
 * succeed. unbind nulls all four fields and the stored target.
 */
package com.dratevik.qianjiazhike.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratevik.qianjiazhike.R;

public class NameListAdapter$NameListHolder_ViewBinding<T extends NameListAdapter.NameListHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NameListAdapter$NameListHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Lookup order does not matter; the field description string only appears in the error raised
    // when an id is missing.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so this guard turns a repeated unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvPosition = null;
    target.tvPhone = null;
    target.tvSign = null;

    this.target = null;
  }
}
