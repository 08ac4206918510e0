/*
 * Callback that receives the raw response body text from PeoplepayPresenter.
 */
package com.lorvoza.app.payment.module.home.peoplepay;

import com.lorvoza.app.payment.base.BaseView;

public interface PeoplepayAtView extends BaseView {

    void onShowUrlData(String pyMobileYlList);

}
