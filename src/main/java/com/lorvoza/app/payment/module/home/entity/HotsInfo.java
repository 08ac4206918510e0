/*
 * Feed item data with an id, a title and an image string, added to the fields inherited from
 * PageClassData; all three stay null until set.
 */
package com.lorvoza.app.payment.module.home.entity;

import com.lorvoza.app.payment.bean.PageClassData;

/**
 * 热点、基础数据条目
 */
public class HotsInfo extends PageClassData {
    private String feedId;
    private String title;
    private String image;

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
