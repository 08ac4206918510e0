/*
 * Describes one payment option in the cashier list: the bank card it uses, the bank's code and
 * name, the quick pay type, whether it is enabled and, if not, why. It also carries two values,
 * currentCard and isAddCard, that are not filled from the other fields and start at "2" and 0 on
 * each new instance. isEnabled is a string rather than a boolean, so checks on it must compare
 * text.
 */
package com.melnetec.sdk.android.yeahpay.bean;

import java.io.Serializable;

/**
 * 支付类型
 */
public class PayTypesBean extends BaseBean implements Serializable {

    private static final long serialVersionUID = -7959425405765420666L;
    private String bankCardId; //银行卡编号
    private String bankCardType; //银行卡分类
    /**
     * BankUtils turns this kind of code into drawable names, for example yp_bank_bg_ followed by
     * the lowercase code.
     */
    private String bankCode; //银行编码
    private String bankName; //银行名称
    private String disabledMsg; //不可用原因
    private String isEnabled; //是否可用
    private String payType; //快捷支付类型
    private String tailCardNo; //卡尾号

    /**
     * This field is public and also has a getter and a setter, so code that uses the field and
     * code that uses the accessors change the same value.
     */
    public String currentCard = "2"; //标志当前选择的哪张卡
    /**
     * The only int field here; it stays 0 until setIsAddCard is called.
     */
    private int isAddCard = 0;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getBankCardId() {
        return bankCardId;
    }

    public String getBankCardType() {
        return bankCardType;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCurrentCard() {
        return currentCard;
    }

    public String getDisabledMsg() {
        return disabledMsg;
    }

    public int getIsAddCard() {
        return isAddCard;
    }

    public String getIsEnabled() {
        return isEnabled;
    }

    public String getPayType() {
        return payType;
    }

    public String getTailCardNo() {
        return tailCardNo;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public void setBankCardType(String bankCardType) {
        this.bankCardType = bankCardType;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCurrentCard(String currentCard) {
        this.currentCard = currentCard;
    }

    public void setDisabledMsg(String disabledMsg) {
        this.disabledMsg = disabledMsg;
    }

    public void setIsAddCard(int isAddCard) {
        this.isAddCard = isAddCard;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setTailCardNo(String tailCardNo) {
        this.tailCardNo = tailCardNo;
    }

}
