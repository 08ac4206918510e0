/*
 * Response to the order list calls, holding the base response fields and one page of rows under
 * data as an OrderListData.
 */
package com.lorvoza.app.payment.module.order.response;

import com.lorvoza.app.payment.base.ResponseBase;
import com.lorvoza.app.payment.module.order.entity.OrderListData;

/**
 * 订单列表返回
 */
public class ResponseOrderList extends ResponseBase {
    private OrderListData data;

    public OrderListData getData() {
        return data;
    }

    public void setData(OrderListData data) {
        this.data = data;
    }
}
