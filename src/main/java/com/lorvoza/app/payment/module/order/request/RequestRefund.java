/*
 * Refund application body that sends the sub-order ids to refund as one array, so several ids go
 * in a single request.
 */
package com.lorvoza.app.payment.module.order.request;

import com.lorvoza.app.payment.base.RequestBase;

/**
 * 申请退款请求
 */
public class RequestRefund extends RequestBase {
    private String[] orderIds;

    public String[] getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(String[] orderIds) {
        this.orderIds = orderIds;
    }
}
