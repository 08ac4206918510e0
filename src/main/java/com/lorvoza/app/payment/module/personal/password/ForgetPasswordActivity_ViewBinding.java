/*
 * Binds ForgetPasswordActivity's phone, code and new-password inputs plus helper views into the
 * activity's fields. Four views (code button, confirm button, clear icon, back) all route clicks
 * to the activity's one onClick. Three of those clickable views also become fields, so the same
 * view object is both stored on the activity and held here for listener removal. unbind clears the
 * ten activity fields and the four listeners, and throws if called twice.
 */
package com.lorvoza.app.payment.module.personal.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvoza.app.payment.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * These four references exist only so unbind can detach the click listeners it set.
   */
  private View mGetCodeView;

  private View mBtnConfirmView;

  private View mBackView;

  private View mEditClearView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'mEtCode'", EditText.class);
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.etNewPwd, "field 'mEtNewPwd'", EditText.class);
    target.mEtNewPwdConfirm = Utils.findRequiredViewAsType(source, R.id.etConfirm, "field 'mEtNewPwdConfirm'", EditText.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // found is a TextView and throws otherwise.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'djsView' and method 'onClick'");
    target.djsView = Utils.castView(view, R.id.get_code, "field 'djsView'", TextView.class);
    mGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    mBtnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain field bindings with no click behavior.
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.layout_input_phone, "field 'inputPhone'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.forget_scroll, "field 'mScrollView'", ScrollView.class);
    target.pwd_new_tip = Utils.findRequiredViewAsType(source, R.id.pwd_new_tip, "field 'pwd_new_tip'", TextView.class);
    // The clear icon is both an ImageView field and clickable, bound the same way as the code
    // button.
    view = Utils.findRequiredView(source, R.id.icon_edit_clear, "field 'mEditClear' and method 'onClick'");
    target.mEditClear = Utils.castView(view, R.id.icon_edit_clear, "field 'mEditClear'", ImageView.class);
    mEditClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back gets a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    mBackView = view;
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
    // Works on a local copy so the activity fields can be nulled after this binding drops its own
    // reference; a second call finds null and throws.
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same ten fields the constructor set.
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mEtNewPwd = null;
    target.mEtNewPwdConfirm = null;
    target.djsView = null;
    target.btnConfirm = null;
    target.inputPhone = null;
    target.mScrollView = null;
    target.pwd_new_tip = null;
    target.mEditClear = null;

    // Removing the listeners stops the anonymous listeners, which hold the target, from calling
    // onClick after unbind.
    mGetCodeView.setOnClickListener(null);
    mGetCodeView = null;
    mBtnConfirmView.setOnClickListener(null);
    mBtnConfirmView = null;
    mEditClearView.setOnClickListener(null);
    mEditClearView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
