/*
 * Carries a new phone number, its verification code and a flag string for a phone-change call, on
 * top of whatever RequestBase adds.
 */
package com.lorvoza.app.payment.module.personal.setting;

import com.lorvoza.app.payment.base.RequestBase;

/**
 * 修改手机号请求
 */
public class RequestPhone extends RequestBase {
    private String phone;
    private String authcode;
    /**
     * flag is sent as given; nothing here checks it or sets a default, so an unset flag stays
     * null.
     */
    private String flag;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAuthcode() {
        return authcode;
    }

    public void setAuthcode(String authcode) {
        this.authcode = authcode;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
