/*
 * Connects a user-center fragment to its layout: the share-count text view and the nested scroll
 * view go into the fragment's fields, and eight entry views get debouncing listeners that all
 * forward to the fragment's one onClick, which must switch on the view id. Each entry view is held
 * only so unbind can detach its listener. unbind nulls both fragment fields, each entry reference
 * and finally target, so a repeat call throws.
 */
package com.dratevik.qianjiazhike.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratevik.qianjiazhike.R;

public class UserCenterFragment_ViewBinding<T extends UserCenterFragment> implements Unbinder {
  /**
   * Serves as the bound flag: non-null from construction until unbind completes.
   */
  protected T target;

  private View tvRankingView;

  private View tvShareGroupView;

  private View tvUserDataView;

  private View tvMyFriendView;

  private View tvActivateManageView;

  private View tvActivateCenterView;

  private View tvSettingView;

  private View tvUserGuideView;

  @UiThread
  public UserCenterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws at bind time with the quoted description,
    // so the layout and the fragment fields must stay in step.
    target.tvShareCount = Utils.findRequiredViewAsType(source, R.id.tvShareCount, "field 'tvShareCount'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // Only a listener is bound for the ranking entry; no fragment field is filled for it, so
    // tvRankingView is the one reference to it here.
    view = Utils.findRequiredView(source, R.id.tvRanking, "method 'onClick'");
    tvRankingView = view;
    // Every debouncing listener below captures the final target, which is why unbind has to clear
    // them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShareGroup, "method 'onClick'");
    tvShareGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserData, "method 'onClick'");
    tvUserDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyFriend, "method 'onClick'");
    tvMyFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvActivateManage, "method 'onClick'");
    tvActivateManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvActivateCenter, "method 'onClick'");
    tvActivateCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSetting, "method 'onClick'");
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserGuide, "method 'onClick'");
    tvUserGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, since the first call ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvShareCount = null;
    target.nestedScrollView = null;

    // Each listener is removed before its reference is dropped; once the field is null, the
    // listener could no longer be detached.
    tvRankingView.setOnClickListener(null);
    tvRankingView = null;
    tvShareGroupView.setOnClickListener(null);
    tvShareGroupView = null;
    tvUserDataView.setOnClickListener(null);
    tvUserDataView = null;
    tvMyFriendView.setOnClickListener(null);
    tvMyFriendView = null;
    tvActivateManageView.setOnClickListener(null);
    tvActivateManageView = null;
    tvActivateCenterView.setOnClickListener(null);
    tvActivateCenterView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvUserGuideView.setOnClickListener(null);
    tvUserGuideView = null;

    this.target = null;
  }
}
