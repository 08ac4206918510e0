package com.lorvoza.app.payment.module.tickets.request;

import com.lorvoza.app.payment.base.RequestBase;

/**
 * 景点门票数据请求
 */
public class RequestSeawater extends RequestBase {
}
