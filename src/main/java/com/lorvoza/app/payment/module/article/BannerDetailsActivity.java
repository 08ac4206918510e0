/*
 * Shows a fixed asset page with swipe-back disabled and routes every link the page follows through
 * its own WebViewClient. A link back to the starting page, or one containing "GoBackToApp",
 * returns to the previous screen. Links to the js scheme carrying pyOrdrNo are dropped, and any
 * other link is loaded in the same view. Certificate errors cancel the load.
 */
package com.lorvoza.app.payment.module.article;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.widget.WebViewWrapper;

/**
 * Banner详情
 */
public class BannerDetailsActivity extends BaseActivity {
    @BindView(R.id.banner_webView)
    WebViewWrapper webViewWrapper;

    private String urlParam;

    @Override
    public void init() {
        super.init();
        // Set in init so that the same value is both the page loaded in initView and the marker
        // that shouldOverrideUrlLoading compares links against.
        urlParam = "file:///android_asset/html/example.html";
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_banner_details;
    }

    @Override
    public void initView() {
        super.initView();
        // Swipe-back is off, so only the back key or the page's own return links leave this
        // screen.
        setSwipeBackEnable(false);
        webViewWrapper.loadUrl(urlParam);
    }

    @Override
    public void initListener() {
        super.initListener();
        webViewWrapper.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回app
                if (!url.contains("js://webview?pyOrdrNo")) {
                    // A link back to the starting asset page is taken as a request to leave, not
                    // to reload it.
                    if (url.contains(urlParam)) {
                        onBackPressed();
                    } else if (url.contains("GoBackToApp")) {
                        onBackPressed();
                    } else {
                        view.loadUrl(url);
                    }
                }
                // Returning true in every case stops the WebView from navigating by itself, so the
                // only loads that happen are the explicit loadUrl calls above.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling leaves a page with a failed certificate check blank instead of
                // showing it.
                handler.cancel();  //证书校验失败时取消加载
            }
        });

    }

}
