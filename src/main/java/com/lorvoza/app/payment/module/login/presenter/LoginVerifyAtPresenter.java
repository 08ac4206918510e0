/*
 * Drives the login screen that uses an SMS code. getVerifyCode requests a code for the entered
 * phone and, on success, starts a 60-second countdown on the send button. verifyCodeLogin checks
 * the phone and code, then sends them through DataManager. On a 200 response it stores the
 * completed UserInfo under "user", sets the static BaseActivity fields and routes by the source
 * string. Both requests run on the io scheduler with main-thread callbacks and are bound to the
 * activity's DESTROY event. A watcher on the phone field moves focus to the code field at eleven
 * characters.
 */
package com.lorvoza.app.payment.module.login.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.alibaba.fastjson.JSONObject;
import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.base.manager.DataManager;
import com.lorvoza.app.payment.bean.DataRefreshEvent;
import com.lorvoza.app.payment.bean.UserInfo;
import com.lorvoza.app.payment.module.home.e_tunnel.EtunnelWebview;
import com.lorvoza.app.payment.module.login.LoginVerifyCodeActivity;
import com.lorvoza.app.payment.module.login.response.ResponseGetVerifyCode;
import com.lorvoza.app.payment.module.login.response.ResponseLogin;
import com.lorvoza.app.payment.module.login.view.ILoginVerifyAtView;
import com.lorvoza.app.payment.utils.ActivityCollector;
import com.lorvoza.app.payment.utils.JsonUtils;
import com.lorvoza.app.payment.utils.NetworkUtils;
import com.lorvoza.app.payment.utils.SpOpe;
import com.lorvoza.app.payment.utils.UIUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class LoginVerifyAtPresenter extends BasePresenter<ILoginVerifyAtView> {

    private DataManager dataManager = DataManager.getInstance();
    /**
     * Keeps the constructor's activity as a plain Context. The success branch and MyCountDownTimer
     * use it to load drawable and colour resources.
     */
    private Context context;

    public LoginVerifyAtPresenter(LifecycleProvider<ActivityEvent> provider, LoginVerifyCodeActivity context) {
        super(provider, context);
        this.context = context;
    }


    /**
     * 获取验证码
     */
    public void getVerifyCode() {
        if (!NetworkUtils.isNetAvailable(mContext)) {
            getView().showError(UIUtils.getString(R.string.error_net));
            return;
        }
        String phone = getView().getEtPhoneView().getText().toString().trim();
        // Only emptiness is checked before requesting a code. The 11-character length check
        // applies only at login, so a short number is still sent here.
        if (TextUtils.isEmpty(phone)) {
            getView().showError(UIUtils.getString(R.string.phone_not_empty));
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
                            // The timer runs 60 000 ms with 1 000 ms steps, so the button counts
                            // down about once a second for a minute.
                            MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
                            myCountDownTimer.start();
                            // The send button gets the same background and white text that
                            // onFinish applies later.
                            getView().getVerifyCodeView().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.authcode_tv_sendmg_bg));
                            getView().getVerifyCodeView().setTextColor(context.getResources().getColor(R.color.white));
                        } else {
                            // On failure no timer starts, so the button keeps its label and stays
                            // clickable.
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
     * MyCountDownTimer is a non-static inner class, so each tick reaches the button through the
     * presenter's getView and context.
     */
    private class MyCountDownTimer extends CountDownTimer {

        private MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is turned off on every tick, so the button cannot be used again until
            // onFinish turns it back on.
            getView().getVerifyCodeView().setClickable(false);
            // Integer division drops the remainder: 42 500 ms left shows "42s".
            getView().getVerifyCodeView().setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Restores the button's label and clickability once the countdown ends.
            getView().getVerifyCodeView().setText("获取");
            getView().getVerifyCodeView().setClickable(true);
            getView().getVerifyCodeView().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.authcode_tv_sendmg_bg));
            getView().getVerifyCodeView().setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * 登录
     */
    public void verifyCodeLogin(String source) {
        if (!NetworkUtils.isNetAvailable(mContext)) {
            getView().showError(UIUtils.getString(R.string.error_net));
            return;
        }
        // Both values are read once here; the observer captures the same strings it later stores.
        String phone = getView().getEtPhoneView().getText().toString().trim();
        String verifyCode = getView().getEtCodeView().getText().toString().trim();
        // Checks run in order: empty phone, then phone shorter than 11 characters, then empty
        // code. The first failure focuses its field and returns before the progress dialog opens.
        if (TextUtils.isEmpty(phone)) {
            getView().showError(UIUtils.getString(R.string.phone_not_empty));
            getView().getEtPhoneView().requestFocus();
            return;
        } else if (phone.length() < 11) {
            getView().showError(UIUtils.getString(R.string.phone_not_correct));
            getView().getEtPhoneView().requestFocus();
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            getView().showError(UIUtils.getString(R.string.code_not_empty));
            getView().getEtCodeView().requestFocus();
            return;
        }
        getView().showProgressDialog();
        dataManager.verifyCodeLogin(phone, verifyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ResponseLogin>() {
                    @Override
                    public void onNext(@NonNull ResponseLogin responseLogin) {
                        if (responseLogin.getStatus() == 200) {
                            // No password is set on this path; only the phone, login flag, tokens
                            // and avatar are added to the server's record.
                            UserInfo userInfo = responseLogin.getData();
                            userInfo.setLogin(true);
                            userInfo.setPhone(phone);
                            userInfo.setAccessToken(responseLogin.getAccessToken());
                            userInfo.setAppId(responseLogin.getAppId());
                            String userAvatar = userInfo.getUserAvatar();
                            // The response must carry a non-null avatar for startsWith. A value
                            // starting with http keeps only the text after its first .cn, or
                            // otherwise after its first .com.
                            if (userAvatar.startsWith("http")) {
                                if (userAvatar.contains(".cn")) {
                                    userAvatar = userAvatar.split("\\.cn", 2)[1];
                                } else if (userAvatar.contains(".com")) {
                                    userAvatar = userAvatar.split("\\.com", 2)[1];
                                }
                            }
                            userInfo.setUserAvatar(userAvatar);
                            SpOpe.saveToSp("user", userInfo);
                            // The id and token go into static BaseActivity fields before
                            // navigation, so they are set by the time screens close.
                            BaseActivity.userId = userInfo.getUserId();
                            BaseActivity.accessToken = userInfo.getAccessToken();
                            gotoMainActivity(source);
                        } else {
                            // Server failures show through showError, and onComplete then hides
                            // the dialog.
                            getView().showError(responseLogin.getMessage());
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
     * 从本地json中获取用户信息
     */
    private void loginFromLocalJson(String phone, String source) {
        // Builds the logged-in record from the bundled "json/login_password" resource, cutting the
        // avatar in the same way as the network path. It hides the progress dialog itself because
        // no observer runs.
        String json = JsonUtils.getJson(mContext, "json/login_password");
        ResponseLogin responseLogin = JSONObject.parseObject(json, ResponseLogin.class);
        UserInfo userInfo = responseLogin.getData();
        userInfo.setLogin(true);
        userInfo.setAccessToken(responseLogin.getAccessToken());
        userInfo.setAppId(responseLogin.getAppId());
        userInfo.setPhone(phone);
        String userAvatar = userInfo.getUserAvatar();
        if (userAvatar.startsWith("http")) {
            if (userAvatar.contains(".cn")) {
                userAvatar = userAvatar.split("\\.cn", 2)[1];
            } else if (userAvatar.contains(".com")) {
                userAvatar = userAvatar.split("\\.com", 2)[1];
            }
        }
        userInfo.setUserAvatar(userAvatar);
        SpOpe.saveToSp("user", userInfo);
        BaseActivity.userId = userInfo.getUserId();
        BaseActivity.accessToken = userInfo.getAccessToken();
        getView().hideProgressDialog();
        gotoMainActivity(source);
    }


    /**
     * 清除Phone
     */
    public void clearEditText() {
        // Setting empty text triggers the watcher with length 0, so focus stays with the phone
        // field, which this line then focuses.
        getView().getEtPhoneView().setText("");
        getView().getEtPhoneView().requestFocus();
    }

    /**
     * EditText监听器
     */
    public void addEditTextWatcher() {
        // The focus listener set next does nothing when focus changes.
        getView().getEtPhoneView().addTextChangedListener(mTextWatcher);
        getView().getEtPhoneView().setOnFocusChangeListener((v, hasFocus) -> {
        });
    }

    /**
     * The latest phone text from onTextChanged, read by afterTextChanged for the same edit.
     */
    private CharSequence temp;

    TextWatcher mTextWatcher = new TextWatcher() {
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = getView().getEtPhoneView().getSelectionStart();
            editEnd = getView().getEtPhoneView().getSelectionEnd();
            // An exact length of 11 moves focus to the code field. Typing the eleventh digit
            // jumps; longer pasted text does not.
            if (temp.length() == 11) {
                getView().getEtCodeView().requestFocus();
            }
        }
    };

    private void gotoMainActivity(String source) {
        // The refresh event is posted before any branch runs, so listeners receive it whichever
        // screens close.
        EventBus.getDefault().post(new DataRefreshEvent(0, 0, "登录刷新", "login"));// 通知其它页面刷新数据
        if (source == null) {
            ActivityCollector.finishAll();
            return;
        }
        // For "guide", the web view is started with from=guide before finishAll; a null or unknown
        // source just closes every tracked activity.
        if (source.equals("guide")) {// 来自规范界面
            Bundle bundle = new Bundle();
            bundle.putString("from", "guide");
            EtunnelWebview.start(mContext, bundle);
            ActivityCollector.finishAll();
        } else if (source.equals("buy")) {// 来自购买界面
            // For "buy", only this screen finishes, handing result code 400 back to its caller.
            mContext.setResult(400);
            mContext.finish();
        } else {
            ActivityCollector.finishAll();
        }
    }
}
