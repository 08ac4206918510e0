/*
 * Describes one order on the cashier screen: amount, credit card limit, platform order id and
 * product name. Every value is kept as a string, so it must be parsed before any comparison or
 * arithmetic, for example checking the amount against creditCardLimit.
 */
package com.melnetec.sdk.android.yeahpay.bean;

import java.io.Serializable;

/**
 * 订单信息
 */
public class OrderBean extends BaseBean implements Serializable {

    private static final long serialVersionUID = 2872586451181016073L;
    /**
     * Kept as text, so two amounts compare as strings, not numbers, unless they are parsed first.
     */
    private String amount; //交易金额
    private String creditCardLimit;  //信用卡支持金额限制
    private String orderId; //支付平台订单号
    private String productName; //商品/服务名称

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreditCardLimit() {
        return creditCardLimit;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductName() {
        return productName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreditCardLimit(String creditCardLimit) {
        this.creditCardLimit = creditCardLimit;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
