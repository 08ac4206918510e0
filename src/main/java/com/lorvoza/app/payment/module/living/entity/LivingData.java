/*
 * Row model pairing an int view type with one PageMainData section; both fields are public, set by
 * the constructor and writable directly.
 */
package com.lorvoza.app.payment.module.living.entity;

import com.lorvoza.app.payment.bean.PageMainData;

/**
 * 生活服务列表条目：type 为列表的 view type，pageMainData 为对应栏目
 */
public class LivingData {
    public int type;
    public PageMainData pageMainData;

    public LivingData(int type, PageMainData pageMainData) {
        this.type = type;
        this.pageMainData = pageMainData;
    }
}
