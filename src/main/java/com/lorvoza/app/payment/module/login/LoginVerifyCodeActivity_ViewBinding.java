/*
 * Wires LoginVerifyCodeActivity to its layout: four fields are assigned, and five views, including
 * get_code bound as djsView, share one debouncing listener that forwards to onClick. The clickable
 * views are kept so unbind can remove their listeners; unbind clears target first and throws on a
 * second call.
 */
package com.lorvoza.app.payment.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvoza.app.payment.R;

/**
 * Binds LoginVerifyCodeActivity's fields and sends its five click targets to onClick.
 */
public class LoginVerifyCodeActivity_ViewBinding implements Unbinder {
  private LoginVerifyCodeActivity target;

  private View viewGetCode;

  private View viewEditClear;

  private View viewBtnLogin;

  private View viewBack;

  private View viewLoginOtherWay;

  @UiThread
  public LoginVerifyCodeActivity_ViewBinding(LoginVerifyCodeActivity target) {
    // The decor view is the lookup root, so the content view must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginVerifyCodeActivity_ViewBinding(final LoginVerifyCodeActivity target, View source) {
    this.target = target;

    View view;
    // Shared by all five click targets; onClick receives the tapped view and must branch on its
    // id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'mEtCode'", EditText.class);
    // get_code is both the djsView field and a click target, so it is found once and cast as a
    // TextView.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'djsView' and method 'onClick'");
    target.djsView = Utils.castView(view, R.id.get_code, "field 'djsView'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.icon_edit_clear, "field 'mEditClear' and method 'onClick'");
    target.mEditClear = Utils.castView(view, R.id.icon_edit_clear, "field 'mEditClear'", ImageView.class);
    viewEditClear = view;
    view.setOnClickListener(click);
    // btnLogin, back and login_other_way are click-only and get no activity field.
    viewBtnLogin = Utils.findRequiredView(source, R.id.btnLogin, "method 'onClick'");
    viewBtnLogin.setOnClickListener(click);
    viewBack = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack.setOnClickListener(click);
    viewLoginOtherWay = Utils.findRequiredView(source, R.id.login_other_way, "method 'onClick'");
    viewLoginOtherWay.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginVerifyCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before listeners are detached, and both steps run only after the cleared
    // check passes.
    target.mEtPhone = null;
    target.mEtCode = null;
    target.djsView = null;
    target.mEditClear = null;

    // Removing each listener releases the activity reference the shared listener captured.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewEditClear.setOnClickListener(null);
    viewEditClear = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLoginOtherWay.setOnClickListener(null);
    viewLoginOtherWay = null;
  }
}
