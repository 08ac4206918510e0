/*
 * Hosts a payment web page in a WebViewWrapper and hands wallet-app links to the installed apps.
 * initView builds the start address from the "paytype" and "payurl" extras, and initListener sets
 * up the WebView. Its client intercepts every navigation: it closes on the return address,
 * launches Alipay or WeChat for their schemes, and reloads all other addresses with a Referer
 * header. Page start, finish, error and progress callbacks show and hide the wrapper's progress
 * bar, and SSL errors cancel the load. The back key steps through the page history, except on the
 * cashier page, where it closes the activity.
 */
package com.lorvoza.app.payment.module.home.peoplepay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.config.AppConstants;
import com.lorvoza.app.payment.widget.WebViewWrapper;

import java.util.HashMap;
import java.util.Map;

public class PeoplepayActivity extends BaseActivity<PeoplepayAtView, PeoplepayPresenter>
        implements PeoplepayAtView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webViewWrapper)
    WebViewWrapper webViewWrapper;
    @BindView(R.id.title_header)
    RelativeLayout titleHeader;
    RelativeLayout mRltclose;
    RelativeLayout mRlltBack;

    private String payUrl;
    private String payTittle;

    /**
     * Starts with no extras, so initView finds no paytype and opens the billing page with
     * type=water.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PeoplepayActivity.class);
        context.startActivity(intent);
    }

    /**
     * The bundle supplies "paytype" and optionally "payurl". With paytype "cellphone", payurl is
     * loaded exactly as given.
     */
    public static void start(Context context,Bundle bundle) {
        Intent intent = new Intent(context, PeoplepayActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onShowUrlData(String url) {
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        titleHeader.setVisibility(View.GONE);
        if (getIntent() != null) {
            String paytype = getIntent().getStringExtra("paytype");
            String payurl = getIntent().getStringExtra("payurl");
            // Only "cellphone" uses the passed address. Any other type becomes a query string:
            // paytype "gas", for example, gives "appId=" + APPID + "&uid=" + userId + "&type=gas",
            // which is appended to the billing base address after its "?".
            if ("cellphone".equals(paytype)) {
                payUrl = payurl;
                webViewWrapper.loadUrl(payUrl);
            } else {
                if (paytype != null) {
                    payUrl = "appId=" + AppConstants.APPID + "&uid=" + userId + "&type=" + paytype;
                } else {
                    payUrl = "appId=" + AppConstants.APPID + "&uid=" + userId + "&type=water";
                }
                String url="https://billing.example/?";//正式环境URL
                webViewWrapper.loadUrl(url + payUrl);
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // App-private directory, passed to the WebView below as the geolocation database path.
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();

        WebSettings webSettings = webViewWrapper.getWebView().getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dir);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 on, http resources inside an https page are blocked.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webViewWrapper.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {

                // Reaching the return address ends the payment flow and closes the activity
                // without loading that address.
                if(url.startsWith("http://return.example")){
                    finish();
                    return  true;
                }

                final Activity context = PeoplepayActivity.this;

                // The "alipay" prefix also matches "alipays:" links. If no app handles the intent,
                // startActivity throws, and the dialog offers the download page instead.
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        new AlertDialog.Builder(PeoplepayActivity.this)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                        context.startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                                    }
                                }).setNegativeButton("取消", null).show();
                    }
                    return true;
                }
                // WeChat pay links go to the WeChat app. If it is missing, only a toast is shown
                // and the page stays where it is.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);

                    intent.setData(Uri.parse(url));
                    try {
                        context.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(context, "未检测到微信客户端，请安装后重试。", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }


                // All other addresses are loaded again with a fixed Referer header, because
                // returning true has cancelled the WebView's own load.
                Map<String, String> extraHeaders = new HashMap<String, String>();
                extraHeaders.put("Referer", "https://yaoyao.cebbank.com");
                view.loadUrl(url, extraHeaders);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                webViewWrapper.getProgressBar().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webViewWrapper.getProgressBar().setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                webViewWrapper.getProgressBar().setVisibility(View.GONE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling rejects the page on any certificate error, so that page is not shown.
                handler.cancel();
            }
        });

        webViewWrapper.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Location is granted per answer only. With retain set to false, the page asks
                // again next time.
                new AlertDialog.Builder(PeoplepayActivity.this).setMessage(origin + " 请求获取您的位置")
                        .setPositiveButton("允许", (dialog, which) -> callback.invoke(origin, true, false))
                        .setNegativeButton("拒绝", (dialog, which) -> callback.invoke(origin, false, false)).show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            public void onProgressChanged(WebView view, int newProgress) {
                // Mirrors onPageStarted and onPageFinished but uses the actual percentage. Below
                // 100, a bar that was hidden is shown again before its value is set.
                if (newProgress >= 100) {
                    webViewWrapper.getProgressBar().setVisibility(View.GONE);
                } else {
                    if (webViewWrapper.getProgressBar().getVisibility() == View.GONE) {
                        webViewWrapper.getProgressBar().setVisibility(View.VISIBLE);
                    }
                    webViewWrapper.getProgressBar().setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }


    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // The back button in the layout goes through onBackPressed instead of calling
                // finish directly.
                onBackPressed();
                break;
            case R.id.rlt_close:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSupportIBar(false);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_peoplepay;
    }

    @Override
    protected PeoplepayPresenter createPresenter() {
        return new PeoplepayPresenter(this, this);
    }

    @Override
    public void showProgressDialog() {
        showWaitingDialog("正在请求中，请稍后...", true);
    }

    @Override
    public void hideProgressDialog() {
        hideWaitingDialog();
    }

    @Override
    public void showError(String error) {
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // When there is history, back steps one page back, unless the current address contains the
        // cashier page. On that page it closes the activity instead of returning into the earlier
        // pages.
        if (keyCode == KeyEvent.KEYCODE_BACK && webViewWrapper.getWebView().canGoBack()) {
            if (webViewWrapper.getWebView().getUrl().contains("https://mcashier.95516.com/mobile/zh_CN/index.action")) {
                finish();
            } else {
                webViewWrapper.getWebView().goBack();
            }
            return true;
        }
        // With no history, back closes the activity, and the event still passes on to
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
