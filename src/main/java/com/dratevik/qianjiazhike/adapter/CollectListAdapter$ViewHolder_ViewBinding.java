/*
 * Attaches a CollectListAdapter.ViewHolder to its item layout. The constructor finds seven views
 * by id in source, checks each against its expected type and assigns them to the holder. unbind
 * nulls those fields and drops the target so the holder no longer holds the views, and a second
 * unbind is rejected with IllegalStateException.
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

public class CollectListAdapter$ViewHolder_ViewBinding<T extends CollectListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CollectListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class, so
    // a layout that drops one of these ids fails at binding time rather than later.
    target.imagePoster = Utils.findRequiredViewAsType(source, R.id.imagePoster, "field 'imagePoster'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvCollectCancel = Utils.findRequiredViewAsType(source, R.id.tvCollectCancel, "field 'tvCollectCancel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvNavigation = Utils.findRequiredViewAsType(source, R.id.tvNavigation, "field 'tvNavigation'", TextView.class);
    target.linearItem = Utils.findRequiredViewAsType(source, R.id.linearItem, "field 'linearItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imagePoster = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvCollectCancel = null;
    target.tvAddress = null;
    target.tvNavigation = null;
    target.linearItem = null;

    // Clearing target last lets the check above detect repeated unbind calls.
    this.target = null;
  }
}
