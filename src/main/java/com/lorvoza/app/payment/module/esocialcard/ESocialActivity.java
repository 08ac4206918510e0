/*
 * Screen that asks its presenter for ID card information when it opens and on each tap of the
 * refresh area, then reacts to the presenter's callbacks. An error shows the refresh area, a
 * missing card opens IDCardActivity, and a success hides the refresh area again. Progress appears
 * as a waiting dialog with an empty tip, and errors appear as toasts.
 */
package com.lorvoza.app.payment.module.esocialcard;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.module.esocialcard.presenter.ESocialAtPresenter;
import com.lorvoza.app.payment.module.esocialcard.view.ISocialAtView;
import com.lorvoza.app.payment.module.personal.card.IDCardActivity;
import com.lorvoza.app.payment.utils.ToastUtils;

/**
 * 电子社保卡：取身份证信息，再向服务器取社保卡签名
 */
public class ESocialActivity extends BaseActivity<ISocialAtView, ESocialAtPresenter> implements ISocialAtView, View.OnClickListener {

    @BindView(R.id.rlt_refresh)
    RelativeLayout mRltRefresh;

    @Override
    protected void setStatusBar() {
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        initStatusBar();
    }

    @Override
    public void initView() {
        super.initView();
        titleText.setText("电子社保卡");
    }

    @Override
    public void initData() {
        super.initData();
        // The first request is sent only after initView, so when the callbacks arrive mRltRefresh
        // is already bound.
        mPresenter.getIDCardInfo();
    }

    @Override
    @OnClick({R.id.rlt_refresh, R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_refresh:
                mPresenter.getIDCardInfo();
                break;
            case R.id.back:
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
        startActivity(new Intent(this, IDCardActivity.class));
    }

    /**
     * The signed parameters are not used further: the screen only leaves the error state.
     */
    @Override
    public void showSuccess(String result) {
        mRltRefresh.setVisibility(View.GONE);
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

    @Override
    protected ESocialAtPresenter createPresenter() {
        return new ESocialAtPresenter(this, this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_esocial;
    }
}
