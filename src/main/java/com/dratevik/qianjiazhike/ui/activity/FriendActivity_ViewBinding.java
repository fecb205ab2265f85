/*
 * Looks up FriendActivity's toolbar, MaterialSearchView, RecyclerView, FancyIndexer bar and
 * StatusLayout by id and assigns them to its fields; unbind() nulls them again. No listeners are
 * attached, so there is nothing to detach. A second unbind throws because target is already null.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.widget.FancyIndexer;
import com.dratevik.statuslayout.StatusLayout;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class FriendActivity_ViewBinding<T extends FriendActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FriendActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", MaterialSearchView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Custom widgets are cast like platform ones: the layout must place a FancyIndexer under this
    // id, or the lookup throws.
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", FancyIndexer.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.mStatusLayout, "field 'mStatusLayout'", StatusLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the target's fields are cleared here; this binding stores no views of its own.
    target.toolBar = null;
    target.searchView = null;
    target.mRecyclerView = null;
    target.bar = null;
    target.mStatusLayout = null;

    // After this, target is null, and the check at the top makes any further unbind call fail
    // fast.
    this.target = null;
  }
}
