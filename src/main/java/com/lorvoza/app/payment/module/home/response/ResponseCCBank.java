package com.lorvoza.app.payment.module.home.response;

import com.lorvoza.app.payment.base.ResponseBase;

/**
 * 建行链接返回
 */
public class ResponseCCBank extends ResponseBase {
}
