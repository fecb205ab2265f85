/*
 * Wires a guide activity to its layout through Butter Knife: the toolbar goes into the activity's
 * mToolbar field, and five entry views get debouncing listeners that all forward to the activity's
 * one onClick, which must tell them apart by view id. The entry views are held only so unbind can
 * detach those listeners, and unbind can run just once.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratevik.qianjiazhike.R;

public class UserGuideActivity_ViewBinding<T extends UserGuideActivity> implements Unbinder {
  protected T target;

  private View linPublishView;

  private View linManageView;

  private View linSearchView;

  private View linTicketView;

  private View linSignView;

  @UiThread
  public UserGuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not a Toolbar throws here with the quoted description, so the
    // layout and the field must change together.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.linPublish, "method 'onClick'");
    linPublishView = view;
    // Debouncing drops rapid repeat taps; the four entries below follow the same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linManage, "method 'onClick'");
    linManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSearch, "method 'onClick'");
    linSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linTicket, "method 'onClick'");
    linTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSign, "method 'onClick'");
    linSignView = view;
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
    // The first unbind nulls target at its end, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;

    // Detaching each listener matters because every anonymous listener holds the activity as
    // target.
    linPublishView.setOnClickListener(null);
    linPublishView = null;
    linManageView.setOnClickListener(null);
    linManageView = null;
    linSearchView.setOnClickListener(null);
    linSearchView = null;
    linTicketView.setOnClickListener(null);
    linTicketView = null;
    linSignView.setOnClickListener(null);
    linSignView = null;

    this.target = null;
  }
}
