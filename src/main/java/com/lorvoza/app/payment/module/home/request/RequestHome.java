package com.lorvoza.app.payment.module.home.request;

import com.lorvoza.app.payment.base.RequestBase;

/**
 * 首页、生活服务数据请求
 */
public class RequestHome extends RequestBase {
}
