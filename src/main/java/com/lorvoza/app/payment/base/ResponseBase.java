/*
 * Carries the status and message fields that response subclasses extend with a data field; status
 * is 0 until set.
 */
package com.lorvoza.app.payment.base;

/**
 * 返回基类：status 为 200 表示成功，message 为提示
 */
public class ResponseBase {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
