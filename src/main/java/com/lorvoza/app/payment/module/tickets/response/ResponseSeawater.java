/*
 * A response carrying the whole SeawaterInfo for one spot as data. getData is null when the
 * response had no data block.
 */
package com.lorvoza.app.payment.module.tickets.response;

import com.lorvoza.app.payment.base.ResponseBase;
import com.lorvoza.app.payment.module.tickets.entity.SeawaterInfo;

/**
 * 景点门票数据返回
 */
public class ResponseSeawater extends ResponseBase {
    private SeawaterInfo data;

    public SeawaterInfo getData() {
        return data;
    }

    public void setData(SeawaterInfo data) {
        this.data = data;
    }
}
