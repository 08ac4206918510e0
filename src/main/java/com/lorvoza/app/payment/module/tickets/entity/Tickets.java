/*
 * One ticket offer as parsed from the spot data: ids, name, sale price as text, a tag list and a
 * face flag. It does not implement Serializable.
 */
package com.lorvoza.app.payment.module.tickets.entity;

import java.util.List;

/**
 * 门票
 */
public class Tickets {
    /**
     * itemId and goodsId share their names with the fields of OrderInfo and RequestOrder, so they
     * can be copied across field by field.
     */
    private String itemId;
    private String goodsId;
    private String name;
    private String salePrice;
    private List<String> tags;
    /**
     * face is a primitive boolean, so a missing value reads as false.
     */
    private boolean face;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public boolean isFace() {
        return face;
    }

    public void setFace(boolean face) {
        this.face = face;
    }
}
