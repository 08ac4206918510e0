/*
 * View contract for the pay-platform screen, adding no methods to BaseView.
 */
package com.lorvoza.app.payment.module.service.view;

import com.lorvoza.app.payment.base.BaseView;

public interface IPayPlatformAtView extends BaseView {

}
