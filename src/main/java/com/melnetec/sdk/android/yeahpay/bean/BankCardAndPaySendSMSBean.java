/*
 * Holds the reply to a combined card-binding and payment SMS request: the inherited result code
 * and message, plus one subOrderId that can be read through the public field or its getter.
 */
package com.melnetec.sdk.android.yeahpay.bean;

import java.io.Serializable;

/**
 * 绑卡与支付短信验证码二合一
 */
public class BankCardAndPaySendSMSBean extends BaseBean implements Serializable {
    private static final long serialVersionUID = 4488675687905847939L;
    public String subOrderId;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }
}
