/*
 * Drives the forgot-password screen. It validates the phone, SMS code and new password before
 * calling DataManager.forgetPassword, requests a verification code for the phone, and runs a
 * 60-second countdown on the code button after a code is sent. Both requests check the network
 * first, report problems through the view's showError, run on an IO thread with callbacks on the
 * main thread, and end when the activity is destroyed. addEditTextWatcher must be called once the
 * view is attached, so that typing an 11-character phone number moves focus to the code field.
 */
package com.lorvoza.app.payment.module.personal.password.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.base.ResponseBase;
import com.lorvoza.app.payment.base.manager.DataManager;
import com.lorvoza.app.payment.module.login.response.ResponseGetVerifyCode;
import com.lorvoza.app.payment.module.personal.password.ForgetPasswordActivity;
import com.lorvoza.app.payment.module.personal.password.view.IForgetPasswordAtView;
import com.lorvoza.app.payment.utils.NetworkUtils;
import com.lorvoza.app.payment.utils.ToastUtils;
import com.lorvoza.app.payment.utils.UIUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/****
 * 忘记密码Presenter
 */
public class ForgetPasswordAtPresenter extends BasePresenter<IForgetPasswordAtView> {

    private DataManager dataManager;
    /**
     * The same activity as mContext, kept to load the drawable and color resources for the code
     * button.
     */
    private Context context;

    public ForgetPasswordAtPresenter(LifecycleProvider<ActivityEvent> lifecycle, ForgetPasswordActivity context) {
        super(lifecycle, context);
        this.context = context;
        dataManager = DataManager.getInstance();
    }

    /**
     * 忘记密码接口
     */
    public void forgetPassword() {
        // Unlike the edit-password presenter, every error here, including no network, goes through
        // showError instead of a toast.
        if (!NetworkUtils.isNetAvailable(mContext)) {
            getView().showError(UIUtils.getString(R.string.error_net));
            return;
        }
        String username = getView().getEtPhoneView().getText().toString().trim();
        String sms_code = getView().getEtCodeView().getText().toString().trim();
        String newPwd = getView().getEtNewPwdView().getText().toString().trim();
        String newPwdConfirm = getView().getEtConfirmPwdView().getText().toString().trim();
        // Each failed check shows its message, focuses the offending field and returns; the order
        // is phone, code, new password, confirmation, and the mismatch check comes last.
        if (TextUtils.isEmpty(username)) {
            getView().showError(UIUtils.getString(R.string.phone_not_empty));
            getView().getEtPhoneView().requestFocus();
            return;
        }
        if (TextUtils.isEmpty(sms_code)) {
            getView().showError(UIUtils.getString(R.string.code_not_empty));
            getView().getEtCodeView().requestFocus();
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            getView().showError(UIUtils.getString(R.string.edit_pwd_new_not_empty));
            getView().getEtNewPwdView().requestFocus();
            return;
        }
        if (TextUtils.isEmpty(newPwdConfirm)) {
            getView().showError(UIUtils.getString(R.string.edit_pwd_confirm_not_empty));
            getView().getEtConfirmPwdView().requestFocus();
            return;
        }
        if (!newPwd.equals(newPwdConfirm)) {
            getView().showError(UIUtils.getString(R.string.pwd_confirm_error));
            getView().getEtConfirmPwdView().requestFocus();
            return;
        }
        // The progress dialog shown here is closed by onError or onComplete.
        getView().showProgressDialog();
        dataManager.forgetPassword(username, sms_code, newPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ResponseBase>() {
                    @Override
                    public void onNext(@NonNull ResponseBase responseBase) {
                        // Status 200 toasts success and finishes the activity; any other status
                        // shows the server message and leaves the form as filled.
                        if (responseBase.getStatus() == 200) {
                            ToastUtils.show(mContext, "找回密码成功", 1000);
                            mContext.finish();
                        } else {
                            getView().showError(responseBase.getMessage());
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
     * 获取验证码
     */
    public void getVerifyCode() {
        if (!NetworkUtils.isNetAvailable(mContext)) {
            getView().showError(UIUtils.getString(R.string.error_net));
            return;
        }
        // Only the phone number is validated before requesting a code, and no progress dialog is
        // shown for this request.
        String username = getView().getEtPhoneView().getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            getView().showError(UIUtils.getString(R.string.phone_not_empty));
            getView().getEtPhoneView().requestFocus();
            return;
        }
        // The literal "password" is passed as the second argument alongside the phone number.
        dataManager.getVerifyCode(username, "password")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ResponseGetVerifyCode>() {
                    @Override
                    public void onNext(@NonNull ResponseGetVerifyCode response) {
                        if (response.getStatus() == 200) {
                            response.getData().getTimestamp();
                            // Starts a 60000 ms countdown ticking every 1000 ms; the button shows
                            // the remaining whole seconds, so 42500 ms left shows 42s.
                            final MyCountDownTimer mc = new MyCountDownTimer(60 * 1000, 1000);
                            mc.start();
                            // The button background and white text are set when the countdown
                            // starts and set again by onFinish.
                            getView().getVerifyCodeView().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.authcode_tv_sendmg_bg));
                            getView().getVerifyCodeView().setTextColor(context.getResources().getColor(R.color.white));
                        } else {
                            // On a non-200 status no countdown starts, so the button stays
                            // clickable.
                            getView().showError(response.getMessage());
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
     * An inner, non-static class, so its callbacks can reach the presenter's getView() and
     * context; each instance drives the code button for one countdown.
     */
    private class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数，如60*1000表示60S
         *                          <p>
         *                          总计时长*1000
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick()， 1000表示1000毫秒，即1秒
         */
        MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Disabling the button on every tick keeps it unclickable for the whole countdown, and
         * integer division rounds the seconds down.
         */
        public void onTick(long millisUntilFinished) {
            getView().getVerifyCodeView().setClickable(false);
            getView().getVerifyCodeView().setText(millisUntilFinished / 1000 + "s");
        }

        /**
         * Restores the button label and makes it clickable again so a new code can be requested.
         */
        public void onFinish() {
            getView().getVerifyCodeView().setText("获取");
            getView().getVerifyCodeView().setClickable(true);
            getView().getVerifyCodeView().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.authcode_tv_sendmg_bg));
            getView().getVerifyCodeView().setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * 监听电话号码填写事件
     */
    private CharSequence temp;
    /**
     * The selection bounds are recorded on each change, and temp holds the text reported by the
     * last onTextChanged.
     */
    private int editStart;
    private int editEnd;
    TextWatcher mTextWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s;
        }

        // Runs after each edit; when the phone text reaches exactly 11 characters, focus jumps to
        // the code field, and pasting 11 characters at once triggers it too.
        public void afterTextChanged(Editable s) {
            editStart = getView().getEtPhoneView().getSelectionStart();
            editEnd = getView().getEtPhoneView().getSelectionEnd();
            if (temp.length() == 11) {
                getView().getEtCodeView().requestFocus();
            }
        }
    };

    /**
     * Empties the phone field and refocuses it; the watcher then sees a length of 0, so focus does
     * not move.
     */
    public void clearEditText() {
        getView().getEtPhoneView().setText("");
        getView().getEtPhoneView().requestFocus();
    }

    /**
     * Needs an attached view, since it calls getView() at once to register the phone watcher.
     */
    public void addEditTextWatcher() {
        getView().getEtPhoneView().addTextChangedListener(mTextWatcher);
        getView().getEtPhoneView().setOnFocusChangeListener((v, hasFocus) -> {
        });
    }

}
