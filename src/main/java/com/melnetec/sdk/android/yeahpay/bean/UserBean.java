/*
 * Holds the user part of the cashier data: balance, account state, real name and its verification
 * state, whether a pay password is set, user id and user sign. Every flag here is a string rather
 * than a boolean, so checks must compare text, and any field that was never set reads as null.
 * CashierBean keeps one instance in its user field.
 */
package com.melnetec.sdk.android.yeahpay.bean;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserBean extends BaseBean implements Serializable {

    private static final long serialVersionUID = 8499294579173655728L;
    private String balance; //用户账户余额
    private String enabledStatus;  //账户状态
    private String realName; //真实姓名
    private String realnameStatus; //实名认证状态
    /**
     * A string flag; the values that mean set and not set are not defined in this class.
     */
    private String setPayPwd; //是否设置支付密码
    private String userId; //用户ID
    private String userSign; //用户签名

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getBalance() {
        return balance;
    }

    public String getEnabledStatus() {
        return enabledStatus;
    }

    public String getRealName() {
        return realName;
    }

    public String getRealnameStatus() {
        return realnameStatus;
    }

    public String getSetPayPwd() {
        return setPayPwd;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserSign() {
        return userSign;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setEnabledStatus(String enabledStatus) {
        this.enabledStatus = enabledStatus;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRealnameStatus(String realnameStatus) {
        this.realnameStatus = realnameStatus;
    }

    public void setSetPayPwd(String setPayPwd) {
        this.setPayPwd = setPayPwd;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }

}
