/*
 * Validates the change-password and set-password forms of EditPasswordActivity and sends them
 * through DataManager. Each method checks the network first, reads and trims the view's fields,
 * and stops on the first empty or mismatched input. It then shows a progress dialog and subscribes
 * to the request on an IO thread, with results delivered on the main thread. The subscription ends
 * at the activity's DESTROY event; status 200 counts as success, and any other status shows the
 * server message.
 */
package com.lorvoza.app.payment.module.personal.password.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.base.ResponseBase;
import com.lorvoza.app.payment.base.manager.DataManager;
import com.lorvoza.app.payment.bean.UserInfo;
import com.lorvoza.app.payment.module.personal.FinishShowActivity;
import com.lorvoza.app.payment.module.personal.password.EditPasswordActivity;
import com.lorvoza.app.payment.module.personal.password.view.IEditPasswordAtView;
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

public class EditPasswordAtPresenter extends BasePresenter<IEditPasswordAtView> {

    /**
     * Obtained from DataManager.getInstance() in the constructor and used for both requests.
     */
    private DataManager dataManager;

    public EditPasswordAtPresenter(LifecycleProvider<ActivityEvent> lifecycle,EditPasswordActivity context) {
        super(lifecycle,context);
        dataManager = DataManager.getInstance();
    }

    /**
     * 密码修改方法
     */
    public void editPassword() {
        // The network is checked before any input is read, so an offline user sees only the
        // network toast even with empty fields.
        if (!NetworkUtils.isNetAvailable(mContext)) {
            ToastUtils.show(mContext, UIUtils.getString(R.string.error_net), 1000);
            return;
        }
        // Inputs are trimmed, so a password of only spaces counts as empty and surrounding spaces
        // are never sent.
        String oldPwd = getView().getEtOldPwdView().getText().toString().trim();
        String newPwd = getView().getEtNewPwdView().getText().toString().trim();
        String newPwdConfirm = getView().getEtConfirmPwdView().getText().toString().trim();
        // Checks run in field order and each returns early, so only the first problem is reported.
        if (TextUtils.isEmpty(oldPwd)){
            UIUtils.showToast(UIUtils.getString(R.string.edit_pwd_old_not_empty));
            return;
        }
        if (TextUtils.isEmpty(newPwd)){
            UIUtils.showToast(UIUtils.getString(R.string.edit_pwd_new_not_empty));
            return;
        }
        if (TextUtils.isEmpty(newPwdConfirm)){
            UIUtils.showToast(UIUtils.getString(R.string.edit_pwd_confirm_not_empty));
            return;
        }
        // A mismatch uses showError rather than a toast and moves focus to the confirm field for
        // retyping.
        if (!newPwd.equals(newPwdConfirm)) {
            getView().showError(UIUtils.getString(R.string.pwd_confirm_error));
            getView().getEtConfirmPwdView().requestFocus();
            return;
        }
        // The dialog is hidden in onError or onComplete, not in onNext.
        getView().showProgressDialog();
        // subscribeOn(io) runs the request off the main thread, observeOn(main) lets the callbacks
        // touch views, and bindUntilEvent(DESTROY) ends the stream when the activity is destroyed
        // so no callback reaches it afterwards.
        dataManager.editPassword(oldPwd,newPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ResponseBase>() {
                    @Override
                    public void onNext(@NonNull ResponseBase response) {
                        if (response.getStatus() == 200) {
                            // On success opens FinishShowActivity with extra from=password and
                            // finishes this screen, so back does not return to the form.
                            Intent intent = new Intent(mContext, FinishShowActivity.class);
                            intent.putExtra("from","password");
                            mContext.startActivity(intent);
                            mContext.finish();
                        } else {
                            // A non-200 status only shows the message; the dialog is then closed
                            // by onComplete.
                            ToastUtils.show(mContext, response.getMessage(), 1000);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The dialog is closed here because onComplete does not follow onError.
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
     * 设置密码
     */
    public void settingPassword() {
        if (!NetworkUtils.isNetAvailable(mContext)) {
            ToastUtils.show(mContext, UIUtils.getString(R.string.error_net), 1000);
            return;
        }
        // Unlike editPassword, no old password is read, so only the two new-password fields are
        // needed.
        String newPwd = getView().getEtNewPwdView().getText().toString().trim();
        String newPwdConfirm = getView().getEtConfirmPwdView().getText().toString().trim();
        if (TextUtils.isEmpty(newPwd)){
            UIUtils.showToast(UIUtils.getString(R.string.edit_pwd_new_not_empty));
            return;
        }
        if (TextUtils.isEmpty(newPwdConfirm)){
            UIUtils.showToast(UIUtils.getString(R.string.edit_pwd_confirm_not_empty));
            return;
        }
        if (!newPwd.equals(newPwdConfirm)) {
            getView().showError(UIUtils.getString(R.string.pwd_confirm_error));
            getView().getEtConfirmPwdView().requestFocus();
            return;
        }
        getView().showProgressDialog();
        dataManager.settingPassword(newPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ResponseBase>() {
                    @Override
                    public void onNext(@NonNull ResponseBase response) {
                        if (response.getStatus() == 200) {
                            // Reads the stored user under key user, replaces its password with
                            // MD5Utils.decode32 of the new password, and saves the result under
                            // key user_log.
                            UserInfo user = (UserInfo) SpOpe.querySp("user", new UserInfo());
                            user.setPassword(MD5Utils.decode32(newPwd));
                            SpOpe.saveToSp("user_log", user);
                            ToastUtils.show(mContext,"设置成功",1000);
                            // Finishes directly on success without opening FinishShowActivity.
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

}
