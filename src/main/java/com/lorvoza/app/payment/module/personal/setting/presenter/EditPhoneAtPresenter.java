/*
 * Drives the change-phone screen. getVerifyCode checks the new number and asks the server for a
 * code, starting a 60-second countdown on the code button on success. editPhoneNumber submits the
 * number and code, then updates the stored user, broadcasts a refresh event and closes the
 * activity. A text watcher and a focus listener, installed by addEditTextWatcher, share the last
 * typed text through temp to show or hide the clear icon and to move focus to the code box.
 * Network results arrive on the main thread and are dropped once the activity is destroyed.
 */
package com.lorvoza.app.payment.module.personal.setting.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.base.ResponseBase;
import com.lorvoza.app.payment.base.manager.DataManager;
import com.lorvoza.app.payment.bean.DataRefreshEvent;
import com.lorvoza.app.payment.bean.UserInfo;
import com.lorvoza.app.payment.module.login.response.ResponseGetVerifyCode;
import com.lorvoza.app.payment.module.personal.setting.EditPhoneActivity;
import com.lorvoza.app.payment.module.personal.setting.view.IEditPhoneAtView;
import com.lorvoza.app.payment.utils.CommonUtils;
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

public class EditPhoneAtPresenter extends BasePresenter<IEditPhoneAtView> {
    /**
     * Shared singleton used for both network calls.
     */
    private DataManager dataManager;
    private Context context;
    /**
     * Latest phone text seen by onTextChanged; it stays null until the first edit, which is why
     * the focus listener checks for null.
     */
    private CharSequence temp;

    public EditPhoneAtPresenter(LifecycleProvider<ActivityEvent> provider, EditPhoneActivity context) {
        super(provider, context);
        this.context = context;
        dataManager = DataManager.getInstance();
    }

    //提交手机号修改
    public void editPhoneNumber() {
        // Returns before any validation when offline, so no progress dialog is shown in that case.
        if (!NetworkUtils.isNetAvailable(mContext)) {
            ToastUtils.show(mContext, UIUtils.getString(R.string.error_net), 1000);
            return;
        }
        final String phone = getView().getEtPhoneView().getText().toString().trim();
        String code = getView().getEtCodeView().getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            getView().showError(UIUtils.getString(R.string.phone_not_empty));
            getView().getEtPhoneView().requestFocus();
            return;
        }
        // Rejects only numbers shorter than 11 characters; for example, "1380013" (7 characters)
        // stops here. The stricter format check runs only when a code is requested.
        if(phone.length()<11){
            getView().showError(UIUtils.getString(R.string.phone_not_correct));
            getView().getEtPhoneView().requestFocus();
            return;
        }
        if (TextUtils.isEmpty(code)) {
            getView().showError(UIUtils.getString(R.string.code_not_empty));
            getView().getEtCodeView().requestFocus();
            return;
        }

        // The dialog shown here is hidden by onComplete or onError; a non-200 reply still reaches
        // onComplete.
        getView().showProgressDialog();
        dataManager.editPhoneNumber(phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ResponseBase>() {
                    @Override
                    public void onNext(@NonNull ResponseBase response) {
                        if (response.getStatus() == 200) {
                            ToastUtils.show(mContext, "修改成功", 1000);
                            // Read-modify-write of the stored user: only the phone is replaced, so
                            // the rest of the saved profile is kept.
                            UserInfo userInfo= (UserInfo) SpOpe.querySp("user",new UserInfo());
                            userInfo.setPhone(phone);
                            SpOpe.saveToSp("user",userInfo);
                            //信息修改成功发布事件
                            EventBus.getDefault().post(new DataRefreshEvent(3,3,"修改手机号","edit"));
                            // Finishing the activity ends the flow after a successful change.
                            mContext.finish();
                        } else {
                            ToastUtils.show(mContext, response.getMessage(), 1000);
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

    //清空手机框输入内容
    public void clearEditText() {
        getView().getEtPhoneView().setText("");
        getView().getEtPhoneView().requestFocus();
    }

    /**
     * 手机框输入变化
     */
    public void addEditTextWatcher() {
        // Must be called while the view is attached, since both listeners read views through
        // getView() each time they fire.
        getView().getEtPhoneView().addTextChangedListener(mTextWatcher);

        getView().getEtPhoneView().setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && temp != null && temp.length() > 0) {
                getView().getEditClear().setVisibility(View.VISIBLE);
            } else {
                getView().getEditClear().setVisibility(View.GONE);
            }
        });
    }

    //输入手机号变化
    TextWatcher mTextWatcher = new TextWatcher() {
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // onTextChanged runs before afterTextChanged for every edit, so temp is already set
            // when it is read below.
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = getView().getEtPhoneView().getSelectionStart();
            editEnd = getView().getEtPhoneView().getSelectionEnd();
            // The clear icon follows the text: it is visible while any character remains and gone
            // after the last one is deleted.
            if (temp.length() > 0) {
                getView().getEditClear().setVisibility(View.VISIBLE);
            } else {
                getView().getEditClear().setVisibility(View.GONE);
            }

            // Exactly 11 characters moves focus to the code box; typing a 12th does not refocus,
            // because the length no longer matches.
            if (temp.length() == 11) { //已经输入11位数字，获取验证码获得焦点
                getView().getEtCodeView().requestFocus();
            }

        }
    };

    //获取新手机号的验证码
    public void getVerifyCode() {
        if (!NetworkUtils.isNetAvailable(mContext)) {
            ToastUtils.show(mContext, UIUtils.getString(R.string.error_net), 1000);
            return;
        }
        String phone = getView().getEtPhoneView().getText().toString().trim();
        // Unlike editPhoneNumber, this path applies the full format check, so a number must pass
        // it before a code is sent.
        boolean isPhoneCorrect = CommonUtils.isChinaPhoneLegal(phone);
        if (!isPhoneCorrect) {
            getView().showError(UIUtils.getString(R.string.phone_format_error));
            getView().getEtPhoneView().requestFocus();
            return;
        }

        //判断与现在的手机号是否重复
        UserInfo userInfo= (UserInfo) SpOpe.querySp("user",new UserInfo());
        // Requesting a code for the number already stored is refused locally, without a network
        // call.
        if (userInfo.getPhone() != null && userInfo.getPhone().equals(phone)) {
            getView().showError("和当前手机号重复");
            return;
        }

        dataManager.getVerifyCode(phone, "profile")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ResponseGetVerifyCode>() {
                    @Override
                    public void onNext(@NonNull ResponseGetVerifyCode response) {
                        if (response.getStatus() == 200) {
                            response.getData().getTimestamp();

                            // Counts down 60000 ms in 1000 ms steps; the button text changes on
                            // each tick and is restored in onFinish.
                            MyCountDownTimer mCountDownTimer = new MyCountDownTimer(60000, 1000);
                            mCountDownTimer.start();

                            // Greys out the button while the countdown runs; onFinish restores the
                            // normal drawable and white text.
                            getView().getVerifyCodeView().setBackgroundColor(context.getResources().getColor(R.color.white));
                            getView().getVerifyCodeView().setTextColor(context.getResources().getColor(R.color.color9));
                        } else {
                            ToastUtils.show(mContext, response.getMessage(), 1000);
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
     * 定义一个倒计时的内部类
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling clicks on every tick keeps the button inactive for the whole countdown.
            getView().getVerifyCodeView().setClickable(false);
            // Integer division truncates the remaining time: with 42700 ms left, the button shows
            // 42.
            getView().getVerifyCodeView().setText(millisUntilFinished / 1000 + "s秒后重试");

        }

        @Override
        public void onFinish() {
            // Re-enables the button so the user can request another code.
            getView().getVerifyCodeView().setText("重新获取");
            getView().getVerifyCodeView().setClickable(true);
            getView().getVerifyCodeView().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_light_blue_normal));
            getView().getVerifyCodeView().setTextColor(context.getResources().getColor(R.color.white));
        }
    }
}
