/*
 * Connects a PersonRegisterFragment to the views of its registration layout. The constructor looks
 * up six input fields and the get-code button by id and stores them in the fragment. It also
 * routes clicks on four views (get-code, protocol text, register, to-login) to the fragment's
 * single onClick(View). Those four clicked views are kept in fields so unbind() can detach their
 * listeners later; unbind() may be called once, and a second call throws.
 */
package com.dratevik.qianjiazhike.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratevik.qianjiazhike.R;

public class PersonRegisterFragment_ViewBinding<T extends PersonRegisterFragment> implements Unbinder {
  /**
   * Fragment being bound. unbind() sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  private View view2131755188;

  private View view2131755238;

  private View view2131755208;

  private View view2131755504;

  @UiThread
  public PersonRegisterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field if source lacks the id or the view
    // has another type, so a layout change shows up here rather than as a later null field.
    target.edFullName = Utils.findRequiredViewAsType(source, R.id.edFullName, "field 'edFullName'", EditText.class);
    target.edPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edPhoneNumber, "field 'edPhoneNumber'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.edCode, "field 'edCode'", EditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.edPassword, "field 'edPassword'", EditText.class);
    target.edAgainPassword = Utils.findRequiredViewAsType(source, R.id.edAgainPassword, "field 'edAgainPassword'", EditText.class);
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cbProtocol, "field 'cbProtocol'", CheckBox.class);
    // btnGetCode is both a field and a click source, so the view is found once, cast for the
    // field, then kept for listener removal.
    view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", Button.class);
    view2131755188 = view;
    // Every listener forwards to the same onClick, which must tell the views apart by id; the
    // debouncing wrapper drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind() clears the fields first, then detaches the listeners, and nulls target last, so
    // this check rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edFullName = null;
    target.edPhoneNumber = null;
    target.edCode = null;
    target.edPassword = null;
    target.edAgainPassword = null;
    target.cbProtocol = null;
    target.btnGetCode = null;

    // Removing the listeners stops late clicks from calling into a fragment whose view fields are
    // already null.
    view2131755188.setOnClickListener(null);
    view2131755188 = null;
    view2131755238.setOnClickListener(null);
    view2131755238 = null;
    view2131755208.setOnClickListener(null);
    view2131755208 = null;
    view2131755504.setOnClickListener(null);
    view2131755504 = null;

    this.target = null;
  }
}
