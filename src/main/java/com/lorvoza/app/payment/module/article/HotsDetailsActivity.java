/*
 * Shows a hot-sale item's details through the IHotsDetailsAtView interface paired with
 * HotsDetailsAtPresenter. init reads the "feedId" extra, createPresenter builds the presenter with
 * this activity, and initData asks the presenter to fetch the details for that id. The activity
 * exposes its title view, details text view and web wrapper through interface getters. It also
 * puts the waiting dialog and error toasts behind the interface's show and hide calls.
 */
package com.lorvoza.app.payment.module.article;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.module.article.presenter.HotsDetailsAtPresenter;
import com.lorvoza.app.payment.module.article.view.IHotsDetailsAtView;
import com.lorvoza.app.payment.utils.ToastUtils;
import com.lorvoza.app.payment.widget.WebViewWrapper;

/**
 * 热卖详情
 */
public class HotsDetailsActivity extends BaseActivity<IHotsDetailsAtView, HotsDetailsAtPresenter>
        implements IHotsDetailsAtView, View.OnClickListener {
    @BindView(R.id.hots_details)
    TextView textDetails;
    @BindView(R.id.hots_webViewWrapper)
    WebViewWrapper webViewWrapper;

    private String feedId;

    @Override
    public void init() {
        super.init();
        // No check here: a missing extra leaves feedId null, and that null is passed to the
        // presenter unchanged.
        feedId = getIntent().getStringExtra("feedId");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_hots_details;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        initStatusBar();
    }

    @Override
    protected HotsDetailsAtPresenter createPresenter() {
        // The activity is passed in both argument positions.
        return new HotsDetailsAtPresenter(this, this);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        // Uses the feedId that init read from the intent.
        mPresenter.getHotsDetails(feedId);
    }

    @Override
    public TextView getTitleView() {
        return titleText;
    }

    @Override
    public TextView getDetailsTextView() {
        return textDetails;
    }

    @Override
    public WebViewWrapper getWebViewWrapper() {
        return webViewWrapper;
    }

    @Override
    public void showProgressDialog() {
        // Shown with an empty message.
        showWaitingDialog("", true);
    }

    @Override
    public void hideProgressDialog() {
        hideWaitingDialog();
    }

    @Override
    public void showError(String msg) {
        // The error text from the presenter is shown as a toast for 1000 ms.
        ToastUtils.show(HotsDetailsActivity.this, msg, 1000);
    }

    @OnClick({R.id.back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

}
