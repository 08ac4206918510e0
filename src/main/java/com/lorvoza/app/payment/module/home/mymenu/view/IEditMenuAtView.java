/*
 * View callbacks for menu editing; showSuccess reports an accepted edit.
 */
package com.lorvoza.app.payment.module.home.mymenu.view;

import com.lorvoza.app.payment.base.BaseView;

public interface IEditMenuAtView extends BaseView {

    void showSuccess();

}
