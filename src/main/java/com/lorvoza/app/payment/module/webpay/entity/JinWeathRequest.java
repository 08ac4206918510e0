/*
 * Adds a single phone string to RequestBase. The phone is sent as given, with no checks here.
 */
package com.lorvoza.app.payment.module.webpay.entity;

import com.lorvoza.app.payment.base.RequestBase;

/**
 * JinWeath 链接请求
 */
public class JinWeathRequest extends RequestBase {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
