/*
 * ButterKnife binding for ActivateInfoCommentAdapter.ViewHolder. The constructor fills all nine
 * view fields of the holder from the row's root view. unbind nulls them all and releases the
 * holder, so the pair must be called constructor first and unbind at most once.
 */
package com.dratevik.qianjiazhike.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.widget.NoScrollListView;

public class ActivateInfoCommentAdapter$ViewHolder_ViewBinding<T extends ActivateInfoCommentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ActivateInfoCommentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.imagePoster = Utils.findRequiredViewAsType(source, R.id.imagePoster, "field 'imagePoster'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.imageDig = Utils.findRequiredViewAsType(source, R.id.imageDig, "field 'imageDig'", ImageView.class);
    target.tvDig = Utils.findRequiredViewAsType(source, R.id.tvDig, "field 'tvDig'", TextView.class);
    target.imageComment = Utils.findRequiredViewAsType(source, R.id.imageComment, "field 'imageComment'", ImageView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.replyListView = Utils.findRequiredViewAsType(source, R.id.replyListView, "field 'replyListView'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, after target has been cleared, fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imagePoster = null;
    target.tvName = null;
    target.tvDate = null;
    target.imageDig = null;
    target.tvDig = null;
    target.imageComment = null;
    target.tvCommentCount = null;
    target.tvContent = null;
    target.replyListView = null;

    // Dropping the reference marks this binding as used, which the null check at the top depends
    // on.
    this.target = null;
  }
}
