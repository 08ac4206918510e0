/*
 * Entry screen that checks its preconditions, flattens the launching intent's data bundle into a
 * string map and hands it to one of two presenters, whose View callbacks it implements. Every
 * outcome (success, error or the user backing out) ends in one of BaseActivity's send-callback
 * helpers, using the receiver taken from the intent. showView relies on initData having already
 * stored the extras, and on the @FieldBinding presenters being set.
 */
package com.melnetec.sdk.android.yeahpay.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.melnetec.sdk.android.yeahpay.UPYeahPay;
import com.melnetec.sdk.android.yeahpay.bean.BaseBean;
import com.melnetec.sdk.android.yeahpay.bean.CashierBean;
import com.melnetec.sdk.android.yeahpay.bean.UserBean;
import com.melnetec.sdk.android.yeahpay.mvp.annotation.FieldBinding;
import com.melnetec.sdk.android.yeahpay.mvp.base.BaseActivity;
import com.melnetec.sdk.android.yeahpay.mvp.contract.Cashier;
import com.melnetec.sdk.android.yeahpay.mvp.contract.UserInfo;
import com.melnetec.sdk.android.yeahpay.mvp.presenter.CashierPresenter;
import com.melnetec.sdk.android.yeahpay.mvp.presenter.UserInfoPresenter;
import com.melnetec.sdk.android.yeahpay.util.DeviceUtil;
import com.melnetec.sdk.android.yeahpay.util.ResourceUtil;
import com.melnetec.sdk.android.yeahpay.util.ToastUtil;

import java.util.HashMap;

/**
 * 加载页：SDK的入口。
 * Reads enterFrom ("gotoHome" or "gotoPay"), data and receiver; once the SDK is initialised and the
 * network is up it asks the wallet for the user (gotoHome) or the cashier (gotoPay) with the data's
 * fields, showing the loading layout meanwhile. The outcome goes back to the app through the
 * receiver; back is the user's give-up.
 */
public class LoadingActivity extends BaseActivity implements UserInfo.View, Cashier.View {

    /**
     * Given to the callback helpers with every answer.
     */
    private static final String TAG = "LoadingActivity";

    @FieldBinding
    UserInfoPresenter userInfoPresenter;
    @FieldBinding
    CashierPresenter cashierPresenter;

    private String enterFrom;
    private Bundle data;
    private ResultReceiver receiver;

    @Override
    public int getLayoutId() {
        return ResourceUtil.getLayoutId(this, "yp_loading_layout");
    }

    @Override
    protected void initData() {
        // May be null; any value but "gotoPay" leads to the user info query.
        enterFrom = getIntent().getStringExtra("enterFrom");
        // May be null, in which case an empty map is sent.
        data = getIntent().getBundleExtra("data");
        receiver = getIntent().getParcelableExtra("receiver");
    }

    @Override
    protected void initView() {
        ImageView line = (ImageView) findViewById(ResourceUtil.getViewId(this, "iv_loading_line"));
        Animation animation = AnimationUtils.loadAnimation(this, ResourceUtil.getAnimId(this, "yp_loading_anim"));
        // Overrides any interpolator in the animation XML, so the line moves at a constant speed.
        animation.setInterpolator(new LinearInterpolator());
        line.startAnimation(animation);
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void showView() {
        // Each failed check returns at once, so no request is sent.
        if (!UPYeahPay.hasInit) {
            fail("请先在Application中实例化UPYeahPay");
            return;
        }
        if (!DeviceUtil.isNetworkAvailable(this)) {
            fail("网络错误");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        if (data != null) {
            // String.valueOf turns every value into text: an int 100 becomes "100" and a null
            // value becomes "null".
            for (String key : data.keySet()) {
                params.put(key, String.valueOf(data.get(key)));
            }
        }
        // The constant comes first, so a null enterFrom takes the user info branch.
        if ("gotoPay".equals(enterFrom)) {
            cashierPresenter.getCashier(this, params);
        } else {
            userInfoPresenter.getUserInfo(this, params);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; backing out only sends the failure.
        backButtonPressed();
    }

    @Override
    protected void backButtonPressed() {
        // The null message marks a give-up, as opposed to the errors fail() reports with a text.
        sendCallBackOnFailure(receiver, TAG, null);
    }

    /**
     * Shows why and answers the app with the failure.
     */
    private void fail(String msg) {
        // The same text is shown to the user and sent to the app.
        ToastUtil.showToast(this, msg);
        sendCallBackOnFailure(receiver, TAG, msg);
    }

    @Override
    public void getUserInfoError(BaseBean error) {
        // The error bean's resMessage becomes both the toast and the failure message.
        fail(error.getResMessage());
    }

    @Override
    public void getUserInfoSuccess(UserBean userBen) {
        // Only the bean's resMessage goes back, with RESULT_OK; the last argument is null.
        sendCallBackOnPay(receiver, TAG, Activity.RESULT_OK, userBen.getResMessage(), null);
    }

    @Override
    public void getCashierError(BaseBean error) {
        fail(error.getResMessage());
    }

    @Override
    public void getCashierSuccess(CashierBean cashierBean) {
        // Same answer as for user info, carrying the cashier bean's resMessage.
        sendCallBackOnPay(receiver, TAG, Activity.RESULT_OK, cashierBean.getResMessage(), null);
    }
}
