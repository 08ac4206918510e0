/*
 * Request body shared by the order list, order details and refund list calls. Each call fills only
 * the fields it needs; unset strings stay null and unset ints stay 0.
 */
package com.lorvoza.app.payment.module.order.request;

import com.lorvoza.app.payment.base.RequestBase;

/**
 * 订单列表、详情、退款列表请求
 */
public class RequestOrderDetails extends RequestBase {
    private String state;
    /**
     * Matches the 1-based page of OrderListData, so a first request sends page 1.
     */
    private int page;
    private int pageSize;
    /**
     * Used to name a single trade for the details call, while the list calls page by state
     * instead.
     */
    private String tradeId;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }
}
