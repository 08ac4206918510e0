/*
 * Callbacks GxpayAtPresenter uses to show a loaded trade, mark a load failure, and start Pioneer
 * or Alipay web payment.
 */
package com.lorvoza.app.payment.module.gxpay.view;

import com.lorvoza.app.payment.base.BaseView;
import com.lorvoza.app.payment.module.gxpay.response.TradeInfoResponse;

public interface IGxpayAtView extends BaseView {

    void showTradeInfo(TradeInfoResponse response);
    void showErroInfo();
    void onPioneerPay(String payToken);
    void goAlipayWeb(String url);

}
