/*
 * ButterKnife binding for FindPwdActivity: the constructor looks up each required view by id in
 * source, assigns it to the activity's field and gives the three buttons debouncing click
 * listeners that forward to target.onClick. unbind undoes this by nulling the fields, removing the
 * listeners and clearing target, and a second unbind throws IllegalStateException. btnGetCode is
 * both a field and a click target; the other two buttons are held only so their listeners can be
 * removed.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratevik.qianjiazhike.R;

public class FindPwdActivity_ViewBinding<T extends FindPwdActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, so it doubles as the bound flag.
   */
  protected T target;

  /**
   * Button references kept solely so unbind can detach the listeners.
   */
  private View btnGetCodeView;

  private View btnFindPasswordView;

  private View btnBackLoginView;

  @UiThread
  public FindPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.edPhone, "field 'edPhone'", EditText.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.edCode, "field 'edCode'", EditText.class);
    // Looked up as a plain View first because it serves both the field and the click listener,
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    // The debouncing listener drops clicks that arrive in quick succession before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edNewPassword = Utils.findRequiredViewAsType(source, R.id.edNewPassword, "field 'edNewPassword'", EditText.class);
    target.edAgain = Utils.findRequiredViewAsType(source, R.id.edAgain, "field 'edAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnFindPassword, "method 'onClick'");
    btnFindPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBackLogin, "method 'onClick'");
    btnBackLoginView = view;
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.edPhone = null;
    target.edCode = null;
    target.btnGetCode = null;
    target.edNewPassword = null;
    target.edAgain = null;

    // Listeners are removed before references are dropped so the views stop calling back into the
    // activity.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnFindPasswordView.setOnClickListener(null);
    btnFindPasswordView = null;
    btnBackLoginView.setOnClickListener(null);
    btnBackLoginView = null;

    this.target = null;
  }
}
