/*
 * Declares the view contract for resetting a forgotten password. It exposes the phone, code and
 * two password fields to a presenter, plus the code button, scroll container and clear icon.
 */
package com.lorvoza.app.payment.module.personal.password.view;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorvoza.app.payment.base.BaseView;

public interface IForgetPasswordAtView extends BaseView {

    EditText getEtPhoneView();

    EditText getEtCodeView();

    EditText getEtNewPwdView();

    EditText getEtConfirmPwdView();

    TextView getVerifyCodeView();

    ScrollView getScrollView();

    ImageView getEditClear();
}
