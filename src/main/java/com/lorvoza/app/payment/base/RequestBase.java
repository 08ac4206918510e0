/*
 * Holds the three credential fields that request subclasses extend with their own fields; every
 * field is null until it is set.
 */
package com.lorvoza.app.payment.base;

/**
 * 请求基类：每个请求都带的 appId、accessToken、userId（字段名即 JSON 键）
 */
public class RequestBase {
    private String appId;
    private String accessToken;
    private String userId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
