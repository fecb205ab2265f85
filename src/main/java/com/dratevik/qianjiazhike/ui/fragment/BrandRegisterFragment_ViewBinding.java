/*
 * Binds BrandRegisterFragment's views with ButterKnife. The constructor finds each required view
 * in the source layout and assigns it to the target's fields. For six clickable views it also
 * installs a DebouncingOnClickListener that forwards the click to target.onClick. Those six views
 * are kept in this binder's own fields so that unbind can remove their listeners. unbind nulls the
 * target's fields, detaches the listeners and then drops target, so it must run exactly once per
 * constructor call; a second call throws.
 */
package com.dratevik.qianjiazhike.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratevik.qianjiazhike.R;

public class BrandRegisterFragment_ViewBinding<T extends BrandRegisterFragment> implements Unbinder {
  /**
   * Set to null by unbind; unbind then treats the null as proof that it has already run.
   */
  protected T target;

  /**
   * This field and the five like it hold the clickable views only so that unbind can clear their
   * listeners; tvProtocol, btnRegister and btnToLogin have no field on the target, so this binder
   * holds the only references to them.
   */
  private View view2131755188;

  private View view2131755372;

  private View view2131755172;

  private View view2131755238;

  private View view2131755208;

  private View view2131755504;

  /**
   * Each findRequired call fails with an error that quotes the given description if the id is
   * absent from source or the view has the wrong type, so the layout must contain every id listed
   * here.
   */
  @UiThread
  public BrandRegisterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A single local is reused: each clickable view is found as a plain View first so that the
    // same object can be cast into the target field, kept for unbind and given a listener.
    View view;
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.edPhone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.edCode, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", Button.class);
    view2131755188 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable step posted by an earlier click, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same target.onClick, which has to tell the buttons apart by
        // p0's id.
        target.onClick(p0);
      }
    });
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.edPwd, "field 'edPwd'", EditText.class);
    target.edAgainPwd = Utils.findRequiredViewAsType(source, R.id.edAgainPwd, "field 'edAgainPwd'", EditText.class);
    target.edBrandName = Utils.findRequiredViewAsType(source, R.id.edBrandName, "field 'edBrandName'", EditText.class);
    target.edCompany = Utils.findRequiredViewAsType(source, R.id.edCompany, "field 'edCompany'", EditText.class);
    target.edRegisterNumber = Utils.findRequiredViewAsType(source, R.id.edRegisterNumber, "field 'edRegisterNumber'", EditText.class);
    target.edDeputy = Utils.findRequiredViewAsType(source, R.id.edDeputy, "field 'edDeputy'", EditText.class);
    target.edBusiness = Utils.findRequiredViewAsType(source, R.id.edBusiness, "field 'edBusiness'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnUpload, "field 'btnUpload' and method 'onClick'");
    target.btnUpload = Utils.castView(view, R.id.btnUpload, "field 'btnUpload'", Button.class);
    view2131755372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageLicense = Utils.findRequiredViewAsType(source, R.id.imageLicense, "field 'imageLicense'", ImageView.class);
    target.spIndustry = Utils.findRequiredViewAsType(source, R.id.spIndustry, "field 'spIndustry'", Spinner.class);
    target.spCompanyType = Utils.findRequiredViewAsType(source, R.id.spCompanyType, "field 'spCompanyType'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    view2131755172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cbProtocol, "field 'cbProtocol'", CheckBox.class);
    // tvProtocol is bound only for its click, so nothing is assigned to the target here.
    view = Utils.findRequiredView(source, R.id.tvProtocol, "method 'onClick'");
    view2131755238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'onClick'");
    view2131755208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnToLogin, "method 'onClick'");
    view2131755504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edPhone = null;
    target.edCode = null;
    target.btnGetCode = null;
    target.edPwd = null;
    target.edAgainPwd = null;
    target.edBrandName = null;
    target.edCompany = null;
    target.edRegisterNumber = null;
    target.edDeputy = null;
    target.edBusiness = null;
    target.btnUpload = null;
    target.imageLicense = null;
    target.spIndustry = null;
    target.spCompanyType = null;
    target.tvAddress = null;
    target.cbProtocol = null;

    // Each listener is cleared before its field is nulled, because the field is the only way to
    // reach the view.
    view2131755188.setOnClickListener(null);
    view2131755188 = null;
    view2131755372.setOnClickListener(null);
    view2131755372 = null;
    view2131755172.setOnClickListener(null);
    view2131755172 = null;
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131755208.setOnClickListener(null);
    view2131755208 = null;
    view2131755504.setOnClickListener(null);
    view2131755504 = null;

    // Cleared last; this makes any further unbind call hit the exception above.
    this.target = null;
  }
}
