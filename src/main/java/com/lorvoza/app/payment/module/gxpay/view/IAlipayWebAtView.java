/*
 * Lets a presenter send the web payment screen to its result page, flagged success or failure.
 */
package com.lorvoza.app.payment.module.gxpay.view;

import com.lorvoza.app.payment.base.BaseView;

public interface IAlipayWebAtView extends BaseView {

    void goToResultPage(boolean isSuccess);

}
