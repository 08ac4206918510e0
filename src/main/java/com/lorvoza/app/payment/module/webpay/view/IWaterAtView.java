/*
 * Callbacks WaterAtPresenter uses to show a fetched URL or ID details, an error state, or the
 * ID-card page.
 */
package com.lorvoza.app.payment.module.webpay.view;

import com.lorvoza.app.payment.base.BaseView;

public interface IWaterAtView extends BaseView {

    void onShowErrorInfo();

    void goIDCardPage();

    void onRefresh(String url);

    void onRefreshSocial(String realName, String idNo);

}
