/*
 * Request body shared by the password calls: change, recovery, first setting and registration.
 * Each call fills only the fields it needs and leaves the rest null. flag tells the server which
 * of these the request is.
 */
package com.lorvoza.app.payment.module.personal.password;

import com.lorvoza.app.payment.base.RequestBase;

/**
 * 密码请求：修改、找回、设置密码及注册
 */
public class RequestPassword extends RequestBase {
    /**
     * Filled only when changing a known password; the SMS-code flows leave it null.
     */
    private String oldPassword;
    private String newPassword;
    private String phone;
    /**
     * The SMS verification code obtained through RequestVerifyCode, paired with phone for the
     * flows that use a code.
     */
    private String authcode;
    private String flag;

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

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
