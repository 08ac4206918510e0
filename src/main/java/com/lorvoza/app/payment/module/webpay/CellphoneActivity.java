/*
 * A top-up page whose load step asks the presenter for a tools address by a fixed product code.
 */
package com.lorvoza.app.payment.module.webpay;

/**
 * 手机充值：网址按产品代码向服务器取
 */
public class CellphoneActivity extends WebPayActivity {

    @Override
    void load() {
        mPresenter.getToolsUrl("755060302");
    }
}
