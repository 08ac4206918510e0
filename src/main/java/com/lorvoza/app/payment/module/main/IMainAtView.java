/*
 * View contract through which MainAtPresenter hands a server update response to the screen for
 * display as a dialog.
 */
package com.lorvoza.app.payment.module.main;

import com.lorvoza.app.payment.base.BaseView;
import com.lorvoza.app.payment.module.personal.setting.entity.ApkUpdateResponse;

public interface IMainAtView extends BaseView{

    /**
     * 弹出Apk更新对话框
     */
    void onShowUpdate(ApkUpdateResponse response);
}
