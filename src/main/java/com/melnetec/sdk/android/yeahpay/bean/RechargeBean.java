/*
 * Holds a recharge reply: amount, order message, order status and pay type, all kept as strings.
 * Each field is public and also has a getter and a setter, so writes through either path change
 * the same value.
 */
package com.melnetec.sdk.android.yeahpay.bean;

import java.io.Serializable;

/**
 * 充值
 */
public class RechargeBean extends BaseBean implements Serializable {
    private static final long serialVersionUID = -1569159925035268037L;
    public String amount;
    public String orderMessage;
    /**
     * This class defines no status values, so callers compare the raw text.
     */
    public String orderStatus;
    public String payType;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getAmount() {
        return amount;
    }

    public String getOrderMessage() {
        return orderMessage;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPayType() {
        return payType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setOrderMessage(String orderMessage) {
        this.orderMessage = orderMessage;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

}
