/*
 * Routes taps on the show_order and back views of OrderFinishActivity to its onClick through
 * debouncing listeners. No activity fields are set, so unbind only clears the target and removes
 * both listeners. A second unbind throws.
 */
package com.lorvoza.app.payment.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvoza.app.payment.R;

/**
 * Sends clicks on show_order and back to OrderFinishActivity.onClick.
 */
public class OrderFinishActivity_ViewBinding implements Unbinder {
  private OrderFinishActivity target;

  private View viewShowOrder;

  private View viewBack;

  @UiThread
  public OrderFinishActivity_ViewBinding(OrderFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFinishActivity_ViewBinding(final OrderFinishActivity target, View source) {
    this.target = target;

    View view;
    // No field is assigned; the view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.show_order, "method 'onClick'");
    viewShowOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // There are no activity fields to null here, so the target is cleared directly without a local
    // copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewShowOrder.setOnClickListener(null);
    viewShowOrder = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
