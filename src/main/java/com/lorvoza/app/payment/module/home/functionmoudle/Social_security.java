/*
 * Shows a fixed social-security web page in a WebViewWrapper with DOM storage, JavaScript and
 * geolocation turned on. The chrome client asks the user before sharing their location and keeps
 * the wrapper's progress bar in step with loading. The back key walks back through the page
 * history before it closes the activity.
 */
package com.lorvoza.app.payment.module.home.functionmoudle;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.widget.WebViewWrapper;

public class Social_security extends AppCompatActivity {

    @BindView(R.id.webViewWrapper)
    WebViewWrapper webViewWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_security);
        // Binding comes before initData, which reads webViewWrapper and would otherwise find the
        // field null.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        WebSettings webSettings = webViewWrapper.getWebView().getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webViewWrapper.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // The user's answer goes to the callback with retain set to false, so the choice
                // is not remembered and the prompt returns on later requests.
                new AlertDialog.Builder(Social_security.this).setMessage(origin + " 请求获取您的位置")
                        .setPositiveButton("允许", (dialog, which) -> callback.invoke(origin, true, false))
                        .setNegativeButton("拒绝", (dialog, which) -> callback.invoke(origin, false, false)).show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides. Below 100 the bar is made visible again if it was hidden
                // and then set to the current value, so a new load after a finished one shows
                // progress again.
                if (newProgress >= 100) {
                    webViewWrapper.getProgressBar().setVisibility(View.GONE);
                } else {
                    if(webViewWrapper.getProgressBar().getVisibility() == View.GONE) {
                        webViewWrapper.getProgressBar().setVisibility(View.VISIBLE);
                    }
                    webViewWrapper.getProgressBar().setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

        });

        // Pages are fetched from the network, not from the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webViewWrapper.loadUrl("http://zhrs.qingdao.gov.cn/zfbApp/");
    }

    public void onBackPressed() {
        // Each back press steps one page back in the web history, and the activity closes only
        // when there is no history left.
        if (webViewWrapper.getWebView().canGoBack()) {
            webViewWrapper.getWebView().goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void initView() {
    }
}
