/*
 * Connects ConfirmOrderActivity's order-summary text views, payment grid and three payment icons
 * to its layout. Clicks from the back button, the three payment rows and the pay button all go to
 * the activity's single onClick(View). The constructor looks up each view by id and keeps the
 * clickable ones in fields. unbind may run only once; it clears the activity's view fields and
 * detaches every listener it set.
 */
package com.lorvoza.app.payment.module.tickets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.widget.myview.MyGridView;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  /**
   * Each stored clickable view is kept only so that unbind can remove its listener.
   */
  private View view2131296297;

  private View view2131296374;

  private View view2131296376;

  private View view2131296375;

  private View view2131296385;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // With no explicit root, lookups search the activity window's decor view, so the whole content
    // layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.confirm_order_title = Utils.findRequiredViewAsType(source, R.id.confirm_order_title, "field 'confirm_order_title'", TextView.class);
    target.confirm_order_time = Utils.findRequiredViewAsType(source, R.id.confirm_order_time, "field 'confirm_order_time'", TextView.class);
    target.confirm_order_price = Utils.findRequiredViewAsType(source, R.id.confirm_order_price, "field 'confirm_order_price'", TextView.class);
    target.confirm_order_count = Utils.findRequiredViewAsType(source, R.id.confirm_order_count, "field 'confirm_order_count'", TextView.class);
    target.confirm_order_money = Utils.findRequiredViewAsType(source, R.id.confirm_order_money, "field 'confirm_order_money'", TextView.class);
    target.confirm_order_total = Utils.findRequiredViewAsType(source, R.id.confirm_order_total, "field 'confirm_order_total'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.confirm_grid, "field 'gridView'", MyGridView.class);
    target.imgWx = Utils.findRequiredViewAsType(source, R.id.pay_wx_img, "field 'imgWx'", ImageView.class);
    target.imgZfb = Utils.findRequiredViewAsType(source, R.id.pay_zfb_img, "field 'imgZfb'", ImageView.class);
    target.imgYl = Utils.findRequiredViewAsType(source, R.id.pay_yl_img, "field 'imgYl'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296297 = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // fast double tap calls onClick once. All five listeners call the same target.onClick and pass
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_layout_wx, "method 'onClick'");
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_layout_zfb, "method 'onClick'");
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_layout_yl, "method 'onClick'");
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_pay, "method 'onClick'");
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // this.target is cleared before anything else, so a second unbind hits this check and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity with no references to its views after unbinding.
    target.confirm_order_title = null;
    target.confirm_order_time = null;
    target.confirm_order_price = null;
    target.confirm_order_count = null;
    target.confirm_order_money = null;
    target.confirm_order_total = null;
    target.gridView = null;
    target.imgWx = null;
    target.imgZfb = null;
    target.imgYl = null;

    // Removing each listener drops the reference to the activity that the listener holds through
    // target.
    view2131296297.setOnClickListener(null);
    view2131296297 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
  }
}
