/*
 * Plain holder of seven payment parameters that Gson maps field by field from JSON keys of the
 * same names. Every value, timeStamp included, is typed as String, so any numeric use needs
 * parsing by the caller.
 */
package com.lorvoza.app.payment.module.gxpay.response;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付参数
 */
public class WxpayResponse {
    private String appId;
    private String nonceStr;
    private String partnerId;
    private String prepayId;
    private String timeStamp;
    /**
     * package is a Java keyword, so the field is named packageX and SerializedName maps it to and
     * from the JSON key "package"; renaming the field alone keeps the mapping, but changing the
     * annotation breaks it.
     */
    @SerializedName("package")
    private String packageX;
    private String paySign;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getPaySign() {
        return paySign;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }
}
