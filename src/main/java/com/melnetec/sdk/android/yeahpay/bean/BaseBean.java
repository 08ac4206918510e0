/*
 * Common base for the response beans: a result code, a result message and a generic data payload,
 * all Serializable. The other beans extend the raw type, so for them getData and setData work with
 * Object.
 */
package com.melnetec.sdk.android.yeahpay.bean;

import java.io.Serializable;

/**
 * 基类
 */
public class BaseBean<T> implements Serializable {

    private static final long serialVersionUID = -3624672307890785232L;
    private T data;

    protected String resCode;//返回码
    protected String resMessage;//返回描述

    /**
     * Static, so each subclass's own getSerialVersionUID hides this one instead of overriding it.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public T getData() {
        return data;
    }

    public String getResCode() {
        return resCode;
    }

    public String getResMessage() {
        return resMessage;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public void setResMessage(String resMessage) {
        this.resMessage = resMessage;
    }
}
