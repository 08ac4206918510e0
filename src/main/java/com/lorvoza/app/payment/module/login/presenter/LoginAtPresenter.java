/*
 * Handles phone-and-password sign-in. passwordLogin checks the two input fields and sends them
 * through DataManager on the io scheduler, bound to the activity's DESTROY event. On a 200
 * response it completes the returned UserInfo with the login flag, phone, tokens and an avatar cut
 * to its path. It saves that record under both "user" and "user_log" and copies the user id and
 * token into static BaseActivity fields. It then hands over to gotoMainActivity, which posts a
 * login refresh event and closes screens according to the source string. A TextWatcher on the
 * phone field moves focus to the password field once the phone text reaches eleven characters.
 */
package com.lorvoza.app.payment.module.login.presenter;

import android.os.Bundle;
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
import com.lorvoza.app.payment.module.login.LoginPasswordActivity;
import com.lorvoza.app.payment.module.login.response.ResponseLogin;
import com.lorvoza.app.payment.module.login.view.ILoginAtView;
import com.lorvoza.app.payment.utils.ActivityCollector;
import com.lorvoza.app.payment.utils.JsonUtils;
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

public class LoginAtPresenter extends BasePresenter<ILoginAtView> {

    private DataManager dataManager = DataManager.getInstance();

    public LoginAtPresenter(LifecycleProvider<ActivityEvent> provider, LoginPasswordActivity context) {
        super(provider, context);
    }

    public void passwordLogin(String verifyCode, String source) {
        // Failures here use the view's showError rather than a toast, and they return before any
        // progress dialog opens.
        if (!NetworkUtils.isNetAvailable(mContext)) {
            getView().showError(UIUtils.getString(R.string.error_net));
            return;
        }
        String phone = getView().getEtPhone().getText().toString().trim();
        String pwd = getView().getEtPwd().getText().toString().trim();
        // Checks run in order: empty phone, then phone shorter than 11 characters, then empty
        // password. The first failure focuses its field and stops. A phone longer than 11
        // characters passes.
        if (TextUtils.isEmpty(phone)) {
            getView().showError(UIUtils.getString(R.string.phone_not_empty));
            getView().getEtPhone().requestFocus();
            return;
        } else if (phone.length() < 11) {
            getView().showError(UIUtils.getString(R.string.phone_not_correct));
            getView().getEtPhone().requestFocus();
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            getView().showError(UIUtils.getString(R.string.password_not_empty));
            getView().getEtPwd().requestFocus();
            return;
        }
        getView().showProgressDialog();
        // The observer captures phone and pwd, so the values sent are the same trimmed strings
        // later stored in the record.
        dataManager.passwordLogin(phone, pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ResponseLogin>() {
                    @Override
                    public void onNext(@NonNull ResponseLogin responseLogin) {
                        if (responseLogin.getStatus() == 200) {
                            UserInfo data = responseLogin.getData();
                            data.setLogin(true);
                            // The stored password is the result of MD5Utils.decode32 on the
                            // trimmed input, not the typed text itself.
                            data.setPassword(MD5Utils.decode32(pwd));
                            data.setPhone(phone);
                            data.setAccessToken(responseLogin.getAccessToken());
                            data.setAppId(responseLogin.getAppId());
                            String userAvatar = data.getUserAvatar();
                            // The response must carry a non-null avatar, since startsWith is
                            // called on it directly. Only values starting with http are cut: first
                            // at .cn, otherwise at .com, keeping the text after the first match.
                            if (userAvatar.startsWith("http")) {
                                if (userAvatar.contains(".cn")) {
                                    userAvatar = userAvatar.split("\\.cn", 2)[1];
                                } else if (userAvatar.contains(".com")) {
                                    userAvatar = userAvatar.split("\\.com", 2)[1];
                                }
                            }
                            data.setUserAvatar(userAvatar);
                            SpOpe.saveToSp("user", data);
                            SpOpe.saveToSp("user_log", data);
                            // Both static fields are set before gotoMainActivity runs, so they are
                            // already in place when any screen is closed or the web view opens.
                            BaseActivity.userId = data.getUserId();
                            BaseActivity.accessToken = data.getAccessToken();
                            gotoMainActivity(source);
                        } else {
                            // On a non-200 status the server message is toasted and nothing is
                            // saved; onComplete still hides the dialog.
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
     * 从本地json中获取用户信息
     */
    private void loginFromLocalJson(String pwd, String phone, String source) {
        // Builds the same logged-in record from the bundled "json/login_password" resource instead
        // of the network, parsed with fastjson. No observer runs on this path, so the method hides
        // the progress dialog itself before navigating. The avatar is stored exactly as parsed.
        String json = JsonUtils.getJson(mContext, "json/login_password");
        ResponseLogin responseLogin = JSONObject.parseObject(json, ResponseLogin.class);
        UserInfo data = responseLogin.getData();
        data.setLogin(true);
        data.setAccessToken(responseLogin.getAccessToken());
        data.setAppId(responseLogin.getAppId());
        data.setPassword(MD5Utils.decode32(pwd));
        data.setPhone(phone);
        SpOpe.saveToSp("user", data);
        SpOpe.saveToSp("user_log", data);
        BaseActivity.userId = data.getUserId();
        BaseActivity.accessToken = data.getAccessToken();
        getView().hideProgressDialog();
        gotoMainActivity(source);
    }


    /**
     * 清除Phone
     */
    public void clearEditText() {
        // Setting empty text triggers the watcher with length 0, so focus is not moved, and this
        // line then puts it back on the phone field.
        getView().getEtPhone().setText("");
        getView().getEtPhone().requestFocus();
    }

    public void addEditTextWatcher() {
        getView().getEtPhone().addTextChangedListener(mTextWatcher);
        getView().getEtPhone().setOnFocusChangeListener((v, hasFocus) -> {
        });
    }

    /**
     * Holds the latest text seen by onTextChanged so that afterTextChanged, which follows it for
     * the same edit, can check its length.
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
            editStart = getView().getEtPhone().getSelectionStart();
            editEnd = getView().getEtPhone().getSelectionEnd();
            // Only an exact length of 11 moves focus. For example, typing the eleventh digit jumps
            // to the password field, but pasting twelve characters does not.
            if (temp.length() == 11) {
                getView().getEtPwd().requestFocus();
            }
        }
    };

    private void gotoMainActivity(String source) {
        // The event is posted before any screen closes, so listeners get it on every branch below,
        // including the "buy" branch that keeps other screens open.
        EventBus.getDefault().post(new DataRefreshEvent(0, 0, "登录刷新", "login"));// 通知其它页面刷新数据
        // A null source closes every activity tracked by ActivityCollector.
        if (source == null) {
            ActivityCollector.finishAll();
            return;
        }
        if (source.equals("guide")) {// 来自规范界面
            // For "guide", EtunnelWebview is started with from=guide, and this happens before
            // finishAll is called.
            Bundle bundle = new Bundle();
            bundle.putString("from", "guide");
            EtunnelWebview.start(mContext, bundle);
            ActivityCollector.finishAll();
        } else if (source.equals("buy")) {// 来自购买界面
            // For "buy", only this login screen closes, returning result code 400 to the screen
            // that started it.
            mContext.setResult(400);
            mContext.finish();
        } else {
            ActivityCollector.finishAll();
        }
    }

}
