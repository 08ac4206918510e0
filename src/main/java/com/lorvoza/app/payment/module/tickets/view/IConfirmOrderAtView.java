/*
 * Marker view for order confirmation, adding nothing to BaseView.
 */
package com.lorvoza.app.payment.module.tickets.view;

import com.lorvoza.app.payment.base.BaseView;

public interface IConfirmOrderAtView extends BaseView {
}
