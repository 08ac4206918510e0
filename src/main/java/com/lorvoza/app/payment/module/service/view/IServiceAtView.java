/*
 * View contract whose one added method lets ServiceAtPresenter hand over the fetched URL.
 */
package com.lorvoza.app.payment.module.service.view;

import com.lorvoza.app.payment.base.BaseView;

public interface IServiceAtView extends BaseView {

    void toPeoplePayAcitivity(String url);

}
