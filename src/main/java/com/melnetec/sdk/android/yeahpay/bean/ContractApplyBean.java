/*
 * Holds the reply to a contract apply request: a merchant number and a real name next to the
 * inherited result code and message. The setters store the strings as given, with no checks.
 */
package com.melnetec.sdk.android.yeahpay.bean;

import java.io.Serializable;

public class ContractApplyBean extends BaseBean implements Serializable {

    private static final long serialVersionUID = 2874576821241972864L;
    private String merchantNo;
    private String realName;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getRealName() {
        return realName;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

}
