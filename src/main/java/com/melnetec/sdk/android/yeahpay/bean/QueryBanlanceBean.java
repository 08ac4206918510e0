/*
 * Holds a balance query reply: one available-balance string next to the inherited result code and
 * message, stored without parsing.
 */
package com.melnetec.sdk.android.yeahpay.bean;

import java.io.Serializable;

public class QueryBanlanceBean extends BaseBean implements Serializable {

    private static final long serialVersionUID = -8647918188124664363L;
    private String balance;  //可用余额

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

}
