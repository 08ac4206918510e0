/*
 * Adds a single thirdAppId string to RequestBase, naming the third-party app for which a token is
 * requested.
 */
package com.lorvoza.app.payment.module.webpay.entity;

import com.lorvoza.app.payment.base.RequestBase;

/**
 * 三方授权 token 请求
 */
public class ThreetokenRequest extends RequestBase {
    private String thirdAppId;

    public String getThirdAppId() {
        return thirdAppId;
    }

    public void setThirdAppId(String thirdAppId) {
        this.thirdAppId = thirdAppId;
    }
}
