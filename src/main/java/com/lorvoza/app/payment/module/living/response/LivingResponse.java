package com.lorvoza.app.payment.module.living.response;

import com.lorvoza.app.payment.module.home.response.HomeResponse;

/**
 * 生活服务数据返回，格式同首页
 */
public class LivingResponse extends HomeResponse {
}
