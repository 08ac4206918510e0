package com.lorvoza.app.payment.module.home.mymenu.response;

import com.lorvoza.app.payment.base.ResponseBase;

/**
 * 提交菜单返回
 */
public class ResponseEditfinish extends ResponseBase {
}
