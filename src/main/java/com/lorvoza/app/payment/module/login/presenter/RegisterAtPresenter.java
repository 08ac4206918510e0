/*
 * Drives the registration screen: it reads the phone, code and two password fields from
 * IRegisterAtView, validates them, and calls DataManager to request a verification code or to
 * register. Both requests run on the io scheduler, deliver on the main thread and are dropped once
 * the activity reaches DESTROY. A successful registration completes the returned UserInfo, stores
 * it through SpOpe and in static BaseActivity fields, posts a refresh event and leaves the screen
 * according to the caller's origin. A text watcher moves focus to the code field once 11
 * characters are typed, and a 60-second timer locks the code label after a code is sent.
 */
package com.lorvoza.app.payment.module.login.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.base.manager.DataManager;
import com.lorvoza.app.payment.bean.DataRefreshEvent;
import com.lorvoza.app.payment.bean.UserInfo;
import com.lorvoza.app.payment.module.home.e_tunnel.EtunnelWebview;
import com.lorvoza.app.payment.module.login.RegisterActivity;
import com.lorvoza.app.payment.module.login.response.ResponseGetVerifyCode;
import com.lorvoza.app.payment.module.login.response.ResponseLogin;
import com.lorvoza.app.payment.module.login.view.IRegisterAtView;
import com.lorvoza.app.payment.utils.ActivityCollector;
import com.lorvoza.app.payment.utils.MD5Utils;
import com.lorvoza.app.payment.utils.NetworkUtils;
import com.lorvoza.app.payment.utils.SpOpe;
import com.lorvoza.app.payment.utils.ToastUtils;
import com.lorvoza.app.payment.utils.UIUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class RegisterAtPresenter extends BasePresenter<IRegisterAtView> {

    private DataManager dataManager;
    private Context context;
    /**
     * Last text of the phone field, captured by the watcher in onTextChanged and read in
     * afterTextChanged, which runs after it for the same edit.
     */
    private CharSequence temp;

    public RegisterAtPresenter(LifecycleProvider<ActivityEvent> provider, RegisterActivity activity) {
        super(provider, activity);
        this.context = activity;
        dataManager = DataManager.getInstance();
    }

    /**
     * Validates in the order phone, code, new password, confirmation, then equality of the two
     * passwords; the first failure shows its message, focuses that field and returns without any
     * request. from selects where gotoMainActivity navigates after success.
     */
    public void registerUserInfo(String from) {
        if (!NetworkUtils.isNetAvailable(mContext)) {
            getView().showError(UIUtils.getString(R.string.error_net));
            return;
        }

        // phone and pwdConfirm are final because the anonymous observer below reads them when the
        // response arrives.
        final String phone = getView().getEtPhoneView().getText().toString().trim();
        String code = getView().getEtCodeView().getText().toString().trim();
        String pwd = getView().getEtNewPwdView().getText().toString().trim();
        final String pwdConfirm = getView().getEtConfirmPwdView().getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            getView().showError(UIUtils.getString(R.string.phone_not_empty));
            getView().getEtPhoneView().requestFocus();
            return;
        }

        if (TextUtils.isEmpty(code)) {
            getView().showError(UIUtils.getString(R.string.code_not_empty));
            getView().getEtCodeView().requestFocus();
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            getView().showError(UIUtils.getString(R.string.edit_pwd_new_not_empty));
            getView().getEtNewPwdView().requestFocus();
            return;
        }

        if (TextUtils.isEmpty(pwdConfirm)) {
            getView().showError(UIUtils.getString(R.string.edit_pwd_confirm_not_empty));
            getView().getEtConfirmPwdView().requestFocus();
            return;
        }

        if (!pwd.equals(pwdConfirm)) {
            getView().showError(UIUtils.getString(R.string.pwd_confirm_error));
            getView().getEtConfirmPwdView().requestFocus();
            return;
        }

        // The dialog shown here is hidden by onComplete after a response or by onError on failure.
        getView().showProgressDialog();
        dataManager.registerUserInfo(phone, code, pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ResponseLogin>() {
                    @Override
                    public void onNext(@NonNull ResponseLogin responseLogin) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Only status 200 counts as success; any other status shows the server
                        // message in a toast and leaves the form as it is.
                        if (responseLogin.getStatus() == 200) {
                            UserInfo userInfo = responseLogin.getData();
                            // The server's UserInfo is completed with locally known values: the
                            // confirmed password passed through MD5Utils.decode32, the entered
                            // phone, and the token and app id carried beside the data.
                            userInfo.setLogin(true);
                            userInfo.setPassword(MD5Utils.decode32(pwdConfirm));
                            userInfo.setPhone(phone);
                            userInfo.setAccessToken(responseLogin.getAccessToken());
                            userInfo.setAppId(responseLogin.getAppId());

                            // An avatar value starting with http is cut to the part after the
                            // first ".cn", or failing that the first ".com", so an address whose
                            // host ends in .cn followed by /img/a.png leaves /img/a.png. ".cn" is
                            // tested first, so a value holding both is cut at ".cn"; other values
                            // are kept unchanged.
                            String userAvater = userInfo.getUserAvatar();
                            if (userAvater.startsWith("http")) {
                                if (userAvater.contains(".cn")) {
                                    userAvater = userAvater.split("\\.cn", 2)[1];
                                } else if (userAvater.contains(".com")) {
                                    userAvater = userAvater.split("\\.com", 2)[1];
                                }
                            }
                            userInfo.setUserAvatar(userAvater);

                            // The same object is saved under both the "user" and "user_log" keys.
                            SpOpe.saveToSp("user", userInfo); // 保存到SP
                            SpOpe.saveToSp("user_log", userInfo);
                            // Static fields make the new user id and token readable by other code
                            // without loading them from storage.
                            BaseActivity.userId = userInfo.getUserId();
                            BaseActivity.accessToken = userInfo.getAccessToken();

                            gotoMainActivity(from);
                        } else {
                            ToastUtils.show(mContext, responseLogin.getMessage(), 1000);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        getView().showError(e.getMessage());
                        getView().hideProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        getView().hideProgressDialog();
                    }
                });

    }


    /**
     * Requests a code for the typed phone with purpose "login"; on status 200 it starts a
     * 60-second countdown and restyles the code label, otherwise it shows the server message.
     */
    public void getVerifyCode() {
        if (!NetworkUtils.isNetAvailable(mContext)) {
            getView().showError(UIUtils.getString(R.string.error_net));
            return;
        }

        String phone = getView().getEtPhoneView().getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            getView().showError(UIUtils.getString(R.string.phone_not_empty));
            getView().getEtPhoneView().requestFocus();
            return;
        }

        dataManager.getVerifyCode(phone, "login")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ResponseGetVerifyCode>() {
                    @Override
                    public void onNext(@NonNull ResponseGetVerifyCode responseGetVerifyCode) {
                        if (responseGetVerifyCode.getStatus() == 200) {
                            responseGetVerifyCode.getData().getTimestamp();

                            // 60000 ms in total with 1000 ms ticks gives about 60 onTick calls,
                            // each keeping the label unclickable.
                            MyCountDownTimer downTimer = new MyCountDownTimer(60000, 1000);
                            downTimer.start();
                            getView().getVerifyCodeView().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.authcode_tv_sendmg_bg));
                            getView().getVerifyCodeView().setTextColor(context.getResources().getColor(R.color.white));
                        } else {
                            getView().showError(responseGetVerifyCode.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        getView().showError(e.getMessage());
                        getView().hideProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        getView().hideProgressDialog();
                    }
                });

    }

    /**
     * Empties the phone field and returns focus to it.
     */
    public void clearEditText(){
        getView().getEtPhoneView().setText("");
        getView().getEtPhoneView().requestFocus();
    }

    /**
     * Attaches mTextWatcher to the phone field; addTextChangedListener adds rather than replaces,
     * so each call adds another watcher.
     */
    public void addEditTextWatcher(){
        getView().getEtPhoneView().addTextChangedListener(mTextWatcher);
        getView().getEtPhoneView().setOnFocusChangeListener((v, hasFocus) -> {
        });
    }

    private int editStart;
    private int editEnd;
    /**
     * Moves focus to the code field as soon as the phone field holds exactly 11 characters; a 12th
     * character does not move it. It also records the cursor selection in editStart and editEnd.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = getView().getEtPhoneView().getSelectionStart();
            editEnd = getView().getEtPhoneView().getSelectionEnd();
            if (temp.length()==11){
                getView().getEtCodeView().requestFocus();
            }
        }
    };

    /**
     * 验证码倒计时
     */
    private class MyCountDownTimer extends CountDownTimer {
        private MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Integer division truncates, so 4500 ms remaining shows "4s".
         */
        @Override
        public void onTick(long millisUntilFinished) {
            getView().getVerifyCodeView().setClickable(false);
            getView().getVerifyCodeView().setText(millisUntilFinished / 1000+"s");
        }

        /**
         * Restores the label text "获取" and clickability, and reapplies the background and white
         * text set when the code was sent.
         */
        @Override
        public void onFinish() {
            getView().getVerifyCodeView().setText("获取");
            getView().getVerifyCodeView().setClickable(true);
            getView().getVerifyCodeView().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.authcode_tv_sendmg_bg));
            getView().getVerifyCodeView().setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * Posts a DataRefreshEvent tagged "login" before navigating. A null or unrecognized from
     * finishes the activities tracked by ActivityCollector; "guide" first opens EtunnelWebview
     * with from set to guide and then calls finishAll; "buy" sets result code 400 and finishes
     * only this screen, so the screen that opened it receives 400.
     */
    private void gotoMainActivity(String from) {
        EventBus.getDefault().post(new DataRefreshEvent(0, 0, "登录刷新", "login"));
        if (from == null) {
            ActivityCollector.finishAll();
        } else {
            if (from.equals("guide")) {
                Bundle bundle = new Bundle();
                bundle.putString("from", "guide");
                EtunnelWebview.start(mContext, bundle);
                ActivityCollector.finishAll();
            } else if (from.equals("buy")) {
                mContext.setResult(400);
                mContext.finish();
            } else {
                ActivityCollector.finishAll();
            }
        }
    }

}
