/*
 * Login request carrying phone, flag, authcode and password as strings that stay null until set;
 * nothing here checks which of them are filled or how flag relates to the others, so callers set
 * the fields each login path needs.
 */
package com.lorvoza.app.payment.module.login;

import com.lorvoza.app.payment.base.RequestBase;

/**
 * 登录请求：密码登录或验证码登录
 */
public class RequestLogin extends RequestBase {
    private String phone;
    private String flag;
    private String authcode;
    private String password;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getAuthcode() {
        return authcode;
    }

    public void setAuthcode(String authcode) {
        this.authcode = authcode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
