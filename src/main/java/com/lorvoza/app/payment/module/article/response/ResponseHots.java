/*
 * Response whose data carries a title and a content string; data is null until it is set, so
 * callers must check it before reading.
 */
package com.lorvoza.app.payment.module.article.response;

import com.lorvoza.app.payment.base.ResponseBase;

/**
 * 热点详情返回
 */
public class ResponseHots extends ResponseBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * 标题与 HTML 正文
     */
    public static class DataBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
