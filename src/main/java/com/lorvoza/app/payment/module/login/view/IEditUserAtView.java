/*
 * View contract exposing the circular avatar image to its presenter.
 */
package com.lorvoza.app.payment.module.login.view;

import android.widget.ImageView;

import com.lorvoza.app.payment.base.BaseView;

public interface IEditUserAtView extends BaseView {

    ImageView getCircleImageView();

}
