/*
 * The response to placing an order: the ResponseBase fields plus a DataBean with a success flag,
 * the order id and a message.
 */
package com.lorvoza.app.payment.module.tickets.response;

import com.lorvoza.app.payment.base.ResponseBase;

/**
 * 下单返回
 */
public class ResponseOrder extends ResponseBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 下单结果：id 为订单号
     */
    public static class DataBean {
        /**
         * success is a primitive boolean, so a data block without it reads as failure. id and
         * message are plain strings, and either may be null.
         */
        private boolean success;
        private String id;
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
