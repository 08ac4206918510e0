/*
 * A base screen for web pages whose address must first be fetched. initData applies the web
 * settings and then calls the subclass's load, which goes through WaterAtPresenter. The
 * IWaterAtView callbacks close the loop: onRefresh loads the page, onShowErrorInfo shows the retry
 * panel, and goIDCardPage opens identity entry. Subclasses supply only load and may override
 * onRefreshSocial.
 */
package com.lorvoza.app.payment.module.webpay;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.module.personal.card.IDCardActivity;
import com.lorvoza.app.payment.module.webpay.presenter.WaterAtPresenter;
import com.lorvoza.app.payment.module.webpay.view.IWaterAtView;
import com.lorvoza.app.payment.utils.ToastUtils;
import com.lorvoza.app.payment.widget.WebViewWrapper;

/**
 * 三方网页的共同部分：先向服务器取网址（load），取到后加载；取不到时显示 rlt_refresh，点击重试。
 * extra title 为标题，返回先后退网页，关闭直接退出
 */
public abstract class WebPayActivity extends BaseActivity<IWaterAtView, WaterAtPresenter>
        implements IWaterAtView, View.OnClickListener {

    RelativeLayout mRltRefresh;
    WebViewWrapper webViewWrapper;
    RelativeLayout titleHeader;
    RelativeLayout mRltclose;
    RelativeLayout mRlltBack;

    /**
     * 向服务器取网址，结果回到 onRefresh 或 onShowErrorInfo
     */
    abstract void load();

    @Override
    protected WaterAtPresenter createPresenter() {
        return new WaterAtPresenter(this, this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_web_pay;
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
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // load runs only after the settings are applied, so the page it leads to already has
        // JavaScript and DOM storage turned on.
        load();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Routed through onBackPressed, so the title's back control also steps back through the
        // page history first.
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
        switch (view.getId()) {
            case R.id.rlt_refresh:
                // The panel is hidden before the retry, so a second failure shows it again through
                // onShowErrorInfo.
                mRltRefresh.setVisibility(View.GONE);
                load();
                break;
            case R.id.rlt_close:
                finish();
                break;
        }
    }

    @Override
    public void onShowErrorInfo() {
        mRltRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void goIDCardPage() {
        // Opens the identity card screen without finishing this one, so back navigation from there
        // returns here.
        startActivity(new Intent(this, IDCardActivity.class));
    }

    @Override
    public void onRefresh(String url) {
        // Hiding the retry panel here also clears it after a retry that succeeds.
        mRltRefresh.setVisibility(View.GONE);
        webViewWrapper.loadUrl(url);
    }

    /**
     * Left empty, so only screens that override it, such as the one that builds a query from name
     * and id number, react to this callback.
     */
    @Override
    public void onRefreshSocial(String realName, String idNo) {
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
        // Errors show as a one-second toast and leave the retry panel as it is.
        ToastUtils.show(this, msg, 1000);
    }
}
