/*
 * Supplies the load step of WebPayActivity by asking the presenter for the JinWeath address.
 */
package com.lorvoza.app.payment.module.webpay;

/**
 * 金融：网址向服务器取
 */
public class JinWeathActivity extends WebPayActivity {

    @Override
    void load() {
        mPresenter.getJinWeathUrl();
    }
}
