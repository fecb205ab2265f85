/*
 * Binds ApplyActivateListFragment's recycler view, empty-text view and progress row by finding
 * their ids in the source view and assigning them to the target's fields. unbind sets those fields
 * and the stored target to null, so calling it twice throws IllegalStateException.
 */
package com.dratevik.qianjiazhike.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratevik.qianjiazhike.R;

public class ApplyActivateListFragment_ViewBinding<T extends ApplyActivateListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ApplyActivateListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each quoted field description is used in the error raised when a required view is absent or
    // has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.linearProgress = Utils.findRequiredViewAsType(source, R.id.linearProgress, "field 'linearProgress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.tvEmpty = null;
    target.linearProgress = null;

    this.target = null;
  }
}
