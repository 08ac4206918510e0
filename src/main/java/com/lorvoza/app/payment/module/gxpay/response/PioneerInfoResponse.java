/*
 * Response wrapper whose data holds a success flag, a message and a nested ReturnObject carrying a
 * pay token. Reading the token takes two hops, getData().getReturnObject().getPayToken(), and each
 * level stays null unless set, so each must be checked.
 */
package com.lorvoza.app.payment.module.gxpay.response;

import com.lorvoza.app.payment.base.ResponseBase;

/**
 * 钱包支付信息返回
 */
public class PioneerInfoResponse extends ResponseBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 支付结果
     */
    public static class DataBean {
        private boolean success;
        private String message;
        /**
         * Nothing in this class ties it to success, so it can be null even when success is true.
         */
        private ReturnObject returnObject;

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

        public ReturnObject getReturnObject() {
            return returnObject;
        }

        public void setReturnObject(ReturnObject returnObject) {
            this.returnObject = returnObject;
        }
    }

    /**
     * 钱包支付令牌
     */
    public static class ReturnObject {
        private String payToken;

        public String getPayToken() {
            return payToken;
        }

        public void setPayToken(String payToken) {
            this.payToken = payToken;
        }
    }
}
