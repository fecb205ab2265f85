/*
 * Binds PublishedTextActivity's annotated fields to views found under the given root, and routes
 * clicks on the four share icons to the activity's onClick. The constructor must run before the
 * activity touches any bound field. unbind reverses everything: it clears the fields, detaches the
 * four click listeners and drops the target. A second call to unbind throws.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratevik.qianjiazhike.R;

public class PublishedTextActivity_ViewBinding<T extends PublishedTextActivity> implements Unbinder {
  protected T target;

  /**
   * The four click-bound views are kept only so unbind can remove their listeners.
   */
  private View view2131755249;

  private View view2131755250;

  private View view2131755251;

  private View view2131755252;

  @UiThread
  public PublishedTextActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the view is absent or of another
    // type, so a layout change surfaces at binding time, not as a later null.
    target.imagePoster = Utils.findRequiredViewAsType(source, R.id.imagePoster, "field 'imagePoster'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.edContent, "field 'edContent'", EditText.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvLabelContent = Utils.findRequiredViewAsType(source, R.id.tvLabelContent, "field 'tvLabelContent'", TextView.class);
    target.edBanner = Utils.findRequiredViewAsType(source, R.id.edBanner, "field 'edBanner'", EditText.class);
    target.edSubtitle = Utils.findRequiredViewAsType(source, R.id.edSubtitle, "field 'edSubtitle'", EditText.class);
    target.radioSubtitle = Utils.findRequiredViewAsType(source, R.id.radioSubtitle, "field 'radioSubtitle'", RadioButton.class);
    target.radioBanner = Utils.findRequiredViewAsType(source, R.id.radioBanner, "field 'radioBanner'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.imWeiBo, "method 'onClick'");
    view2131755249 = view;
    // The debouncing listener drops further clicks until the current one is released, so a quick
    // double tap does not start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imQZone, "method 'onClick'");
    view2131755250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imWechat, "method 'onClick'");
    view2131755251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imMoment, "method 'onClick'");
    view2131755252 = view;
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
    // target doubles as the bound flag; it is nulled at the end, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imagePoster = null;
    target.mToolbar = null;
    target.edContent = null;
    target.tvLabel = null;
    target.tvLabelContent = null;
    target.edBanner = null;
    target.edSubtitle = null;
    target.radioSubtitle = null;
    target.radioBanner = null;
    target.radioGroup = null;

    // Removing listeners stops the views from keeping the activity reachable after unbinding.
    view2131755249.setOnClickListener(null);
    view2131755249 = null;
    view2131755250.setOnClickListener(null);
    view2131755250 = null;
    view2131755251.setOnClickListener(null);
    view2131755251 = null;
    view2131755252.setOnClickListener(null);
    view2131755252 = null;

    this.target = null;
  }
}
