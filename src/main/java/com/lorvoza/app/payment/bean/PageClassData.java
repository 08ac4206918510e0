/*
 * Holds one entry of a page section, with plain getters and setters over app fields, display text,
 * a total and a nested list of HotsInfo items.
 */
package com.lorvoza.app.payment.bean;

import com.lorvoza.app.payment.module.home.entity.HotsInfo;
import java.util.List;

/**
 * 首页、生活服务栏目中的一项
 */
public class PageClassData {
    private String appId;
    private String appName;
    private String appIconUrl;
    private int login;
    private String imgurl;
    private String name;
    private String desc;
    /**
     * price is held as a String, so this class does no numeric parsing or formatting of it.
     */
    private String price;
    private String button;
    /**
     * total is separate from data, so nothing here keeps it equal to the list size.
     */
    private int total;
    private List<HotsInfo> data;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public int getLogin() {
        return login;
    }

    public void setLogin(int login) {
        this.login = login;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this
     * object's data.
     */
    public List<HotsInfo> getData() {
        return data;
    }

    public void setData(List<HotsInfo> data) {
        this.data = data;
    }
}
