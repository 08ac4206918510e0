/*
 * Response to a refund application; data is an untyped Object, so only whether it is null is read,
 * never its contents.
 */
package com.lorvoza.app.payment.module.order.response;

import com.lorvoza.app.payment.base.ResponseBase;

/**
 * 申请退款返回，成功时 data 不为空
 */
public class ResponseRefund extends ResponseBase {
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
