/*
 * Binds twelve views of ActivateInfoActivity to its fields by resource id when constructed, and
 * sets each of them back to null in unbind. The views are two progress bars, the text views and
 * containers for collect, comment, sign-up and live video, a comment list and the toolbar. Binding
 * needs the inflated root that holds every one of these ids. Unbinding clears the target, so the
 * binding no longer refers to the activity.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratevik.qianjiazhike.R;

public class ActivateInfoActivity_ViewBinding<T extends ActivateInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ActivateInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is of
    // another class, so the layout must contain all twelve.
    target.webProgressBar = Utils.findRequiredViewAsType(source, R.id.webProgressBar, "field 'webProgressBar'", ProgressBar.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.tvSignUp = Utils.findRequiredViewAsType(source, R.id.tvSignUp, "field 'tvSignUp'", TextView.class);
    target.listViewComment = Utils.findRequiredViewAsType(source, R.id.listViewComment, "field 'listViewComment'", ListView.class);
    target.linearCollect = Utils.findRequiredViewAsType(source, R.id.linearCollect, "field 'linearCollect'", LinearLayout.class);
    target.linearComment = Utils.findRequiredViewAsType(source, R.id.linearComment, "field 'linearComment'", LinearLayout.class);
    // This container must be a RelativeLayout in the layout, unlike the LinearLayout containers
    // for collect and comment.
    target.linearSignUp = Utils.findRequiredViewAsType(source, R.id.linearSignUp, "field 'linearSignUp'", RelativeLayout.class);
    target.proApplyLoading = Utils.findRequiredViewAsType(source, R.id.proApplyLoading, "field 'proApplyLoading'", ProgressBar.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.linearLiveVideo = Utils.findRequiredViewAsType(source, R.id.linearLiveVideo, "field 'linearLiveVideo'", LinearLayout.class);
    target.tvLiveVideo = Utils.findRequiredViewAsType(source, R.id.tvLiveVideo, "field 'tvLiveVideo'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws if called twice, since target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webProgressBar = null;
    target.tvCollect = null;
    target.tvComment = null;
    target.tvSignUp = null;
    target.listViewComment = null;
    target.linearCollect = null;
    target.linearComment = null;
    target.linearSignUp = null;
    target.proApplyLoading = null;
    target.mToolbar = null;
    target.linearLiveVideo = null;
    target.tvLiveVideo = null;

    // Dropping target means this binding no longer keeps the activity reachable.
    this.target = null;
  }
}
