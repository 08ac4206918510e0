/*
 * Hosts an external portal page. initData sets up the WebView settings and a WebViewClient. The
 * client sends payment-app links to outside apps, reloads the portal when the exit link appears,
 * and loads other links with a Referer header. A WebChromeClient handles location prompts,
 * progress and file uploads, and getSuiyitong then posts the saved user's phone and token as JSON
 * and loads the URL the server returns. An upload request stores its callback, and takePhoto opens
 * a camera-or-gallery chooser. onActivityResult then passes the picked or captured image to
 * whichever callback is waiting and clears it. The back key and back button walk the web history
 * before finishing.
 */
package com.lorvoza.app.payment.module.home.e_tunnel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorvoza.app.payment.MainActivity;
import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.base.net.OkhttpUtilsses;
import com.lorvoza.app.payment.bean.UserInfo;
import com.lorvoza.app.payment.bean.homebean.EtunnelBean;
import com.lorvoza.app.payment.utils.SpOpe;
import com.lorvoza.app.payment.widget.WebViewWrapper;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

/**
 * 隧e通
 * 有调用webview.javascript
 * 以及网址跳转第三方app等后退功能
 */
public class EtunnelWebview extends BaseActivity implements View.OnClickListener {
    /**
     * Shared by takePhoto and onActivityResult so the chooser's result can be told apart from
     * other results.
     */
    private int REQUEST_CODE = 1234;
    private String URL;
    /**
     * Set by takePhoto before the chooser opens. It is the result returned when the result carries
     * no content Uri, and it is the file that updatePhotos asks the media scanner to index.
     */
    private Uri imageUri;
    private String currentUrl;//当前URl

    /**
     * Only one of these callbacks is filled per upload request. onActivityResult checks this one
     * first, and each choose method sets its field back to null after answering.
     */
    private ValueCallback<Uri> mUploadCallbackBelow;//定义接收返回内容变量
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private Context mContext;

    @BindView(R.id.platform_webView)
    WebViewWrapper webViewWrapper;

    /**
     * 跳转E通道WebView
     *
     * @param context Context
     */
    public static void start(Context context, Bundle data) {
        Intent intent = new Intent(context, EtunnelWebview.class);
        intent.putExtras(data);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_pay_platform;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        initStatusBar();
        // Turns on the bar library's keyboard handling so the soft keyboard does not cover input
        // fields on the page.
        mImmersionBar.keyboardEnable(true).init();
    }

    @Override
    public void init() {
        super.init();
        // Kept for the toasts and MainActivity.stat calls made from inside the anonymous
        // callbacks.
        mContext = this;
    }

    @Override
    public void initView() {
        super.initView();
        titleText.setText("隧e通");
    }

    @Override
    public void initData() {
        super.initData();
        setSwipeBackEnable(false);//禁止右滑finish
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The exit link is not loaded. Instead a fresh portal URL is requested with force
                // set to true.
                if (url.startsWith("https://portal.example/exitPlat")) {
                    Toast.makeText(mContext, "链接超时，正在重新刷新当前页面", Toast.LENGTH_LONG).show();
                    getSuiyitong(true);
                    return true;
                } else {
                    currentUrl = url;
                    final Activity activity = EtunnelWebview.this;
                    // Payment-app schemes go to the system as ACTION_VIEW. When no installed app
                    // can take the intent, startActivity throws and a dialog offers the download
                    // page.
                    if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            new AlertDialog.Builder(EtunnelWebview.this)
                                    .setMessage("未检测到支付宝客户端，请安装后重试。")
                                    .setPositiveButton("立即安装", (dialog, which) -> {
                                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                        activity.startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                                    }).setNegativeButton("取消", null).show();
                        }
                        return true;
                    } else if (url.startsWith("weixin://wap/pay?")) {
                        //微信支付
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        // If no app handles this link either, only a short toast is shown.
                        try {
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(activity, "未检测到微信客户端，请安装后重试。", Toast.LENGTH_SHORT).show();
                        }
                        return true;
                    } else {
                        // Ordinary links are reloaded here with a fixed Referer header. Every
                        // branch returns true, so the WebView never loads a link on its own
                        // without that header.
                        Map<String, String> header = new HashMap<>();
                        header.put("Referer", "http://portal.example");
                        view.loadUrl(url, header);
                        return true;
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The progress bar is shown when a page starts and hidden when it finishes or
                // fails; onProgressChanged also toggles it.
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
                // Pages with certificate errors are never shown.
                handler.cancel();
            }
        };
        //数据库路径
        String databasePath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        //设置支持Javascript
        WebSettings websettings = webViewWrapper.getWebView().getSettings();
        websettings.setDomStorageEnabled(true);
        websettings.setJavaScriptEnabled(true);
        websettings.setGeolocationEnabled(true);
        websettings.setGeolocationDatabasePath(databasePath);
        websettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存:
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 on, HTTP content inside an HTTPS page is blocked; older versions get no
            // such setting here.
            websettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webViewWrapper.getWebView().setWebViewClient(webViewClient);
        //设置可以访问文件
        webViewWrapper.getWebView().setWebChromeClient(new WebChromeClient() {
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // The user's choice is passed with retain set to false, so the WebView does not
                // remember the decision across prompts.
                new AlertDialog.Builder(EtunnelWebview.this).setMessage(origin + " 请求获取您的位置")
                        .setPositiveButton("允许", (dialog, which) -> callback.invoke(origin, true, false))
                        .setNegativeButton("拒绝", (dialog, which) -> callback.invoke(origin, false, false)).show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // For example, progress 40 makes a hidden bar visible and sets it to 40, while 100
                // or more hides it.
                if (newProgress >= 100) {
                    webViewWrapper.getProgressBar().setVisibility(View.GONE);
                } else {
                    if (webViewWrapper.getProgressBar().getVisibility() == View.GONE) {
                        webViewWrapper.getProgressBar().setVisibility(View.VISIBLE);
                    }
                    webViewWrapper.getProgressBar().setProgress(newProgress);
                }
                super.onProgressChanged(webView, newProgress);
            }

            // The three openFileChooser overloads have no @Override. They all end up here, which
            // stores the single-Uri callback and opens the chooser.
            private void openFileChooser(ValueCallback<Uri> valueCallback) {
                Log.e("FileChooser", "运行方法 openFileChooser-1");
                mUploadCallbackBelow = valueCallback;
                takePhoto();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                Log.e("FileChooser", "运行方法 openFileChooser-2" + " (acceptType: " + acceptType + ")");
                openFileChooser(valueCallback);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                Log.e("FileChooser", "运行方法 openFileChooser-3" + " (acceptType: " + acceptType + "; capture: " + capture + ")");
                openFileChooser(valueCallback);
            }

            @Override
            public boolean onShowFileChooser(final WebView webView,
                                             final ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                Log.e("FileChooser", "运行方法 onShowFileChooser");
                // Stores the array callback. Returning true tells the WebView that the callback
                // will be answered later, from onActivityResult.
                mUploadCallbackAboveL = filePathCallback;
                takePhoto();
                return true;
            }

        });
        websettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存模式
        getSuiyitong(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first steps back through web history. Only when there is none does it
        // finish, and it first calls MainActivity.stat when this activity is the task root.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webViewWrapper.getWebView().canGoBack()) {
            webViewWrapper.getWebView().goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isTaskRoot()) {
                MainActivity.stat(mContext);
                finish();
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // The on-screen back button follows the same rule as the back key.
                if (webViewWrapper.getWebView().canGoBack()) {
                    webViewWrapper.getWebView().goBack();
                } else {
                    if (isTaskRoot()) {
                        MainActivity.stat(mContext);
                        finish();
                    } else {
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * 获取隧e通连接信息
     */
    public void getSuiyitong(boolean force) {
        // The saved user is read from stored preferences, with a new UserInfo used as the default.
        UserInfo userInfo = SpOpe.querySp("user", new UserInfo());
        String userName = userInfo.getPhone();
        String token = userInfo.getAccessToken();
        // With an empty phone or token, nothing is requested and the page stays blank.
        if ("".equals(userName) || "".equals(token)) {
            return;
        }
        String appId = "YOUR_APP_ID";
        // The base address can come from the "etunnel.url" system property; because the path is
        // appended directly, the base must end with "/".
        String http = System.getProperty("etunnel.url", "https://api.example/") + "v1/epass/epass/url";
        Map<String, Object> map = new HashMap<>();
        map.put("username", userName);
        map.put("appId", appId);
        map.put("accessToken", token);
        // Sent as a JSON boolean: false for the first load in initData and true after the exit
        // link appears.
        map.put("force", force);
        final Gson gson = new Gson();
        // The body is the map serialised by Gson, with the keys username, appId, accessToken and
        // force.
        OkhttpUtilsses.SetOkhttpPostString(http, gson.toJson(map), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(EtunnelWebview.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    EtunnelBean etunnelBean = gson.fromJson(response, EtunnelBean.class);
                    // Only a status of 200 in the response body makes data the new URL to load.
                    // Any other status is shown as a toast, and any parse failure is caught and
                    // its message shown.
                    if (etunnelBean.getStatus() == 200) {
                        //获取现有href
                        String data = etunnelBean.getData();
                        URL = data;
                        currentUrl = URL;
                        //加载WebView
                        webViewWrapper.loadUrl(URL);
                    } else {
                        Toast.makeText(EtunnelWebview.this, "" + etunnelBean.getStatus(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(EtunnelWebview.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the chooser's result is handled. If neither callback is waiting, an error toast is
        // shown.
        if (requestCode == REQUEST_CODE) {
            if (this.mUploadCallbackBelow != null) {
                chooseBelow(resultCode, data);
            } else if (this.mUploadCallbackAboveL != null) {
                chooseAbove(resultCode, data);
            } else {
                Toast.makeText(EtunnelWebview.this, "发生错误", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 通过拍照或相册获取图片
     */
    private void takePhoto() {
        // The photo path is in the shared Pictures directory, with a name built from the current
        // time, as "IMG_" plus the formatted time plus ".jpg".
        String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES
                + File.separator;
        String filename = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        imageUri = Uri.fromFile(new File(path + filename));
        // The camera intent writes straight to imageUri. The chooser wraps the gallery pick and
        // adds the camera as an extra first option, so the user sees both choices.
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent chooserIntent = Intent.createChooser(i, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});
        startActivityForResult(chooserIntent, REQUEST_CODE);
    }

    /**
     * openFileChooser方式的回调
     */
    private void chooseBelow(int resultCode, Intent data) {
        Log.e("FileChooser", "返回调用方法--chooseBelow");
        // On success the media scan is requested first. A result carrying a Uri means a gallery
        // pick; no data, or data without a Uri, means a camera shot, so imageUri is returned
        // instead.
        if (Activity.RESULT_OK == resultCode) {
            updatePhotos();
            if (data != null) {
                // 这里是针对从文件中选图片的处理
                Uri result = data.getData();
                if (result != null) {
                    Log.e("FileChooser", "系统返回URI：" + result.toString());
                    this.mUploadCallbackBelow.onReceiveValue(result);
                } else {
                    this.mUploadCallbackBelow.onReceiveValue(imageUri);
                }

            } else {
                //这里是处理拍照方式
                Log.e("FileChooser", "自定义结果：" + imageUri.toString());
                this.mUploadCallbackBelow.onReceiveValue(imageUri);
            }
        } else {
            // On cancel, null is still delivered, so the page's upload request is always
            // completed.
            this.mUploadCallbackBelow.onReceiveValue(null);
        }
        // Cleared so that the next result is sent to the correct callback.
        this.mUploadCallbackBelow = null;
    }

    /**
     * onShowFileChooser方式的回调
     */
    private void chooseAbove(int resultCode, Intent data) {
        Log.e("FileChooser", "返回调用方法--chooseAbove");
        if (Activity.RESULT_OK == resultCode) {
            updatePhotos();
            if (data != null) {
                // 这里是针对从文件中选图片的处理
                Uri result = data.getData();
                if (result != null) {
                    // The array callback needs a Uri array, so the single picked Uri is wrapped in
                    // one.
                    Uri AResult[] = {result};
                    for (Uri uri : AResult) {
                        Log.e("FileChooser", "系统返回URI：" + uri.toString());
                    }
                    this.mUploadCallbackAboveL.onReceiveValue(AResult);
                } else {
                    this.mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
                }

            } else {
                //这里是处理拍照方式
                Log.e("FileChooser", "自定义结果：" + imageUri.toString());
                this.mUploadCallbackAboveL.onReceiveValue(
                        new Uri[]{imageUri});
            }
        } else {
            this.mUploadCallbackAboveL.onReceiveValue(null);
        }
        // Cleared for the same reason as in chooseBelow.
        this.mUploadCallbackAboveL = null;
    }

    /**
     * 更新相册
     */
    private void updatePhotos() {
        //更新相册
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Asks the media scanner to index imageUri so that a captured photo shows up in the
        // gallery.
        intent.setData(imageUri);
        sendBroadcast(intent);
    }
}
