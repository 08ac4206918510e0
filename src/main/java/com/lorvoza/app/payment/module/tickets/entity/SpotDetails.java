/*
 * An immutable title and HTML content pair, set only through the constructor. It is Serializable,
 * so a section can be passed between screens.
 */
package com.lorvoza.app.payment.module.tickets.entity;

import java.io.Serializable;

/**
 * 景点介绍的一段：标题与 HTML 内容
 */
public class SpotDetails implements Serializable {
    private String title;
    private String content;

    public SpotDetails(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
