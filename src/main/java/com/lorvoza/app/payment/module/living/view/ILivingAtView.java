package com.lorvoza.app.payment.module.living.view;

import com.lorvoza.app.payment.base.BaseView;

/**
 * 生活页
 */
public interface ILivingAtView extends BaseView {
}
