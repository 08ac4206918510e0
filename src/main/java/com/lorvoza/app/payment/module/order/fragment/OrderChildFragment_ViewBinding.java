/*
 * Assigns OrderChildFragment's four view fields by id and routes clicks on the empty view and the
 * error view to the fragment's onClick. Those two views are also kept in fields of this class, so
 * unbind can remove their listeners after clearing the fragment's fields. unbind may run once; a
 * second call throws IllegalStateException.
 */
package com.lorvoza.app.payment.module.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvoza.app.payment.R;

public class OrderChildFragment_ViewBinding implements Unbinder {
  private OrderChildFragment target;

  private View emptyViewClick;

  private View wifiErrorViewClick;

  @UiThread
  public OrderChildFragment_ViewBinding(final OrderChildFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The view is looked up once and used both as the cast field and as the click source, so both
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onClick'");
    target.emptyView = Utils.castView(view, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    emptyViewClick = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so a
    // quick burst does not start several reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_error_view, "field 'wifiErrorView' and method 'onClick'");
    target.wifiErrorView = Utils.castView(view, R.id.order_error_view, "field 'wifiErrorView'", RelativeLayout.class);
    wifiErrorViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderChildFragment target = this.target;
    // target is cleared first, so a repeated unbind throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.wifiErrorView = null;

    // Removing the listeners stops the views from holding a reference to the fragment after
    // unbinding.
    emptyViewClick.setOnClickListener(null);
    emptyViewClick = null;
    wifiErrorViewClick.setOnClickListener(null);
    wifiErrorViewClick = null;
  }
}
