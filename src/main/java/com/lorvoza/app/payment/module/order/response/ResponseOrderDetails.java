/*
 * Response to the order details call, holding the base response fields and the trade under data as
 * an OrderDetails.
 */
package com.lorvoza.app.payment.module.order.response;

import com.lorvoza.app.payment.base.ResponseBase;
import com.lorvoza.app.payment.module.order.entity.OrderDetails;

/**
 * 订单详情返回
 */
public class ResponseOrderDetails extends ResponseBase {
    private OrderDetails data;

    public OrderDetails getData() {
        return data;
    }

    public void setData(OrderDetails data) {
        this.data = data;
    }
}
