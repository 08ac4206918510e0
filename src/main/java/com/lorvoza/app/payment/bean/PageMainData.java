/*
 * Groups a named, typed section of PageClassData entries.
 */
package com.lorvoza.app.payment.bean;

import java.util.ArrayList;

/**
 * 首页、生活服务的一个栏目，type 为栏目类型
 */
public class PageMainData {
    private String type;
    private String name;
    private ArrayList<PageClassData> data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored ArrayList itself, which is null until setData is called.
     */
    public ArrayList<PageClassData> getData() {
        return data;
    }

    public void setData(ArrayList<PageClassData> data) {
        this.data = data;
    }
}
