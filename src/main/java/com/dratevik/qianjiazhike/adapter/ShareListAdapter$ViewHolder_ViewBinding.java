/*
 * Binds the fields of ShareListAdapter.ViewHolder to views in a row layout, and later releases
 * them. The constructor finds each view by resource id inside the given source view, checks its
 * type and stores it on the target holder. unbind sets every one of those fields to null and drops
 * the target. The two calls must come in that order, and only one unbind may follow each binding,
 * because a second unbind throws.
 */
package com.dratevik.qianjiazhike.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratevik.qianjiazhike.R;

/**
 * Implementing Unbinder lets the caller of ButterKnife.bind keep one handle whose unbind releases
 * every view reference. The type parameter accepts the holder or any subclass of it.
 */
public class ShareListAdapter$ViewHolder_ViewBinding<T extends ShareListAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being filled. It is null after unbind, and unbind uses that null to detect a repeated
   * call.
   */
  protected T target;

  /**
   * Must run on the UI thread. It assigns all twenty fields before returning, so the holder is
   * fully bound or the constructor has thrown.
   */
  @UiThread
  public ShareListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found under source or the view has another
    // type. The quoted description names the field in that error, so a layout that lacks a view
    // fails here, when the row is created.
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.imageHead, "field 'imageHead'", ImageView.class);
    target.tvFrendName = Utils.findRequiredViewAsType(source, R.id.tvFrendName, "field 'tvFrendName'", TextView.class);
    target.imageGuanZhu = Utils.findRequiredViewAsType(source, R.id.imageGuanZhu, "field 'imageGuanZhu'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvLastShareAuthor = Utils.findRequiredViewAsType(source, R.id.tvLastShareAuthor, "field 'tvLastShareAuthor'", TextView.class);
    target.tvLastAuthorCommet = Utils.findRequiredViewAsType(source, R.id.tvLastAuthorCommet, "field 'tvLastAuthorCommet'", TextView.class);
    target.linearLastComment = Utils.findRequiredViewAsType(source, R.id.linearLastComment, "field 'linearLastComment'", LinearLayout.class);
    target.tvFirstShareAuthor = Utils.findRequiredViewAsType(source, R.id.tvFirstShareAuthor, "field 'tvFirstShareAuthor'", TextView.class);
    target.tvFirstAuthorCommet = Utils.findRequiredViewAsType(source, R.id.tvFirstAuthorCommet, "field 'tvFirstAuthorCommet'", TextView.class);
    target.linearComment = Utils.findRequiredViewAsType(source, R.id.linearComment, "field 'linearComment'", LinearLayout.class);
    target.imagePoster = Utils.findRequiredViewAsType(source, R.id.imagePoster, "field 'imagePoster'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.imageDig = Utils.findRequiredViewAsType(source, R.id.imageDig, "field 'imageDig'", ImageView.class);
    target.imageHuiFu = Utils.findRequiredViewAsType(source, R.id.imageHuiFu, "field 'imageHuiFu'", ImageView.class);
    target.imageZhuanFa = Utils.findRequiredViewAsType(source, R.id.imageZhuanFa, "field 'imageZhuanFa'", ImageView.class);
    target.linearBtn = Utils.findRequiredViewAsType(source, R.id.linearBtn, "field 'linearBtn'", LinearLayout.class);
    target.iconButton = Utils.findRequiredViewAsType(source, R.id.iconButton, "field 'iconButton'", RelativeLayout.class);
    target.recyclerViewZan = Utils.findRequiredViewAsType(source, R.id.recyclerViewZan, "field 'recyclerViewZan'", RecyclerView.class);
    target.recyclerComment = Utils.findRequiredViewAsType(source, R.id.recyclerComment, "field 'recyclerComment'", RecyclerView.class);
    target.linShareItem = Utils.findRequiredViewAsType(source, R.id.linShareItem, "field 'linShareItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or an unbind after a failed constructor left target null, stops here
    // without touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the views be collected even while the holder object itself is still
    // referenced.
    target.imageHead = null;
    target.tvFrendName = null;
    target.imageGuanZhu = null;
    target.tvTitle = null;
    target.tvLastShareAuthor = null;
    target.tvLastAuthorCommet = null;
    target.linearLastComment = null;
    target.tvFirstShareAuthor = null;
    target.tvFirstAuthorCommet = null;
    target.linearComment = null;
    target.imagePoster = null;
    target.tvTime = null;
    target.imageDig = null;
    target.imageHuiFu = null;
    target.imageZhuanFa = null;
    target.linearBtn = null;
    target.iconButton = null;
    target.recyclerViewZan = null;
    target.recyclerComment = null;
    target.linShareItem = null;

    // Cleared last, so that a later unbind reaches the IllegalStateException above.
    this.target = null;
  }
}
