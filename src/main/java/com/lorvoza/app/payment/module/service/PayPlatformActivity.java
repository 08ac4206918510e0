/*
 * Shows a web page in a WebViewWrapper, taking the address from the launching Intent's "url"
 * extra. It builds a PayPlatformAtPresenter over itself and answers the view callbacks with a
 * waiting dialog and a one-second toast. Back navigation first steps through the page history, and
 * the activity closes only when the web view has nothing left to go back to.
 */
package com.lorvoza.app.payment.module.service;

import android.view.View;
import android.webkit.WebSettings;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.module.service.presenter.PayPlatformAtPresenter;
import com.lorvoza.app.payment.module.service.view.IPayPlatformAtView;
import com.lorvoza.app.payment.utils.ToastUtils;
import com.lorvoza.app.payment.widget.WebViewWrapper;

/**
 * 缴费平台：加载 extra url 给的网页；返回先后退网页
 */
public class PayPlatformActivity extends BaseActivity<IPayPlatformAtView, PayPlatformAtPresenter>
        implements IPayPlatformAtView, View.OnClickListener {

    WebViewWrapper webViewWrapper;

    @Override
    protected PayPlatformAtPresenter createPresenter() {
        return new PayPlatformAtPresenter(this, this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_pay_platform;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        initStatusBar();
    }

    @Override
    public void initData() {
        super.initData();
        // The settings are applied before loadUrl, so the first page already runs with JavaScript,
        // DOM storage and no cache.
        WebSettings webSettings = webViewWrapper.getWebView().getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webViewWrapper.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // goBack returns false when there is no history, and only then does the activity itself
        // close.
        if (!webViewWrapper.goBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // The back control reuses onBackPressed, so it follows the same history-first rule.
        if (view.getId() == R.id.back) {
            onBackPressed();
        }
    }

    @Override
    public void showProgressDialog() {
        showWaitingDialog("", true);
    }

    @Override
    public void hideProgressDialog() {
        hideWaitingDialog();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(this, msg, 1000);
    }
}
