/*
 * Fills the index fragment's statistic text views, banner pager, dashboard and weather image from
 * its layout, and routes six tappable views through debouncing listeners to the fragment's
 * onViewClick. The weather image is both a field and a click source, so it is looked up once and
 * then cast into the field. The click views are kept in numbered fields so unbind can detach their
 * listeners after nulling the seven fragment fields. target is nulled last, which makes any later
 * unbind throw.
 */
package com.dratevik.qianjiazhike.ui.index.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratevik.qianjiazhike.R;
import com.dratevik.qianjiazhike.widget.DashboardView;
import com.jude.rollviewpager.RollPagerView;

/**
 * Butter Knife binding for IndexFragment (written by hand in the generated style): the statistics,
 * the banner, the dashboard and the entries routed to onViewClick.
 */
public class IndexFragment_ViewBinding<T extends IndexFragment> implements Unbinder {
  /**
   * Non-null from the constructor until unbind finishes; unbind tests it to reject a second call.
   */
  protected T target;

  /**
   * Holds the weather image so its listener can be removed in unbind; the five fields after it do
   * the same for the other click views, in binding order.
   */
  private View view2131755501;

  private View view2131755502;

  private View view2131755503;

  private View view2131755504;

  private View view2131755505;

  private View view2131755506;

  @UiThread
  public IndexFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvJoinCount = Utils.findRequiredViewAsType(source, R.id.tvJoinCount, "field 'tvJoinCount'", TextView.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tvRanking, "field 'tvRanking'", TextView.class);
    target.tvAllJoin = Utils.findRequiredViewAsType(source, R.id.tvAllJoin, "field 'tvAllJoin'", TextView.class);
    target.tvFriendRanking = Utils.findRequiredViewAsType(source, R.id.tvFriendRanking, "field 'tvFriendRanking'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", RollPagerView.class);
    // The layout id and the field are spelled differently here; the lookup must use the id as it
    // is declared in R, while the field keeps its own name.
    target.mDashboardView = Utils.findRequiredViewAsType(source, R.id.mDrshboardView, "field 'mDashboardView'", DashboardView.class);
    // The description names both the field and onViewClick, so a missing view reports every
    // binding that depends on it.
    view = Utils.findRequiredView(source, R.id.imageWeather, "field 'imageWeather' and method 'onViewClick'");
    // castView checks the view already found against ImageView rather than searching the layout
    // again; any other class throws here.
    target.imageWeather = Utils.castView(view, R.id.imageWeather, "field 'imageWeather'", ImageView.class);
    view2131755501 = view;
    // Each listener passes on the clicked view so onViewClick can branch on its id, and debouncing
    // drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvActivite, "method 'onViewClick'");
    view2131755502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShareGroup, "method 'onViewClick'");
    view2131755503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRelease, "method 'onViewClick'");
    view2131755504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageCamera, "method 'onViewClick'");
    view2131755505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCircleimage, "method 'onViewClick'");
    view2131755506 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvJoinCount = null;
    target.tvRanking = null;
    target.tvAllJoin = null;
    target.tvFriendRanking = null;
    target.banner = null;
    target.mDashboardView = null;
    target.imageWeather = null;

    // Listeners are removed before the references go, since the anonymous listeners hold target.
    view2131755501.setOnClickListener(null);
    view2131755501 = null;
    view2131755502.setOnClickListener(null);
    view2131755502 = null;
    view2131755503.setOnClickListener(null);
    view2131755503 = null;
    view2131755504.setOnClickListener(null);
    view2131755504 = null;
    view2131755505.setOnClickListener(null);
    view2131755505 = null;
    view2131755506.setOnClickListener(null);
    view2131755506 = null;

    this.target = null;
  }
}
