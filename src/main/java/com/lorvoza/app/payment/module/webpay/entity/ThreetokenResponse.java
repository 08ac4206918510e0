/*
 * The response to a token request: the ResponseBase fields plus a DataBean holding one string
 * value. getData or getValue is null when the response leaves that part out.
 */
package com.lorvoza.app.payment.module.webpay.entity;

import com.lorvoza.app.payment.base.ResponseBase;

/**
 * 三方授权 token 返回
 */
public class ThreetokenResponse extends ResponseBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * token 值
     */
    public static class DataBean {
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
