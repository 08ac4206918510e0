/*
 * Response wrapper extending ResponseBase with one nested data object that carries a boolean
 * success flag and a message string. data stays null unless set, so callers must null-check
 * getData() before reading either field.
 */
package com.lorvoza.app.payment.module.gxpay.response;

import com.lorvoza.app.payment.base.ResponseBase;

/**
 * 支付信息返回
 */
public class PayInfoResponse extends ResponseBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 成功时 message 为扫码网址或微信支付参数（JSON 文本）
     */
    public static class DataBean {
        /**
         * Defaults to false when not set.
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
