/*
 * One goods line inside an order entry: the goods name, how many were bought, and the sale price
 * kept as text.
 */
package com.lorvoza.app.payment.module.order.entity;

/**
 * 订单中的商品
 */
public class GoodsDetails {
    private String goodsName;
    private int quantity;
    /**
     * A String, so any sum across goods lines needs parsing first.
     */
    private String salePrice;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }
}
