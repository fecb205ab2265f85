/*
 * Connects the three TextView fields of an IntegralAdapter.ViewHolder to views found inside a row
 * and releases them again. The constructor looks up each id under the source view and stores it in
 * the target. unbind nulls those fields and drops the target, so the binding can be used once.
 */
package com.dratevik.qianjiazhike.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratevik.qianjiazhike.R;

public class IntegralAdapter$ViewHolder_ViewBinding<T extends IntegralAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public IntegralAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in the row and to be a TextView; otherwise ButterKnife
    // throws instead of leaving the field null.
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tvProject, "field 'tvProject'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvIncDec = Utils.findRequiredViewAsType(source, R.id.tvIncDec, "field 'tvIncDec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProject = null;
    target.tvDate = null;
    target.tvIncDec = null;

    this.target = null;
  }
}
