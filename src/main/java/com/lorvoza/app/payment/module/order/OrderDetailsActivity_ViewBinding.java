/*
 * Binds OrderDetailsActivity's views to its fields and routes clicks. The one-argument constructor
 * searches the window's decor view; the two-argument one looks up each view by id, stores it in
 * the activity and attaches debouncing click listeners to refund, delete and back. Each listener
 * forwards to the activity's onClick, which tells the views apart by id. unbind nulls every
 * activity field and removes the three listeners. It may run only once: a second call throws.
 */
package com.lorvoza.app.payment.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvoza.app.payment.R;

/**
 * Binds OrderDetailsActivity's detail views; back, order_refund and order_delete send clicks to
 * onClick.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  /**
   * The three clickable views are kept here, apart from the activity fields, so unbind can remove
   * their listeners even though back has no field in the activity.
   */
  private View viewBack;

  private View viewOrderRefund;

  private View viewOrderDelete;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not the given type; the
    // quoted text names the field in that error.
    target.order_id = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'order_id'", TextView.class);
    target.order_name = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'order_name'", TextView.class);
    target.order_state = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'order_state'", TextView.class);
    target.order_tip = Utils.findRequiredViewAsType(source, R.id.order_tip, "field 'order_tip'", TextView.class);
    target.order_count = Utils.findRequiredViewAsType(source, R.id.order_count, "field 'order_count'", TextView.class);
    target.order_money = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'order_money'", TextView.class);
    target.order_time = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'order_time'", TextView.class);
    target.order_use_time = Utils.findRequiredViewAsType(source, R.id.order_use_time, "field 'order_use_time'", TextView.class);
    // order_refund is both a field and a click source, so it is found once as a plain View, cast
    // for the field, and kept for its listener.
    view = Utils.findRequiredView(source, R.id.order_refund, "field 'order_refund' and method 'onClick'");
    target.order_refund = Utils.castView(view, R.id.order_refund, "field 'order_refund'", TextView.class);
    viewOrderRefund = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one tap reaches onClick once; p0 is
    // the tapped view, whose id onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.order_line = Utils.findRequiredViewAsType(source, R.id.order_line, "field 'order_line'", TextView.class);
    target.order_btn_layout = Utils.findRequiredViewAsType(source, R.id.order_btn_layout, "field 'order_btn_layout'", RelativeLayout.class);
    target.order_phone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'order_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_delete, "field 'order_delete' and method 'onClick'");
    target.order_delete = Utils.castView(view, R.id.order_delete, "field 'order_delete'", TextView.class);
    viewOrderDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_details = Utils.findRequiredViewAsType(source, R.id.layout_details, "field 'layout_details'", RelativeLayout.class);
    // back is bound only for its click; the activity has no field for it, so viewBack is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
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
    // The target is copied to a local and the field cleared first, so a second unbind hits the
    // null check and throws instead of clearing twice.
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_id = null;
    target.order_name = null;
    target.order_state = null;
    target.order_tip = null;
    target.order_count = null;
    target.order_money = null;
    target.order_time = null;
    target.order_use_time = null;
    target.order_refund = null;
    target.order_line = null;
    target.order_btn_layout = null;
    target.order_phone = null;
    target.order_delete = null;
    target.layout_details = null;

    // Listeners are removed so the views no longer point at the activity through the anonymous
    // classes that capture target.
    viewOrderRefund.setOnClickListener(null);
    viewOrderRefund = null;
    viewOrderDelete.setOnClickListener(null);
    viewOrderDelete = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
