/*
 * Attaches a CityListAdapter.ViewHolder to its row layout: the constructor looks up tv_index and
 * textCity in source and stores them in the holder's fields, and unbind clears them and the
 * target.
 */
package com.dratevik.qianjiazhike.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratevik.qianjiazhike.R;

public class CityListAdapter$ViewHolder_ViewBinding<T extends CityListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CityListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not a
    // TextView.
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.textCity = Utils.findRequiredViewAsType(source, R.id.textCity, "field 'textCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvIndex = null;
    target.textCity = null;

    this.target = null;
  }
}
