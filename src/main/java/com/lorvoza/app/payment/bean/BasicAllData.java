/*
 * Single-field holder; data is null until setData is called.
 */
package com.lorvoza.app.payment.bean;

/**
 * 本地缓存：data 为 JSON 文本
 */
public class BasicAllData {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
