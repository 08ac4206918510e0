/*
 * Serializable holder for a user's identity, credentials, profile and flags, with plain getters
 * and setters. Because no serialVersionUID is declared, adding, removing or retyping a field
 * changes the computed id and makes copies serialized earlier unreadable.
 */
package com.lorvoza.app.payment.bean;

import java.io.Serializable;

/**
 * 登录用户信息，存于 SP 的 "user"、"user_log"，也是登录返回的 data
 */
public class UserInfo implements Serializable {
    /**
     * userId, accessToken and appId have the same names as the RequestBase fields.
     */
    private String userId;
    private String accessToken;
    private String phone;
    private String appId;
    private String userAvatar;
    private String userNick;
    private String password;
    /**
     * login and faceFlag are primitives, so they default to false rather than null when they are
     * never set.
     */
    private boolean login;
    private boolean faceFlag;
    private String wxAppId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public boolean isFaceFlag() {
        return faceFlag;
    }

    public void setFaceFlag(boolean faceFlag) {
        this.faceFlag = faceFlag;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }
}
