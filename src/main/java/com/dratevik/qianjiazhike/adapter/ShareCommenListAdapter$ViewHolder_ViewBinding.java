/*
 * Connects the two TextView fields of a ShareCommenListAdapter.ViewHolder to views in a row and
 * clears them on unbind. Both ids must exist in the row as TextViews. unbind nulls the fields and
 * the target, so it works once.
 */
package com.dratevik.qianjiazhike.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratevik.qianjiazhike.R;

public class ShareCommenListAdapter$ViewHolder_ViewBinding<T extends ShareCommenListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShareCommenListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Seeing a null target means the fields were already cleared, so this unbind call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvContent = null;

    this.target = null;
  }
}
