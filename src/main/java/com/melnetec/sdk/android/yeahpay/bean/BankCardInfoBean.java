/*
 * Serializable bank-card record. bankName, cardNo and currentCard are public and writable, while
 * the other fields are private with getters and no setters.
 */
package com.melnetec.sdk.android.yeahpay.bean;

import java.io.Serializable;

/**
 * 银行卡信息
 */
public class BankCardInfoBean extends BaseBean implements Serializable {

    /**
     * A fixed id keeps serialized instances readable across class changes.
     */
    private static final long serialVersionUID = 2186521360541732749L;
    private String bankCardId; //银行卡编号
    private String bankCode; //银行编码
    public String bankName; //银行名称
    public String cardNo; //卡号
    private String cardType; //卡类型："1" 或 "2"
    /**
     * "1" for the card chosen now, "2" otherwise.
     */
    public String currentCard = "2"; //标志当前选择的哪张卡

    public String getBankCardId() {
        return bankCardId;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardType() {
        return cardType;
    }
}
