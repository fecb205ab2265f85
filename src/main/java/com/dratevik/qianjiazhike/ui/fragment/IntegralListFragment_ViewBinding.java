/*
 * Binds IntegralListFragment's recycler view, empty-text view and progress layout from the source
 * layout with ButterKnife. unbind nulls those three fields and then drops target, so it must be
 * called exactly once after the constructor; a second call throws.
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

public class IntegralListFragment_ViewBinding<T extends IntegralListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public IntegralListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with the quoted description if the id is missing or the view has the wrong
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.linearProgress = Utils.findRequiredViewAsType(source, R.id.linearProgress, "field 'linearProgress'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.tvEmpty = null;
    target.linearProgress = null;

    // Cleared last, so a second unbind call throws the exception above.
    this.target = null;
  }
}
