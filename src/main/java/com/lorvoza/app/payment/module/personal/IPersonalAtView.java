/*
 * View callback that receives the sign, user id and merchant id fetched by the presenter.
 */
package com.lorvoza.app.payment.module.personal;

import com.lorvoza.app.payment.base.BaseView;

public interface IPersonalAtView extends BaseView {

    void onPaineerSign(String sign, String userId, String merchantId);
}
