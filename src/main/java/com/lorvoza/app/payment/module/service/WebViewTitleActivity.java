/*
 * Shows a titled web page whose title and address come from the Intent's "title" and "url" extras.
 * There is no presenter. A WebChromeClient asks the user before sharing location and drives the
 * wrapper's progress bar. The back control and the system back key both step back through the page
 * history first, while the close control finishes the activity at once.
 */
package com.lorvoza.app.payment.module.service;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.widget.WebViewWrapper;

/**
 * 带标题的网页：extra url 为网址，title 为标题；返回先后退网页，关闭直接退出
 */
public class WebViewTitleActivity extends BaseActivity implements View.OnClickListener {

    RelativeLayout titleHeader;
    WebViewWrapper webViewWrapper;
    RelativeLayout mRltclose;
    RelativeLayout mRlltBack;

    @Override
    protected BasePresenter createPresenter() {
        // Returning null leaves this screen without a presenter, so nothing here may rely on one.
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_peoplepay;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        initStatusBar();
    }

    @Override
    public void initView() {
        super.initView();
        titleText.setText(getIntent().getStringExtra("title"));
    }

    @Override
    public void initData() {
        super.initData();
        WebSettings webSettings = webViewWrapper.getWebView().getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // Geolocation has to be enabled in the settings as well as allowed in the prompt below, or
        // pages get no position.
        webSettings.setGeolocationEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webViewWrapper.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Each answer grants or refuses only the origin that asked. The third argument,
                // false, means the choice is not remembered, so the dialog appears again on the
                // next request.
                new AlertDialog.Builder(WebViewTitleActivity.this).setMessage(origin + " 请求获取您的位置")
                        .setPositiveButton("允许", (dialog, which) -> callback.invoke(origin, true, false))
                        .setNegativeButton("拒绝", (dialog, which) -> callback.invoke(origin, false, false)).show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                webViewWrapper.getProgressBar().setProgress(newProgress);
                // At 100 the load is done and the bar hides. Any lower value, such as 40, shows it
                // again, so a new navigation brings the bar back.
                webViewWrapper.getProgressBar().setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
        webViewWrapper.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void initListener() {
        super.initListener();
        // The back control goes through onBackPressed, so it shares the history-first rule.
        mRlltBack.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        if (!webViewWrapper.goBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // Close skips the page history and ends the activity directly.
        if (view.getId() == R.id.rlt_close) {
            finish();
        }
    }
}
