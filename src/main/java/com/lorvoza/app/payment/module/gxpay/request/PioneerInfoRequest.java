/*
 * Request object that adds only a trade id to RequestBase; the id stays null until setTradeId
 * assigns it.
 */
package com.lorvoza.app.payment.module.gxpay.request;

import com.lorvoza.app.payment.base.RequestBase;

/**
 * 钱包支付信息请求
 */
public class PioneerInfoRequest extends RequestBase {
    private String tradeId;

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }
}
