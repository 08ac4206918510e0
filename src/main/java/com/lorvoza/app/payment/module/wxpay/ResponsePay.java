/*
 * Response wrapper whose data field holds a PayInfo alongside the ResponseBase fields.
 */
package com.lorvoza.app.payment.module.wxpay;

import com.lorvoza.app.payment.base.ResponseBase;

public class ResponsePay extends ResponseBase{
    private PayInfo data;

    public PayInfo getData() {
        return data;
    }
}
