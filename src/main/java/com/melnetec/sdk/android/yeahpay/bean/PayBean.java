/*
 * Holds a payment result: the outer and sub order ids, the pay status and message, the amount, a
 * return URL and the product name, next to the inherited result code and message. The fields are
 * protected, so code in this package and subclasses can read them directly. toString prints all of
 * them for logging, and any field that was never set appears as null.
 */
package com.melnetec.sdk.android.yeahpay.bean;

import java.io.Serializable;

/**
 * 支付结果
 */
public class PayBean extends BaseBean implements Serializable {

    private static final long serialVersionUID = 8222100418469806722L;

    protected String outOrderId;

    protected String subOrderId;

    /**
     * A raw string; this class defines no set of valid status values.
     */
    protected String payStatus;

    protected String payMsg;

    protected String amount;

    protected String returnUrl;

    protected String productName;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getAmount() {
        return amount;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public String getPayMsg() {
        return payMsg;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getProductName() {
        return productName;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public void setPayMsg(String payMsg) {
        this.payMsg = payMsg;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    @Override
    public String toString() {
        // Lists the seven fields of this class in declaration order, then the inherited resMessage
        // and resCode. The generic data from BaseBean is not printed. If only payStatus is set to
        // "1", the output begins PayBean{outOrderId='null', subOrderId='null', payStatus='1'.
        return "PayBean{" +
                "outOrderId='" + outOrderId + '\'' +
                ", subOrderId='" + subOrderId + '\'' +
                ", payStatus='" + payStatus + '\'' +
                ", payMsg='" + payMsg + '\'' +
                ", amount='" + amount + '\'' +
                ", returnUrl='" + returnUrl + '\'' +
                ", productName='" + productName + '\'' +
                ", resMessage='" + resMessage + '\'' +
                ", resCode='" + resCode + '\'' +
                '}';
    }
}
