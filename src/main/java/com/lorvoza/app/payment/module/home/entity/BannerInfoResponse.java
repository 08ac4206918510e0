package com.lorvoza.app.payment.module.home.entity;

import com.lorvoza.app.payment.base.ResponseBase;

/**
 * banner 数据返回
 */
public class BannerInfoResponse extends ResponseBase {
}
