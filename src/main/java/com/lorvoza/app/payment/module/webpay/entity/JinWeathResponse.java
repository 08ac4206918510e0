/*
 * The response for the JinWeath link: the ResponseBase fields plus a DataBean with a success flag
 * and a message.
 */
package com.lorvoza.app.payment.module.webpay.entity;

import com.lorvoza.app.payment.base.ResponseBase;

/**
 * JinWeath 链接返回
 */
public class JinWeathResponse extends ResponseBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 成功时 message 为网址
     */
    public static class DataBean {
        /**
         * message holds the address only when the call succeeds, so read success first. A missing
         * flag reads as false.
         */
        private boolean success;
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
