/*
 * Connects ActivatePublishActivity's publish form to its layout. Each field is looked up by id and
 * cast to its widget type. Most text fields, the poster image and the draft, reset and publish
 * views get a DebouncingOnClickListener that forwards to the activity's single onClick(View). The
 * views that carry a listener are also kept in this binding's own fields, so unbind() can detach
 * their listeners after clearing the target's fields. The constructor and unbind() are each meant
 * to run once, in that order, on the UI thread.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratevik.qianjiazhike.R;

/**
 * Butter Knife binding for ActivatePublishActivity (written by hand in the generated style). It
 * assigns the form's views and routes the clickable ones to onClick. unbind() undoes all of it.
 */
public class ActivatePublishActivity_ViewBinding<T extends ActivatePublishActivity> implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and nulled at the end of unbind, and
   * that null is what lets a second unbind be detected.
   */
  protected T target;

  /**
   * This field and the sixteen after it each hold one view that received a click listener, in
   * binding order, so unbind() clears exactly those listeners and no others.
   */
  private View view2131755300;

  private View view2131755301;

  private View view2131755302;

  private View view2131755303;

  private View view2131755304;

  private View view2131755305;

  private View view2131755306;

  private View view2131755307;

  private View view2131755308;

  private View view2131755309;

  private View view2131755310;

  private View view2131755311;

  private View view2131755312;

  private View view2131755313;

  /**
   * From here on, the fields hold layDraft, layReset and layPublish, which have listeners but no
   * field on the activity; these fields are the only references kept to them.
   */
  private View view2131755314;

  private View view2131755315;

  private View view2131755316;

  @UiThread
  public ActivatePublishActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A scratch variable reused for every view that needs both a field and a listener.
    View view;
    // Views without a click handler are looked up and cast in one step, which throws if the id is
    // missing or the widget type differs.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.spinnerType = Utils.findRequiredViewAsType(source, R.id.spinnerType, "field 'spinnerType'", Spinner.class);
    // Clickable fields take two steps: findRequiredView fetches the view and castView checks its
    // type. That way the same uncast reference can be stored for unbind and given a listener. The
    // description string appears only in the exception message.
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view2131755300 = view;
    // The debouncing listener drops further clicks until its pending re-enable has run, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click, whatever the view, goes to the same onClick, which has to tell the views
        // apart by the View it receives.
        target.onClick(p0);
      }
    });
    // The activity's start and end time views follow the same find, cast, store and listen
    // sequence, each with its own listener instance.
    view = Utils.findRequiredView(source, R.id.tvBeginTime, "field 'tvBeginTime' and method 'onClick'");
    target.tvBeginTime = Utils.castView(view, R.id.tvBeginTime, "field 'tvBeginTime'", TextView.class);
    view2131755301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOverTime, "field 'tvOverTime' and method 'onClick'");
    target.tvOverTime = Utils.castView(view, R.id.tvOverTime, "field 'tvOverTime'", TextView.class);
    view2131755302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sign-up window's start and end views are bound the same way as the activity times above.
    view = Utils.findRequiredView(source, R.id.tvBeginSignTime, "field 'tvBeginSignTime' and method 'onClick'");
    target.tvBeginSignTime = Utils.castView(view, R.id.tvBeginSignTime, "field 'tvBeginSignTime'", TextView.class);
    view2131755303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOverSignTime, "field 'tvOverSignTime' and method 'onClick'");
    target.tvOverSignTime = Utils.castView(view, R.id.tvOverSignTime, "field 'tvOverSignTime'", TextView.class);
    view2131755304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEnterTime, "field 'tvEnterTime' and method 'onClick'");
    target.tvEnterTime = Utils.castView(view, R.id.tvEnterTime, "field 'tvEnterTime'", TextView.class);
    view2131755305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The apply-count and content views are clickable too, so onClick must handle their ids as
    // well.
    view = Utils.findRequiredView(source, R.id.tvApplyCount, "field 'tvApplyCount' and method 'onClick'");
    target.tvApplyCount = Utils.castView(view, R.id.tvApplyCount, "field 'tvApplyCount'", TextView.class);
    view2131755306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvContent, "field 'tvContent' and method 'onClick'");
    target.tvContent = Utils.castView(view, R.id.tvContent, "field 'tvContent'", TextView.class);
    view2131755307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // City and address complete the clickable location fields; both are cast to TextView.
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
    view2131755308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    view2131755309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mCheckBox is only assigned here; it gets no click listener from this binding.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.mCheckBox, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvKey, "field 'tvKey' and method 'onClick'");
    target.tvKey = Utils.castView(view, R.id.tvKey, "field 'tvKey'", TextView.class);
    view2131755310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvRanking is bound like tvKey; both are clickable TextViews and stored so their listeners
    // can be removed later.
    view = Utils.findRequiredView(source, R.id.tvRanking, "field 'tvRanking' and method 'onClick'");
    target.tvRanking = Utils.castView(view, R.id.tvRanking, "field 'tvRanking'", TextView.class);
    view2131755311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imagePoster is cast to ImageView rather than TextView; castView throws if the layout puts
    // another widget under this id.
    view = Utils.findRequiredView(source, R.id.imagePoster, "field 'imagePoster' and method 'onClick'");
    target.imagePoster = Utils.castView(view, R.id.imagePoster, "field 'imagePoster'", ImageView.class);
    view2131755312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProtocol, "field 'tvProtocol' and method 'onClick'");
    target.tvProtocol = Utils.castView(view, R.id.tvProtocol, "field 'tvProtocol'", TextView.class);
    view2131755313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cbProtocol and imageHint are assigned without listeners; imageHint is cast to TextView.
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cbProtocol, "field 'cbProtocol'", CheckBox.class);
    target.imageHint = Utils.findRequiredViewAsType(source, R.id.imageHint, "field 'imageHint'", TextView.class);
    // The description names only the method because there is no activity field for this view; it
    // is kept just in this binding for unbind.
    view = Utils.findRequiredView(source, R.id.layDraft, "method 'onClick'");
    view2131755314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layReset, "method 'onClick'");
    view2131755315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layPublish, "method 'onClick'");
    view2131755316 = view;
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
    // Copied to a local so the null check and the clearing below work on a single reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields drops the activity's references to views from the layout.
    target.mToolbar = null;
    target.spinnerType = null;
    target.tvTitle = null;
    target.tvBeginTime = null;
    target.tvOverTime = null;
    target.tvBeginSignTime = null;
    target.tvOverSignTime = null;
    target.tvEnterTime = null;
    target.tvApplyCount = null;
    target.tvContent = null;
    target.tvCity = null;
    target.tvAddress = null;
    target.mCheckBox = null;
    target.tvKey = null;
    target.tvRanking = null;
    target.imagePoster = null;
    target.tvProtocol = null;
    target.cbProtocol = null;
    target.imageHint = null;

    // Listeners are detached before each stored view is dropped, so no click through these views
    // can reach onClick after unbind.
    view2131755300.setOnClickListener(null);
    view2131755300 = null;
    view2131755301.setOnClickListener(null);
    view2131755301 = null;
    view2131755302.setOnClickListener(null);
    view2131755302 = null;
    view2131755303.setOnClickListener(null);
    view2131755303 = null;
    view2131755304.setOnClickListener(null);
    view2131755304 = null;
    view2131755305.setOnClickListener(null);
    view2131755305 = null;
    view2131755306.setOnClickListener(null);
    view2131755306 = null;
    view2131755307.setOnClickListener(null);
    view2131755307 = null;
    view2131755308.setOnClickListener(null);
    view2131755308 = null;
    view2131755309.setOnClickListener(null);
    view2131755309 = null;
    view2131755310.setOnClickListener(null);
    view2131755310 = null;
    view2131755311.setOnClickListener(null);
    view2131755311 = null;
    view2131755312.setOnClickListener(null);
    view2131755312 = null;
    view2131755313.setOnClickListener(null);
    view2131755313 = null;
    view2131755314.setOnClickListener(null);
    view2131755314 = null;
    view2131755315.setOnClickListener(null);
    view2131755315 = null;
    view2131755316.setOnClickListener(null);
    view2131755316 = null;

    // Marks the binding as cleared; the check at the top relies on it.
    this.target = null;
  }
}
