/*
 * Binds ForumLoginActivity's account and password inputs and its toolbar, and routes the login and
 * cancel buttons to its onClick through debounced listeners. The buttons have no fields on the
 * activity, so the binding keeps them itself in order to remove their listeners in unbind().
 * unbind() may run only once; a second call throws because target is already null.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratevik.qianjiazhike.R;

public class ForumLoginActivity_ViewBinding<T extends ForumLoginActivity> implements Unbinder {
  protected T target;

  private View btnLoginView;

  private View btnCancleView;

  @UiThread
  public ForumLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edAccount = Utils.findRequiredViewAsType(source, R.id.edAccount, "field 'edAccount'", EditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.edPassword, "field 'edPassword'", EditText.class);
    // The activity field is named toolbar while the layout id is mToolbar; the lookup goes by id,
    // so the two names need not match.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'toolbar'", Toolbar.class);
    // Only the method is named in the description, because the button is not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onClick'");
    btnLoginView = view;
    // Both buttons share onClick, which must separate login from cancel by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancle, "method 'onClick'");
    btnCancleView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edAccount = null;
    target.edPassword = null;
    target.toolbar = null;

    // Listeners are removed before the references are dropped, so a late tap cannot reach the
    // cleared activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnCancleView.setOnClickListener(null);
    btnCancleView = null;

    this.target = null;
  }
}
