/*
 * Connects a MainActivity to its layout. The constructor finds the avatar button, city label,
 * search view, toolbar, welcome text and marquee banner by id and stores them in the activity.
 * Clicks on the avatar and the city label are sent to onViewClick. Those two views are also kept
 * here so unbind() can remove their listeners; unbind() clears everything, and a second call
 * throws.
 */
package com.dratevik.qianjiazhike.ui.index.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.dratevik.qianjiazhike.R;
import com.sunfusheng.marqueeview.MarqueeView;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  private View view2131755419;

  private View view2131755233;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is found once and used both for the field cast and as a click source. A missing id
    // or a wrong type fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.btnUser, "field 'btnUser' and method 'onViewClick'");
    target.btnUser = Utils.castView(view, R.id.btnUser, "field 'btnUser'", ImageView.class);
    view2131755419 = view;
    // The debouncing wrapper drops rapid repeat taps before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onViewClick'");
    target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
    view2131755233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", MaterialSearchView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tvWelcome, "field 'tvWelcome'", TextView.class);
    // The layout id is tvFrend while the field is tvFiend; the description names the field.
    target.tvFiend = Utils.findRequiredViewAsType(source, R.id.tvFrend, "field 'tvFiend'", MarqueeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled last in unbind(), so this check is what rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnUser = null;
    target.tvCity = null;
    target.searchView = null;
    target.mToolbar = null;
    target.tvWelcome = null;
    target.tvFiend = null;

    // Detaching the listeners keeps clicks from reaching onViewClick after the fields have been
    // cleared.
    view2131755419.setOnClickListener(null);
    view2131755419 = null;
    view2131755233.setOnClickListener(null);
    view2131755233 = null;

    this.target = null;
  }
}
