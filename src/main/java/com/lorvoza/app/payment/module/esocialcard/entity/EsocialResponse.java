/*
 * Wraps a nested DataBean that has its own code and result strings, separate from the status and
 * message inherited from ResponseBase, so success is signalled at two levels.
 */
package com.lorvoza.app.payment.module.esocialcard.entity;

import com.lorvoza.app.payment.base.ResponseBase;

/**
 * 社保卡签名返回
 */
public class EsocialResponse extends ResponseBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * msgCode 为 "000000" 时成功，result 为签名参数
     */
    public static class DataBean {
        private String msgCode;
        private String result;

        public String getMsgCode() {
            return msgCode;
        }

        public void setMsgCode(String msgCode) {
            this.msgCode = msgCode;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}
