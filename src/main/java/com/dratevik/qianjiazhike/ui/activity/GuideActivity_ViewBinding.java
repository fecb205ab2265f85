/*
 * Finds GuideActivity's roll pager and open button by id in the given root view and assigns them
 * to the activity's fields. A click on the button goes through a debouncing listener to the
 * activity's onViewClick. unbind clears those fields and the listener, and a second unbind throws.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratevik.qianjiazhike.R;
import com.jude.rollviewpager.RollPagerView;

/**
 * Butter Knife binding for GuideActivity (written by hand in the generated style).
 */
public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the button itself so unbind can remove its click listener after the activity's field is
   * cleared.
   */
  private View view2131755190;

  @UiThread
  public GuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRoullViewPager = Utils.findRequiredViewAsType(source, R.id.mRoullViewPager, "field 'mRoullViewPager'", RollPagerView.class);
    view = Utils.findRequiredView(source, R.id.btnOpen, "field 'btnOpen' and method 'onViewClick'");
    target.btnOpen = Utils.castView(view, R.id.btnOpen, "field 'btnOpen'", ImageView.class);
    view2131755190 = view;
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
    // Null target means unbind already ran, so a second call fails instead of dereferencing a
    // cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRoullViewPager = null;
    target.btnOpen = null;

    view2131755190.setOnClickListener(null);
    view2131755190 = null;

    this.target = null;
  }
}
