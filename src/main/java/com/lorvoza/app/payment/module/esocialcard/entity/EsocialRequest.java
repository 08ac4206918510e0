/*
 * Adds three string fields to the shared credential fields; each stays null until set, and
 * renaming one changes the key the server receives.
 */
package com.lorvoza.app.payment.module.esocialcard.entity;

import com.lorvoza.app.payment.base.RequestBase;

/**
 * 社保卡签名请求：aac002 身份证号，aac003 姓名，aac067 手机号
 */
public class EsocialRequest extends RequestBase {
    private String aac002;
    private String aac003;
    private String aac067;

    public String getAac002() {
        return aac002;
    }

    public void setAac002(String aac002) {
        this.aac002 = aac002;
    }

    public String getAac003() {
        return aac003;
    }

    public void setAac003(String aac003) {
        this.aac003 = aac003;
    }

    public String getAac067() {
        return aac067;
    }

    public void setAac067(String aac067) {
        this.aac067 = aac067;
    }
}
