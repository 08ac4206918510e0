/*
 * View contract used by RegisterAtPresenter, which reads the four input fields to validate and
 * submit registration and drives the countdown label.
 */
package com.lorvoza.app.payment.module.login.view;

import android.widget.EditText;
import android.widget.TextView;

import com.lorvoza.app.payment.base.BaseView;

public interface IRegisterAtView extends BaseView {

    EditText getEtPhoneView();

    EditText getEtCodeView();

    EditText getEtNewPwdView();

    EditText getEtConfirmPwdView();

    TextView getVerifyCodeView();
}
