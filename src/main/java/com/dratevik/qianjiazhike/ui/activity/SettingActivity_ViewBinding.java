/*
 * Binds SettingActivity's toolbar and version label, and attaches a debouncing click listener to
 * five views: change password, about, feedback, check update and the toolbar title. Every listener
 * forwards to the activity's single onClick, which must tell them apart by view id. unbind clears
 * both fields, removes all five listeners and throws if called a second time.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratevik.qianjiazhike.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * Each of the five views is kept only so unbind can detach its listener; none of them is a field
   * on the activity.
   */
  private View tvChangePwdView;

  private View tvAboutUSView;

  private View tvFeedbackView;

  private View tvCheckUpdateView;

  private View tvToolbarTitleView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvChangePwd, "method 'onClick'");
    tvChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAboutUS, "method 'onClick'");
    tvAboutUSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFeedback, "method 'onClick'");
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCheckUpdate, "method 'onClick'");
    tvCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toolbar title is clickable too and goes to the same onClick as the rows.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_title, "method 'onClick'");
    tvToolbarTitleView = view;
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
    // Unbinding twice is an error, detected by the target having been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.tvVersion = null;

    // Removing listeners before dropping the references keeps a retained view from calling into a
    // destroyed activity.
    tvChangePwdView.setOnClickListener(null);
    tvChangePwdView = null;
    tvAboutUSView.setOnClickListener(null);
    tvAboutUSView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    tvCheckUpdateView.setOnClickListener(null);
    tvCheckUpdateView = null;
    tvToolbarTitleView.setOnClickListener(null);
    tvToolbarTitleView = null;

    this.target = null;
  }
}
