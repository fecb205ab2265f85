/*
 * Connects the five view fields of FriendWallActivity to views under a source view, and routes
 * clicks on imHintMsg to the activity's onClick. The constructor looks up each required view and
 * casts it; a missing view or a wrong type throws. Clicks go through DebouncingOnClickListener,
 * which filters rapid repeat clicks before calling onClick. unbind clears the fields, removes the
 * click listener and drops target, so a second call throws.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratevik.qianjiazhike.R;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * 自动注入
 *
 */
public class FriendWallActivity_ViewBinding<T extends FriendWallActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View imHintMsgView;

  @UiThread
  public FriendWallActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.linearJoin = Utils.findRequiredViewAsType(source, R.id.linearJoin, "field 'linearJoin'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imHintMsg, "method 'onClick'");
    imHintMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, and onClick then switches on its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.marqueeView = null;
    target.linearJoin = null;
    target.mRecyclerView = null;
    target.mSwipeRefresh = null;

    // Removing the listener also drops the anonymous listener's reference to target.
    imHintMsgView.setOnClickListener(null);
    imHintMsgView = null;

    this.target = null;
  }
}
