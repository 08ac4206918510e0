/*
 * Assigns OrderAfterSaleFragment's three view fields from the views with matching ids, and clears
 * them in unbind. Each lookup throws if the id is missing or the view has another type.
 */
package com.lorvoza.app.payment.module.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvoza.app.payment.R;

public class OrderAfterSaleFragment_ViewBinding implements Unbinder {
  private OrderAfterSaleFragment target;

  @UiThread
  public OrderAfterSaleFragment_ViewBinding(OrderAfterSaleFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAfterSaleFragment target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}
