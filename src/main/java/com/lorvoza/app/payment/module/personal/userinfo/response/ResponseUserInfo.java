/*
 * Wraps the answer to an avatar or nickname change: the ResponseBase fields plus a DataBean whose
 * single string value is the stored result. getData returns null if the response carried no data.
 */
package com.lorvoza.app.payment.module.personal.userinfo.response;

import com.lorvoza.app.payment.base.ResponseBase;

/**
 * 修改头像、昵称返回
 */
public class ResponseUserInfo extends ResponseBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 修改后的值（头像为图片路径）
     */
    public static class DataBean {
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
