/*
 * Connects WeatherActivity's view fields to the layout views with the matching ids and sends
 * clicks on tvCity and tvRefresh to onViewClick. The constructor must run before any of those
 * fields are read. unbind undoes the work by nulling every field, removing both click listeners
 * and clearing target. Because target is cleared, a second unbind call throws.
 */
package com.dratevik.qianjiazhike.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratevik.qianjiazhike.R;

public class WeatherActivity_ViewBinding<T extends WeatherActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; the null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View tvCityView;

  private View tvRefreshView;

  @UiThread
  public WeatherActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws at once, and the quoted string names the field in
    // the exception message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onViewClick'");
    target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
    tvCityView = view;
    // ButterKnife's DebouncingOnClickListener drops a quick repeated click, so one tap cannot
    // start two handler runs back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvTaDayTemper = Utils.findRequiredViewAsType(source, R.id.tvTaDayTemper, "field 'tvTaDayTemper'", TextView.class);
    target.tvTaDayWeather = Utils.findRequiredViewAsType(source, R.id.tvTaDayWeather, "field 'tvTaDayWeather'", TextView.class);
    target.tvTaDayTemperRange = Utils.findRequiredViewAsType(source, R.id.tvTaDayTemperRange, "field 'tvTaDayTemperRange'", TextView.class);
    target.imTaDayWeather = Utils.findRequiredViewAsType(source, R.id.imTaDayWeather, "field 'imTaDayWeather'", ImageView.class);
    target.imTomorrow = Utils.findRequiredViewAsType(source, R.id.imTomorrow, "field 'imTomorrow'", ImageView.class);
    target.tvTomorrowWeather = Utils.findRequiredViewAsType(source, R.id.tvTomorrowWeather, "field 'tvTomorrowWeather'", TextView.class);
    target.tvTomorrowTemper = Utils.findRequiredViewAsType(source, R.id.tvTomorrowTemper, "field 'tvTomorrowTemper'", TextView.class);
    target.imAcquired = Utils.findRequiredViewAsType(source, R.id.imAcquired, "field 'imAcquired'", ImageView.class);
    target.tvAcquireWeather = Utils.findRequiredViewAsType(source, R.id.tvAcquireWeather, "field 'tvAcquireWeather'", TextView.class);
    target.tvAcquireTemper = Utils.findRequiredViewAsType(source, R.id.tvAcquireTemper, "field 'tvAcquireTemper'", TextView.class);
    target.tvUpTime = Utils.findRequiredViewAsType(source, R.id.tvUpTime, "field 'tvUpTime'", TextView.class);
    // Follows the same pattern as tvCity: the view serves both as a field and as a click source,
    // so it is found once, cast and kept.
    view = Utils.findRequiredView(source, R.id.tvRefresh, "field 'tvRefresh' and method 'onViewClick'");
    target.tvRefresh = Utils.castView(view, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
    tvRefreshView = view;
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
    // Throws when unbind has already cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.tvCity = null;
    target.tvTaDayTemper = null;
    target.tvTaDayWeather = null;
    target.tvTaDayTemperRange = null;
    target.imTaDayWeather = null;
    target.imTomorrow = null;
    target.tvTomorrowWeather = null;
    target.tvTomorrowTemper = null;
    target.imAcquired = null;
    target.tvAcquireWeather = null;
    target.tvAcquireTemper = null;
    target.tvUpTime = null;
    target.tvRefresh = null;

    // Removing the listeners drops their anonymous classes, which capture target.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;

    // Clearing target last means that a failure partway through leaves target set.
    this.target = null;
  }
}
