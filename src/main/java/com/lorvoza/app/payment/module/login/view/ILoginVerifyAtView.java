/*
 * View contract for code-based login: a presenter reads the phone and code fields, drives the
 * verify-code text label, and reaches a clear-icon image.
 */
package com.lorvoza.app.payment.module.login.view;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvoza.app.payment.base.BaseView;

public interface ILoginVerifyAtView extends BaseView {
    /**
     * 手机号输入框
     */
    EditText getEtPhoneView();

    /**
     * 验证码输入框
     */
    EditText getEtCodeView();

    /**
     * 获取验证码
     */
    TextView getVerifyCodeView();

    ImageView getEditClear();
}
