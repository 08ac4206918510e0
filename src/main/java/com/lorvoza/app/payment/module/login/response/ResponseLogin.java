/*
 * Response to login and registration that puts the access token and app id beside the base
 * response fields, and the signed-in user's profile as a UserInfo under data.
 */
package com.lorvoza.app.payment.module.login.response;

import com.lorvoza.app.payment.base.ResponseBase;
import com.lorvoza.app.payment.bean.UserInfo;

/**
 * 登录、注册返回：accessToken、appId 在外层，用户信息在 data
 */
public class ResponseLogin extends ResponseBase {
    private String accessToken;
    private String appId;
    /**
     * Stays null until setData is called, so read the token fields without depending on it.
     */
    private UserInfo data;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }
}
