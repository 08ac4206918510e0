/*
 * Response for ID card info, holding the base response fields and the record under data as an
 * IDCardInfo.
 */
package com.lorvoza.app.payment.module.personal.card.response;

import com.lorvoza.app.payment.base.ResponseBase;

/**
 * 身份证信息返回
 */
public class ResponseIDCard extends ResponseBase {
    private IDCardInfo data;

    public IDCardInfo getData() {
        return data;
    }

    public void setData(IDCardInfo data) {
        this.data = data;
    }
}
