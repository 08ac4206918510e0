package com.lorvoza.app.payment.module.esocialcard.view;

import com.lorvoza.app.payment.base.BaseView;

/**
 * 电子社保卡页面
 */
public interface ISocialAtView extends BaseView {

    /** Shows the retry view. */
    void onShowErrorInfo();

    /** Called when the user has no ID card on file. */
    void goIDCardPage();

    /** The signed e-social card parameters. */
    void showSuccess(String result);
}
