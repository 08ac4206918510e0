/*
 * Declares the view contract for changing a password, so a presenter can read the old, new and
 * confirmation entries from three text fields.
 */
package com.lorvoza.app.payment.module.personal.password.view;

import android.widget.EditText;

import com.lorvoza.app.payment.base.BaseView;

public interface IEditPasswordAtView extends BaseView {

    EditText getEtOldPwdView();

    EditText getEtNewPwdView();

    EditText getEtConfirmPwdView();
}
