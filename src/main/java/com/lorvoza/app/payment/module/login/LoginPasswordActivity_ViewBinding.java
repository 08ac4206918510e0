/*
 * Wires LoginPasswordActivity to its layout: five view fields are looked up and assigned, and
 * seven views share one debouncing listener that forwards to the activity's onClick, so the
 * activity tells clicks apart by view id. Each clickable view is also kept here so unbind can
 * detach its listener; unbind nulls the target first, so a second call throws.
 */
package com.lorvoza.app.payment.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvoza.app.payment.R;

/**
 * Binds LoginPasswordActivity's fields and sends its seven click targets to onClick.
 */
public class LoginPasswordActivity_ViewBinding implements Unbinder {
  private LoginPasswordActivity target;

  private View viewEditClear;

  private View viewVerifyCode;

  private View viewBtnLogin;

  private View viewLoginForget;

  private View viewBack;

  private View viewLoginOtherWay;

  private View viewLoginSeeLayout;

  @UiThread
  public LoginPasswordActivity_ViewBinding(LoginPasswordActivity target) {
    // Views are looked up from the window's decor view, so the layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPasswordActivity_ViewBinding(final LoginPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A single listener instance serves all seven click targets, each forwarding the clicked view
    // to onClick.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // Required lookups throw if the id is missing or the view has another type, so a layout change
    // that drops etPhone or etPwd fails at bind time.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'mEtPwd'", EditText.class);
    // Views that are both a field and a click target are found once, cast for the field, then kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.icon_edit_clear, "field 'mEditClear' and method 'onClick'");
    target.mEditClear = Utils.castView(view, R.id.icon_edit_clear, "field 'mEditClear'", ImageView.class);
    viewEditClear = view;
    view.setOnClickListener(click);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_verify_code, "field 'mVerifyCode' and method 'onClick'");
    target.mVerifyCode = Utils.castView(view, R.id.img_verify_code, "field 'mVerifyCode'", ImageView.class);
    viewVerifyCode = view;
    view.setOnClickListener(click);
    // Click-only views are not assigned to the activity; they are held here only to clear their
    // listeners later.
    viewBtnLogin = Utils.findRequiredView(source, R.id.btnLogin, "method 'onClick'");
    viewBtnLogin.setOnClickListener(click);
    viewLoginForget = Utils.findRequiredView(source, R.id.login_forget, "method 'onClick'");
    viewLoginForget.setOnClickListener(click);
    viewBack = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack.setOnClickListener(click);
    viewLoginOtherWay = Utils.findRequiredView(source, R.id.login_other_way, "method 'onClick'");
    viewLoginOtherWay.setOnClickListener(click);
    viewLoginSeeLayout = Utils.findRequiredView(source, R.id.login_see_layout, "method 'onClick'");
    viewLoginSeeLayout.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call hit the check above and throw.
    this.target = null;

    target.mEtPhone = null;
    target.mEtPwd = null;
    target.mEditClear = null;
    target.mEtCode = null;
    target.mVerifyCode = null;

    // Detaching the shared listener drops its hold on the activity through the captured target.
    viewEditClear.setOnClickListener(null);
    viewEditClear = null;
    viewVerifyCode.setOnClickListener(null);
    viewVerifyCode = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewLoginForget.setOnClickListener(null);
    viewLoginForget = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLoginOtherWay.setOnClickListener(null);
    viewLoginOtherWay = null;
    viewLoginSeeLayout.setOnClickListener(null);
    viewLoginSeeLayout = null;
  }
}
