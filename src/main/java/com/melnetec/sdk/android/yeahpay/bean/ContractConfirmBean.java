/*
 * Holds the reply to a contract confirmation: a status string and a failure message next to the
 * inherited result code and message. This class defines no status values, and the setters store
 * whatever they receive.
 */
package com.melnetec.sdk.android.yeahpay.bean;

import java.io.Serializable;

public class ContractConfirmBean extends BaseBean implements Serializable {
    private static final long serialVersionUID = 5115979277870804650L;
    private String contractStatus;
    private String failMsg;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getContractStatus() {
        return contractStatus;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public void setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus;
    }

    public void setFailMsg(String failMsg) {
        this.failMsg = failMsg;
    }

}
