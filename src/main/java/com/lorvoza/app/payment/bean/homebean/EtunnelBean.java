/*
 * Holds a status code and a single string payload; unlike ResponseBase it has no message field.
 */
package com.lorvoza.app.payment.bean.homebean;

/**
 * e 通道链接返回，data 为网址
 */
public class EtunnelBean {
    private int status;
    private String data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
