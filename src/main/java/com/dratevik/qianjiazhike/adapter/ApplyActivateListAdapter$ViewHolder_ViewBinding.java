/*
 * Wires the six view fields of an ApplyActivateListAdapter row holder to views found by id under
 * the row's root view, and clears them again. The constructor fills target's fields and keeps a
 * reference to target. unbind nulls the same fields and drops that reference, so it can succeed
 * only once per instance.
 */
package com.dratevik.qianjiazhike.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratevik.qianjiazhike.R;

public class ApplyActivateListAdapter$ViewHolder_ViewBinding<T extends ApplyActivateListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ApplyActivateListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the given class; the quoted text names the field in that message.
    target.imagePoster = Utils.findRequiredViewAsType(source, R.id.imagePoster, "field 'imagePoster'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.btnToTicket = Utils.findRequiredViewAsType(source, R.id.btnToTicket, "field 'btnToTicket'", TextView.class);
    target.linItem = Utils.findRequiredViewAsType(source, R.id.linItem, "field 'linItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imagePoster = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvAddress = null;
    target.btnToTicket = null;
    target.linItem = null;

    this.target = null;
  }
}
