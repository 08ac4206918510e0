/*
 * Declares what a presenter can fetch from the phone-editing screen: the code and phone inputs,
 * the verify-code label and a clear icon.
 */
package com.lorvoza.app.payment.module.personal.setting.view;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvoza.app.payment.base.BaseView;

public interface IEditPhoneAtView extends BaseView {

    EditText getEtCodeView();

    EditText getEtPhoneView();

    TextView getVerifyCodeView();

    ImageView getEditClear();
}
