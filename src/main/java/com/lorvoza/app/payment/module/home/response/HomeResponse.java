/*
 * Response holding a success value, a message and a list of PageMainData sections; unlike the
 * other responses it does not extend ResponseBase.
 */
package com.lorvoza.app.payment.module.home.response;

import com.lorvoza.app.payment.bean.PageMainData;
import java.util.List;

/**
 * 首页数据返回：success 为 "true" 时成功，data 为各栏目
 */
public class HomeResponse {
    /**
     * Typed String, so a check compares text, for example "true".equals(getSuccess()), which also
     * copes with null.
     */
    private String success;
    private String message;
    private List<PageMainData> data;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<PageMainData> getData() {
        return data;
    }

    public void setData(List<PageMainData> data) {
        this.data = data;
    }
}
