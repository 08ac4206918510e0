package com.lorvoza.app.payment.module.gxpay.response;

import com.lorvoza.app.payment.module.order.response.ResponseOrderDetails;

/**
 * 订单信息返回，与订单详情同一接口
 */
public class TradeInfoResponse extends ResponseOrderDetails {
}
