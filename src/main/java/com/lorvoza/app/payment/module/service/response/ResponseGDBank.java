/*
 * data is a bare string rather than a nested object, so getData returns the address itself, or
 * null.
 */
package com.lorvoza.app.payment.module.service.response;

import com.lorvoza.app.payment.base.ResponseBase;

/**
 * 光大银行链接返回，data 为网址
 */
public class ResponseGDBank extends ResponseBase {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
