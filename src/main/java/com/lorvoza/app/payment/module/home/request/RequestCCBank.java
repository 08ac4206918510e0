/*
 * Holds three string fields for a credit-card third-party payment request, on top of what
 * RequestBase carries.
 */
package com.lorvoza.app.payment.module.home.request;

import com.lorvoza.app.payment.base.RequestBase;

/**
 * 信用卡三方支付Request
 */

public class RequestCCBank extends RequestBase {
    /**
     * 费项交费方式
     */
    private String feeItmPyfMtdCd;
    /**
     * 是否使用手机号码信息刷卡
     */
    private String isMobile;
    /**
     * 交费方式类别代码
     */
    private String pyfClCd;


    /**
     * Each accessor stores or returns its value unchanged, with no checks, so a field that is
     * never set reads as null.
     */
    public String getFeeItmPyfMtdCd() {
        return feeItmPyfMtdCd;
    }

    public void setFeeItmPyfMtdCd(String feeItmPyfMtdCd) {
        this.feeItmPyfMtdCd = feeItmPyfMtdCd;
    }

    public String getIsMobile() {
        return isMobile;
    }

    public void setIsMobile(String isMobile) {
        this.isMobile = isMobile;
    }

    public String getPyfClCd() {
        return pyfClCd;
    }

    public void setPyfClCd(String pyfClCd) {
        this.pyfClCd = pyfClCd;
    }
}
