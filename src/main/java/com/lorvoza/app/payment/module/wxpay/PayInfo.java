/*
 * Payment parameters returned after ordering: a tradeId, one set of app-pay fields (appId,
 * partnerid, prepayid, nonceStr, timeStamp, payPackage and paySign), an orderStr for the other
 * channel, and a message. Every field is a string, and none is checked here.
 */
package com.lorvoza.app.payment.module.wxpay;

/**
 * 下单、支付返回的支付参数：微信参数或支付宝 orderStr
 */
public class PayInfo {
    private String tradeId;
    private String appId;
    /**
     * The lower-case spellings partnerid and prepayid differ from partnerId and prepayId in
     * WxPayRequest, which matters to any mapping that goes by name.
     */
    private String partnerid;
    private String prepayid;
    private String nonceStr;
    private String timeStamp;
    /**
     * payPackage and paySign differ in name from packageValue and sign in WxPayRequest, so copying
     * between the two classes must map these fields by hand.
     */
    private String payPackage;
    private String paySign;
    /**
     * No field here links orderStr to the app-pay fields, so either group may be null.
     */
    private String orderStr;
    private String message;

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getPayPackage() {
        return payPackage;
    }

    public void setPayPackage(String payPackage) {
        this.payPackage = payPackage;
    }

    public String getPaySign() {
        return paySign;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }

    public String getOrderStr() {
        return orderStr;
    }

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
