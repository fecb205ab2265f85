/*
 * Connects a UserCenterActivity to the views of its inflated layout. The constructor looks up each
 * required view under the source view by ID, casts it to its widget type, stores it in the
 * activity's field, and routes clicks on six of them to the activity's onViewClick method. The
 * views that carry listeners are also kept in private fields so that unbind can detach them later.
 * Calling unbind nulls every field it set and releases the target, and a second call fails.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratevik.qianjiazhike.R;

public class UserCenterActivity_ViewBinding<T extends UserCenterActivity> implements Unbinder {
  /**
   * The bound activity, nulled by unbind; it doubles as the flag that makes a repeated unbind
   * throw.
   */
  protected T target;

  /**
   * This and the next five fields keep the clickable views only so that unbind can remove their
   * listeners; they are not exposed to the activity.
   */
  private View btnChangeAccountView;

  private View imageAvatarView;

  private View btnLoginOutView;

  private View linearCollectView;

  private View linearAppliedView;

  private View linearIntegralView;

  /**
   * Must run on the UI thread after the activity's layout has been inflated into source, or the
   * lookups below find nothing.
   */
  @UiThread
  public UserCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the ID is absent under source. The
    // description names both the field and the click method, so a missing view reports both
    // bindings.
    view = Utils.findRequiredView(source, R.id.btnChangeAccount, "field 'btnChangeAccount' and method 'onViewClick'");
    // castView throws if the found view is not a TextView, naming the field. So a layout change
    // that swaps the widget type fails here at bind time rather than later in the activity.
    target.btnChangeAccount = Utils.castView(view, R.id.btnChangeAccount, "field 'btnChangeAccount'", TextView.class);
    btnChangeAccountView = view;
    // ButterKnife's debouncing listener drops a click that comes before the previous click's reset
    // has posted to the main thread. That stops a double tap from calling onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share onViewClick, which receives the clicked view and must tell
        // them apart itself.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageAvatar, "field 'imageAvatar' and method 'onViewClick'");
    target.imageAvatar = Utils.castView(view, R.id.imageAvatar, "field 'imageAvatar'", ImageView.class);
    imageAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call, so nothing extra is kept for
    // unbind.
    target.imageRefresh = Utils.findRequiredViewAsType(source, R.id.imageRefresh, "field 'imageRefresh'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnLoginOut, "field 'btnLoginOut' and method 'onViewClick'");
    target.btnLoginOut = Utils.castView(view, R.id.btnLoginOut, "field 'btnLoginOut'", TextView.class);
    btnLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvCollectCount = Utils.findRequiredViewAsType(source, R.id.tvCollectCount, "field 'tvCollectCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearCollect, "field 'linearCollect' and method 'onViewClick'");
    target.linearCollect = Utils.castView(view, R.id.linearCollect, "field 'linearCollect'", LinearLayout.class);
    linearCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvApplyActivateCount = Utils.findRequiredViewAsType(source, R.id.tvApplyActivateCount, "field 'tvApplyActivateCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearApplied, "field 'linearApplied' and method 'onViewClick'");
    target.linearApplied = Utils.castView(view, R.id.linearApplied, "field 'linearApplied'", LinearLayout.class);
    linearAppliedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tvIntegral, "field 'tvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearIntegral, "field 'linearIntegral' and method 'onViewClick'");
    target.linearIntegral = Utils.castView(view, R.id.linearIntegral, "field 'linearIntegral'", LinearLayout.class);
    linearIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Layout and toolbar containers are bound only as fields. A missing ID or wrong type for any
    // of them throws during construction, leaving the activity partly bound.
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.linearContent, "field 'linearContent'", LinearLayout.class);
    target.imCollect = Utils.findRequiredViewAsType(source, R.id.imCollect, "field 'imCollect'", ImageView.class);
    target.imApplied = Utils.findRequiredViewAsType(source, R.id.imApplied, "field 'imApplied'", ImageView.class);
    target.imIntegral = Utils.findRequiredViewAsType(source, R.id.imIntegral, "field 'imIntegral'", ImageView.class);
    target.linearAll = Utils.findRequiredViewAsType(source, R.id.linearAll, "field 'linearAll'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.rFrameLayout = Utils.findRequiredViewAsType(source, R.id.rFrameLayout, "field 'rFrameLayout'", FrameLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; the first call sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the activity from holding view references after the binding is
    // released.
    target.btnChangeAccount = null;
    target.imageAvatar = null;
    target.imageRefresh = null;
    target.tvUserName = null;
    target.btnLoginOut = null;
    target.tvCollectCount = null;
    target.linearCollect = null;
    target.tvApplyActivateCount = null;
    target.linearApplied = null;
    target.tvIntegral = null;
    target.linearIntegral = null;
    target.linearContent = null;
    target.imCollect = null;
    target.imApplied = null;
    target.imIntegral = null;
    target.linearAll = null;
    target.mToolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.rFrameLayout = null;
    target.coordinatorLayout = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds
    // the anonymous listener that captured target.
    btnChangeAccountView.setOnClickListener(null);
    btnChangeAccountView = null;
    imageAvatarView.setOnClickListener(null);
    imageAvatarView = null;
    btnLoginOutView.setOnClickListener(null);
    btnLoginOutView = null;
    linearCollectView.setOnClickListener(null);
    linearCollectView = null;
    linearAppliedView.setOnClickListener(null);
    linearAppliedView = null;
    linearIntegralView.setOnClickListener(null);
    linearIntegralView = null;

    // Cleared last, so the null check above only passes while every field and listener is still
    // attached.
    this.target = null;
  }
}
