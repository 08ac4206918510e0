/*
 * Request body that asks the server to send an SMS verification code, carrying the target phone
 * number and a flag that names what the code is for.
 */
package com.lorvoza.app.payment.module.login;

import com.lorvoza.app.payment.base.RequestBase;

/**
 * 获取短信验证码请求，flag 为 login、password 或 profile
 */
public class RequestVerifyCode extends RequestBase {
    private String phone;
    private String flag;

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
}
