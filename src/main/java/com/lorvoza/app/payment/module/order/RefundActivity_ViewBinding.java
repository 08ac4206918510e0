/*
 * Binds RefundActivity's order-number text view to its field and sends taps on back to the
 * activity's onClick through a debouncing listener. unbind clears the field and the listener, and
 * throws if called a second time.
 */
package com.lorvoza.app.payment.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvoza.app.payment.R;

/**
 * Binds RefundActivity's order number; back sends clicks to onClick.
 */
public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  private View viewBack;

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    // Throws if refund_orderId is absent or not a TextView, naming the field in the message.
    target.refund_orderId = Utils.findRequiredViewAsType(source, R.id.refund_orderId, "field 'refund_orderId'", TextView.class);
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
    // The target is copied to a local and the field nulled first, so a repeat unbind throws at the
    // null check.
    RefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refund_orderId = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
