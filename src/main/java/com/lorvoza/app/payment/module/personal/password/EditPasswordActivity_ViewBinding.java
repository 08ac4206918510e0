/*
 * Wires EditPasswordActivity to its layout by looking up five widgets and storing them in the
 * activity's fields. Three views (back, right_btn3, tv_forgetpw) all forward clicks to the single
 * onClick, which must tell them apart by the view passed in. unbind reverses both steps, nulling
 * the activity fields and detaching each listener, and may run only once.
 */
package com.lorvoza.app.payment.module.personal.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvoza.app.payment.R;

public class EditPasswordActivity_ViewBinding implements Unbinder {
  private EditPasswordActivity target;

  private View view2131296297;

  private View view2131296834;

  private View view2131297053;

  @UiThread
  public EditPasswordActivity_ViewBinding(EditPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPasswordActivity_ViewBinding(final EditPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.mEtPwdOld = Utils.findRequiredViewAsType(source, R.id.edit_pwd_old, "field 'mEtPwdOld'", EditText.class);
    target.mEtPwdNew = Utils.findRequiredViewAsType(source, R.id.edit_pwd_new, "field 'mEtPwdNew'", EditText.class);
    target.mEtPwdNewConfirm = Utils.findRequiredViewAsType(source, R.id.edit_pwd_new_confirm, "field 'mEtPwdNewConfirm'", EditText.class);
    target.edit_layout = Utils.findRequiredViewAsType(source, R.id.edit_layout, "field 'edit_layout'", RelativeLayout.class);
    target.layout_top = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layout_top'", TextView.class);
    // The view is kept in a field only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296297 = view;
    // The debouncing listener ignores a tap that follows too closely on another, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn3, "method 'onClick'");
    view2131296834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetpw, "method 'onClick'");
    view2131297053 = view;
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
    // Copies the target to a local before clearing the field, so the activity's fields can still
    // be nulled after this binding drops its reference.
    EditPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPwdOld = null;
    target.mEtPwdNew = null;
    target.mEtPwdNewConfirm = null;
    target.edit_layout = null;
    target.layout_top = null;

    view2131296297.setOnClickListener(null);
    view2131296297 = null;
    view2131296834.setOnClickListener(null);
    view2131296834 = null;
    view2131297053.setOnClickListener(null);
    view2131297053 = null;
  }
}
