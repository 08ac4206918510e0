/*
 * Declares the view contract for editing user info: a BaseView that also exposes the avatar image
 * and the nickname input field.
 */
package com.lorvoza.app.payment.module.personal.userinfo.view;

import android.widget.EditText;

import com.lorvoza.app.payment.base.BaseView;

import de.hdodenhof.circleimageview.CircleImageView;

public interface IEditUserInfoAtView extends BaseView {
    CircleImageView getCircleImageView();

    EditText getNicknameTextView();
}
