/*
 * Request body for real-name verification, carrying the person's real name and ID number for the
 * presenter to submit.
 */
package com.lorvoza.app.payment.module.personal.card;

import com.lorvoza.app.payment.base.RequestBase;

/**
 * 实名认证（身份证）请求
 */
public class RequestIDCard extends RequestBase {
    private String realName;
    private String idNo;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }
}
