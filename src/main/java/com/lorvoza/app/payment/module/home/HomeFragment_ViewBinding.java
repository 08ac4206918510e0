/*
 * Binds HomeFragment's view fields to views found in a root view and wires two click handlers,
 * then undoes both in unbind. The constructor looks up each required view by id, casts it to the
 * field's type, and keeps the wifi-error and empty layouts in two private fields so unbind can
 * detach their listeners. unbind works once: it clears the target reference first, so a second
 * call throws.
 */
package com.lorvoza.app.payment.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.widget.myview.CustomNestedScrollView;

/**
 * 首页fragment视图绑定
 */

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private HomeFragment target;

  /**
   * The wifi-error view, kept so unbind can remove its click listener.
   */
  private View view2131296499;

  /**
   * The empty-state view, kept for the same reason.
   */
  private View view2131296498;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for the two views that need both a field and a click listener.
    View view;
    // Each required lookup throws with a message naming the field if the id is not in source, so
    // the layout must contain every id below.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.title_line = Utils.findRequiredView(source, R.id.title_line, "field 'title_line'");
    target.homeScrollView = Utils.findRequiredViewAsType(source, R.id.home_scroll_view, "field 'homeScrollView'", CustomNestedScrollView.class);
    target.mHomeBanner = Utils.findRequiredViewAsType(source, R.id.home_layout_banner, "field 'mHomeBanner'", BGABanner.class);
    target.recyclerToolsView = Utils.findRequiredViewAsType(source, R.id.home_tools_recycler_view, "field 'recyclerToolsView'", RecyclerView.class);
    target.recyclerHotsView = Utils.findRequiredViewAsType(source, R.id.home_hots_recycler_view, "field 'recyclerHotsView'", RecyclerView.class);
    // One lookup serves both the field, through castView, and the listener set just after.
    view = Utils.findRequiredView(source, R.id.home_error_wifi, "field 'errorWifiView' and method 'onClick'");
    target.errorWifiView = Utils.castView(view, R.id.home_error_wifi, "field 'errorWifiView'", RelativeLayout.class);
    view2131296499 = view;
    // Debouncing drops rapid repeat clicks; both clickable views go to the same target.onClick,
    // which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.homeMainLayout = Utils.findRequiredViewAsType(source, R.id.home_layout_main, "field 'homeMainLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.home_empty, "field 'emptyLayout' and method 'onClick'");
    target.emptyLayout = Utils.castView(view, R.id.home_empty, "field 'emptyLayout'", RelativeLayout.class);
    view2131296498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeat call hits the check above.
    this.target = null;

    // Nulling the fields lets the fragment stop holding its views once unbound.
    target.title = null;
    target.title_line = null;
    target.homeScrollView = null;
    target.mHomeBanner = null;
    target.recyclerToolsView = null;
    target.recyclerHotsView = null;
    target.errorWifiView = null;
    target.swipeRefreshLayout = null;
    target.homeMainLayout = null;
    target.emptyLayout = null;
    target.emptyText = null;

    // Removing the listeners drops the anonymous classes' references to target, so the views no
    // longer hold the fragment.
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
  }
}
