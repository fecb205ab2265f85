/*
 * Connects TicketActivity to its layout: the constructor finds each required view in the source
 * view, stores it in the activity's annotated fields and attaches click listeners for the four ids
 * handled by onViewClick. The clickable views are also kept in fields of their own, so unbind can
 * later clear their listeners and the activity's view references, after which the binding cannot
 * be used again.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratevik.qianjiazhike.R;

/**
 * T is TicketActivity or a subclass, so the package-visible fields of the activity can be written
 * directly.
 */
public class TicketActivity_ViewBinding<T extends TicketActivity> implements Unbinder {
  protected T target;

  /**
   * References to the four clickable views, kept only so unbind can remove their listeners.
   */
  private View view2131755263;

  private View view2131755273;

  private View view2131755275;

  private View view2131755265;

  @UiThread
  public TicketActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tvBarTitle, "field 'tvBarTitle'", TextView.class);
    // btnSelfSignIn is both a bound field and a click source, so it is found once and then cast to
    // Button.
    view = Utils.findRequiredView(source, R.id.btnSelfSignIn, "field 'btnSelfSignIn' and method 'onViewClick'");
    target.btnSelfSignIn = Utils.castView(view, R.id.btnSelfSignIn, "field 'btnSelfSignIn'", Button.class);
    view2131755265 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so double taps
    // do not start two scans or two navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.imageQR = Utils.findRequiredViewAsType(source, R.id.imageQR, "field 'imageQR'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvOverTime = Utils.findRequiredViewAsType(source, R.id.tvOverTime, "field 'tvOverTime'", TextView.class);
    target.linearSignMessage = Utils.findRequiredViewAsType(source, R.id.linearSignMessage, "field 'linearSignMessage'", LinearLayout.class);
    target.tvSignCode = Utils.findRequiredViewAsType(source, R.id.tvSignCode, "field 'tvSignCode'", TextView.class);
    target.linearSignSuccess = Utils.findRequiredViewAsType(source, R.id.linearSignSuccess, "field 'linearSignSuccess'", LinearLayout.class);
    target.relativeHeaderBg = Utils.findRequiredViewAsType(source, R.id.relative_header_bg, "field 'relativeHeaderBg'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvApplyCount = Utils.findRequiredViewAsType(source, R.id.tvApplyCount, "field 'tvApplyCount'", TextView.class);
    target.tvAdmittance = Utils.findRequiredViewAsType(source, R.id.tvAdmittance, "field 'tvAdmittance'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.imagePoster = Utils.findRequiredViewAsType(source, R.id.imagePoster, "field 'imagePoster'", ImageView.class);
    // The back, navigation and activate-info views have no field on the activity; they are bound
    // only for their clicks.
    view = Utils.findRequiredView(source, R.id.buttonBack, "method 'onViewClick'");
    view2131755263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNavigation, "method 'onViewClick'");
    view2131755273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnToActivateInfo, "method 'onViewClick'");
    view2131755275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here instead of clearing
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBarTitle = null;
    target.btnSelfSignIn = null;
    target.imageQR = null;
    target.tvNumber = null;
    target.tvOverTime = null;
    target.linearSignMessage = null;
    target.tvSignCode = null;
    target.linearSignSuccess = null;
    target.relativeHeaderBg = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvAddress = null;
    target.tvApplyCount = null;
    target.tvAdmittance = null;
    target.tvRemark = null;
    target.imagePoster = null;

    // Removing the listeners releases the anonymous listeners that hold target, so the views no
    // longer keep the activity reachable.
    view2131755265.setOnClickListener(null);
    view2131755265 = null;
    view2131755263.setOnClickListener(null);
    view2131755263 = null;
    view2131755273.setOnClickListener(null);
    view2131755273 = null;
    view2131755275.setOnClickListener(null);
    view2131755275 = null;

    this.target = null;
  }
}
