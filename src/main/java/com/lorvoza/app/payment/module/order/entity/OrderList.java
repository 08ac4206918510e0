/*
 * One row in the order list or refund list: trade id, state text, creation time, category name and
 * icon URL, refund amount as text, and the goods lines of that trade. The same shape serves both
 * lists, so fields not used by one list may be unset.
 */
package com.lorvoza.app.payment.module.order.entity;

import java.util.List;

/**
 * 订单列表（或退款列表）中的一条
 */
public class OrderList {
    private String tradeId;
    private String state;
    private long created;
    private String kindName;
    private String kindIconUrl;
    /**
     * Text like the other amounts; it may stay null for rows from the plain order list.
     */
    private String refundAmount;
    /**
     * Null until set, so check it before iterating the goods lines.
     */
    private List<GoodsDetails> goods;

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public String getKindName() {
        return kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public String getKindIconUrl() {
        return kindIconUrl;
    }

    public void setKindIconUrl(String kindIconUrl) {
        this.kindIconUrl = kindIconUrl;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public List<GoodsDetails> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsDetails> goods) {
        this.goods = goods;
    }
}
