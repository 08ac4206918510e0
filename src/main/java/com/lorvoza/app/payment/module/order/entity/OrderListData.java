/*
 * One page of order rows plus the counters that describe the whole result: the total count, the
 * current page number and the number of pages.
 */
package com.lorvoza.app.payment.module.order.entity;

import java.util.List;

/**
 * 订单分页数据，page 从 1 开始
 */
public class OrderListData {
    private int total;
    private int page;
    private int totalPages;
    /**
     * Holds only the rows of this page; total and totalPages describe the whole list.
     */
    private List<OrderList> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<OrderList> getItems() {
        return items;
    }

    public void setItems(List<OrderList> items) {
        this.items = items;
    }
}
