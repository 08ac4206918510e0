/*
 * Two price values kept as strings, new and old; nothing here parses or compares them, so
 * formatting is left to the caller.
 */
package com.lorvoza.app.payment.module.home.entity;

/**
 * 分类条目价格
 */
public class TypeEntity {
    private String priceNew;
    private String priceOld;

    public String getPriceNew() {
        return priceNew;
    }

    public void setPriceNew(String priceNew) {
        this.priceNew = priceNew;
    }

    public String getPriceOld() {
        return priceOld;
    }

    public void setPriceOld(String priceOld) {
        this.priceOld = priceOld;
    }
}
