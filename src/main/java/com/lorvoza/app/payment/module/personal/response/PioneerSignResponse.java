/*
 * Response for wallet signing info, holding the base response fields and a data object with the
 * signature, user id and merchant id. All three are kept as text.
 */
package com.lorvoza.app.payment.module.personal.response;

import com.lorvoza.app.payment.base.ResponseBase;

/**
 * 钱包签约信息返回
 */
public class PioneerSignResponse extends ResponseBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 签约信息
     */
    public static class DataBean {
        /**
         * Passed on as received, beside the user and merchant ids it belongs with.
         */
        private String sign;
        private String userId;
        private String merchantId;

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }
    }
}
