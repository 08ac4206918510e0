/*
 * Fills in load with a token request for the "appId" extra. A missing extra passes null to the
 * presenter.
 */
package com.lorvoza.app.payment.module.webpay;

/**
 * 水务、供热：凭三方应用（extra appId）的授权取网址
 */
public class WaterWebActivity extends WebPayActivity {

    @Override
    void load() {
        mPresenter.getThreeToken(getIntent().getStringExtra("appId"));
    }
}
