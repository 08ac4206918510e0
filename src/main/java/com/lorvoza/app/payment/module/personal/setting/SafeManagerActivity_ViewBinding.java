/*
 * Binds the security-management screen to SafeManagerActivity. The constructor stores the phone
 * text view in the activity and routes clicks on back, the password item and the phone item to its
 * single onClick, which must tell them apart by view id. unbind undoes this once and throws if it
 * is called again.
 */
package com.lorvoza.app.payment.module.personal.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvoza.app.payment.R;

public class SafeManagerActivity_ViewBinding implements Unbinder {
  private SafeManagerActivity target;

  private View view2131296297;

  private View view2131296705;

  private View view2131296706;

  @UiThread
  public SafeManagerActivity_ViewBinding(SafeManagerActivity target) {
    // Looks views up from the decor view, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeManagerActivity_ViewBinding(final SafeManagerActivity target, View source) {
    this.target = target;

    View view;
    // Fails immediately if the layout has no TextView with this id.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manager_item_password, "method 'onClick'");
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manager_item_phone, "method 'onClick'");
    view2131296706 = view;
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
    SafeManagerActivity target = this.target;
    // A null target means unbind has already run, so the repeat call is rejected rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;

    // Detaching each listener drops its captured reference to the activity before the view
    // reference itself is cleared.
    view2131296297.setOnClickListener(null);
    view2131296297 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
  }
}
