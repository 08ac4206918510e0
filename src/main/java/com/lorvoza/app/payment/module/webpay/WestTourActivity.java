/*
 * Uses the same load as the water screen: it requests a token for the "appId" extra, which is null
 * when the extra is missing.
 */
package com.lorvoza.app.payment.module.webpay;

/**
 * 西海岸旅游：凭三方应用（extra appId）的授权取网址
 */
public class WestTourActivity extends WebPayActivity {

    @Override
    void load() {
        mPresenter.getThreeToken(getIntent().getStringExtra("appId"));
    }
}
