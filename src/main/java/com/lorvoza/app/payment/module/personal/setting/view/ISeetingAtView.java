/*
 * View contract for the settings screen: one callback that receives an ApkUpdateResponse to
 * display.
 */
package com.lorvoza.app.payment.module.personal.setting.view;

import com.lorvoza.app.payment.base.BaseView;
import com.lorvoza.app.payment.module.personal.setting.entity.ApkUpdateResponse;

public interface ISeetingAtView extends BaseView {
    //版本更新
    void onShowUpdate(ApkUpdateResponse response);
}
