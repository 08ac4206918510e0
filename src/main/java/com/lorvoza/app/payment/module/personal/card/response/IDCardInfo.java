/*
 * ID card data returned by the server: real name, ID number and a success flag, which is false on
 * a fresh instance until set.
 */
package com.lorvoza.app.payment.module.personal.card.response;

/**
 * 身份证信息
 */
public class IDCardInfo {
    private String realName;
    private String idNo;
    private boolean success;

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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
