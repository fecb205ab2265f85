/*
 * Binds ActivateFragment's recycler view, swipe-refresh layout and status layout by looking up
 * their ids in the source view and assigning them to the target's fields. unbind sets those fields
 * and the stored target to null, so a second call throws IllegalStateException.
 */
package com.dratevik.qianjiazhike.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratevik.qianjiazhike.R;
import com.dratevik.statuslayout.StatusLayout;

public class ActivateFragment_ViewBinding<T extends ActivateFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ActivateFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description is used in the error raised when a required view is absent or
    // has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.mStatusLayout, "field 'mStatusLayout'", StatusLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mSwipeRefresh = null;
    target.mStatusLayout = null;

    this.target = null;
  }
}
