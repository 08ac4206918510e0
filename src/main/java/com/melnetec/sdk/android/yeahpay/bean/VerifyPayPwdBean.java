/*
 * Holds the reply to a balance pay-password check: one setPayPwdToken string next to the inherited
 * result code and message, stored as received.
 */
package com.melnetec.sdk.android.yeahpay.bean;

import java.io.Serializable;

/**
 * 验证余额支付密码
 */
public class VerifyPayPwdBean extends BaseBean implements Serializable {

    private static final long serialVersionUID = -5264626698434575927L;
    private String setPayPwdToken;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getSetPayPwdToken() {
        return setPayPwdToken;
    }

    public void setSetPayPwdToken(String setPayPwdToken) {
        this.setPayPwdToken = setPayPwdToken;
    }

}
