/*
 * Carries a user's bank cards as BankCardInfoBean entries next to the inherited result code and
 * message. The list starts out empty rather than null, so it can be iterated before anything is
 * set.
 */
package com.melnetec.sdk.android.yeahpay.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 返回用户的银行卡列表
 */
public class BankCardListBean extends BaseBean implements Serializable {
    private static final long serialVersionUID = -3964898740697512051L;
    public ArrayList<BankCardInfoBean> bankCardList = new ArrayList<BankCardInfoBean>();

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public ArrayList<BankCardInfoBean> getBankCardList() {
        return bankCardList;
    }

    /**
     * Replaces the list reference itself, so passing null removes the empty default and
     * getBankCardList then returns null.
     */
    public void setBankCardList(ArrayList<BankCardInfoBean> bankCardList) {
        this.bankCardList = bankCardList;
    }
}
