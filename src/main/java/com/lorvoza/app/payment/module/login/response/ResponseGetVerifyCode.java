/*
 * Response to a verification-code request, holding the base response fields plus a data object
 * whose only field is the time the code was sent.
 */
package com.lorvoza.app.payment.module.login.response;

import com.lorvoza.app.payment.base.ResponseBase;

/**
 * 获取短信验证码返回
 */
public class ResponseGetVerifyCode extends ResponseBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 验证码发送时间
     */
    public static class DataBean {
        /**
         * Held as a String, so any comparison or countdown built on it has to parse it first.
         */
        private String timestamp;

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
