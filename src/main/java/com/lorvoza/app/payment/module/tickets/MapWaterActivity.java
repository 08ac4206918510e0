package com.lorvoza.app.payment.module.tickets;

import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.widget.WebViewWrapper;

import java.util.HashMap;

public class MapWaterActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.webViewWrapper)
    WebViewWrapper webViewWrapper;
    private String url;
    private String positionStr;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //状态栏设置
        initStatusBar();
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);

        url = getIntent().getStringExtra("url");
        positionStr = getIntent().getStringExtra("position");
        titleText.setText("景点地图");

    }


    @Override
    public void initData() {
        super.initData();
        webViewWrapper.loadUrl(url);
    }

    @Override
    public void initListener() {
        super.initListener();
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                Uri uri = Uri.parse(message);
                if("js".equals(uri.getScheme())) {

                    // 拦截js的调用
                    if ("demo".equals(uri.getAuthority())) {
                        System.out.println("js调用了Android的方法");
                        HashMap<String, String> params = new HashMap<>();
                        uri.getQueryParameterNames();


                        //参数result:代表消息框的返回值(输入值)


                        result.confirm(positionStr);
                    }

                    // Returning true tells the WebView the prompt is handled, so no dialog appears
                    // for any js-scheme message.
                    return true;
                }else {
                    // Messages with another scheme, or with no scheme, get the WebView's default
                    // prompt handling.
                    return super.onJsPrompt(view, url, message, defaultValue, result);
                }

            }

        };

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(final WebView view, String url) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both branches leave the value true, so every navigation that reaches this method
                // is reported as handled, and the WebView does not load it itself.
                boolean bool = true;


                if(url.contains("baidu")){
                    bool=true;
                }else{
                    bool=true;
                }

                return bool;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            }
        };
        // Both clients go on the inner WebView taken from the wrapper, replacing any clients it
        // already had.
        webViewWrapper.getWebView().setWebChromeClient(webChromeClient);
        webViewWrapper.getWebView().setWebViewClient(webViewClient);


    }


    @OnClick({R.id.back,R.id.click_location})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.click_location:
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen runs without a presenter.
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_map_water;
    }

}
