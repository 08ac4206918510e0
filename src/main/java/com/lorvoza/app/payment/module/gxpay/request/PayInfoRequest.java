/*
 * Request object carrying a trade id and a pay way on top of the fields RequestBase supplies; both
 * stay null until their setters assign them.
 */
package com.lorvoza.app.payment.module.gxpay.request;

import com.lorvoza.app.payment.base.RequestBase;

/**
 * 支付信息请求
 */
public class PayInfoRequest extends RequestBase {
    private String tradeId;
    private String payWay;

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }
}
