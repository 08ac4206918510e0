/*
 * A request with three string fields, uid, companyId and userNo, added to RequestBase. The
 * matching response type holds the returned address as a plain string.
 */
package com.lorvoza.app.payment.module.service.request;

import com.lorvoza.app.payment.base.RequestBase;

/**
 * 光大银行链接请求
 */
public class RequestGDBank extends RequestBase {
    private String uid;
    private String companyId;
    private String userNo;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
