/*
 * Connects the three TextView fields of a RankingAdapter.ViewHolder to views in a row and clears
 * them on unbind. The constructor resolves each id under the source view. unbind nulls the fields
 * and the target, so calling it twice throws IllegalStateException.
 */
package com.dratevik.qianjiazhike.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratevik.qianjiazhike.R;

public class RankingAdapter$ViewHolder_ViewBinding<T extends RankingAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RankingAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, makes this lookup throw while the holder is
    // being built.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNumber = null;
    target.tvUserName = null;
    target.tvCount = null;

    this.target = null;
  }
}
