/*
 * Wires a FinishShowActivity to its layout. It looks up the result image and message views into
 * the activity's fields and routes clicks on the back and right-hand buttons to the activity's
 * single onClick, which tells them apart by view id. The button views are kept in fields only so
 * unbind can detach their listeners. unbind must run at most once, and afterwards the activity's
 * view fields are null.
 */
package com.lorvoza.app.payment.module.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvoza.app.payment.R;

public class FinishShowActivity_ViewBinding implements Unbinder {
  private FinishShowActivity target;

  private View backView;

  private View rightBtn3View;

  @UiThread
  public FinishShowActivity_ViewBinding(FinishShowActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishShowActivity_ViewBinding(final FinishShowActivity target, View source) {
    this.target = target;

    View view;
    target.finish_img = Utils.findRequiredViewAsType(source, R.id.finish_img, "field 'finish_img'", ImageView.class);
    target.finish_msg = Utils.findRequiredViewAsType(source, R.id.finish_msg, "field 'finish_msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn3, "method 'onClick'");
    rightBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishShowActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finish_img = null;
    target.finish_msg = null;

    backView.setOnClickListener(null);
    backView = null;
    rightBtn3View.setOnClickListener(null);
    rightBtn3View = null;
  }
}
