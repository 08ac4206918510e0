/*
 * Binds a ClipImageActivity's two clip layouts, cancel and OK buttons to its fields, and routes
 * clicks on cancel, OK and back to the activity's onClick through debouncing listeners. The
 * one-argument constructor uses the window's decor view as the search root and delegates to the
 * two-argument one. unbind nulls the four fields, removes the three listeners and throws if called
 * again.
 */
package com.lorvoza.app.payment.module.personal.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.widget.clip.ClipViewLayout;

public class ClipImageActivity_ViewBinding implements Unbinder {
  private ClipImageActivity target;

  private View view2131296331;

  private View view2131296333;

  private View view2131296297;

  @UiThread
  public ClipImageActivity_ViewBinding(ClipImageActivity target) {
    // Searching from the decor view lets ids anywhere in the window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClipImageActivity_ViewBinding(final ClipImageActivity target, View source) {
    this.target = target;

    View view;
    // Both clip layouts are looked up and cast in one step; they get no listener, so no view
    // reference is kept for them.
    target.clipViewLayout1 = Utils.findRequiredViewAsType(source, R.id.clipViewLayout1, "field 'clipViewLayout1'", ClipViewLayout.class);
    target.clipViewLayout2 = Utils.findRequiredViewAsType(source, R.id.clipViewLayout2, "field 'clipViewLayout2'", ClipViewLayout.class);
    // Throws if btn_cancel is missing or, in the cast below, is not a TextView.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back has no field on the activity, only the shared click handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296297 = view;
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
    ClipImageActivity target = this.target;
    // Clearing target first makes a second unbind call throw rather than repeat the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clipViewLayout1 = null;
    target.clipViewLayout2 = null;
    target.btnCancel = null;
    target.btnOk = null;

    // Listeners are removed so the views no longer hold the anonymous handlers, which reference
    // the activity.
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296297.setOnClickListener(null);
    view2131296297 = null;
  }
}
