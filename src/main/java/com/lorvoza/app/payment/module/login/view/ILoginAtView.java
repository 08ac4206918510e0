/*
 * View contract for a login screen, handing its presenter the password, phone and code fields plus
 * two image controls.
 */
package com.lorvoza.app.payment.module.login.view;

import android.widget.EditText;
import android.widget.ImageView;

import com.lorvoza.app.payment.base.BaseView;

public interface ILoginAtView extends BaseView {

    EditText getEtPwd();

    EditText getEtPhone();

    EditText getEtCode();

    ImageView getVerifyCodeView();

    ImageView getEditClear();

}
