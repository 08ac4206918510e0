/*
 * Request body that adds feedId to the shared appId, accessToken and userId fields.
 */
package com.lorvoza.app.payment.module.article.request;

import com.lorvoza.app.payment.base.RequestBase;

/**
 * 热点详情请求
 */
public class RequestHots extends RequestBase {
    private String feedId;

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }
}
