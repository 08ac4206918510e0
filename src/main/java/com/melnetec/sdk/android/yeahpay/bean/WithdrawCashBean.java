/*
 * Holds the reply of the withdraw call: an order status and an order message next to the inherited
 * result code and message. Both fields are protected, so code in this package and subclasses can
 * read them directly.
 */
package com.melnetec.sdk.android.yeahpay.bean;

import java.io.Serializable;

/**
 * 提现api返回bean对象
 */
public class WithdrawCashBean extends BaseBean implements Serializable {

    private static final long serialVersionUID = -3068042150132101429L;
    protected String orderMessage;
    protected String orderStatus;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getOrderMessage() {
        return orderMessage;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderMessage(String orderMessage) {
        this.orderMessage = orderMessage;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

}
