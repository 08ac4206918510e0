/*
 * Presenter that sends avatar and nickname changes to the server through DataManager and updates
 * the view and local storage with the result. Each edit checks the network, shows a progress
 * dialog, runs the request on an io thread and handles the reply on the main thread, with the
 * subscription ended when the activity is destroyed. On a 200 status it rewrites the stored "user"
 * UserInfo and posts a DataRefreshEvent on EventBus. Otherwise it shows the server's message.
 */
package com.lorvoza.app.payment.module.personal.userinfo.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.base.manager.DataManager;
import com.lorvoza.app.payment.base.net.ServiceAPI;
import com.lorvoza.app.payment.bean.DataRefreshEvent;
import com.lorvoza.app.payment.bean.UserInfo;
import com.lorvoza.app.payment.module.login.EditUserActivity;
import com.lorvoza.app.payment.module.personal.userinfo.EditUserInfoActivity;
import com.lorvoza.app.payment.module.personal.userinfo.response.ResponseUserInfo;
import com.lorvoza.app.payment.module.personal.userinfo.view.IEditUserInfoAtView;
import com.lorvoza.app.payment.utils.NetworkUtils;
import com.lorvoza.app.payment.utils.SpOpe;
import com.lorvoza.app.payment.utils.ToastUtils;
import com.lorvoza.app.payment.utils.UIUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class EditUserInfoAtPresenter extends BasePresenter<IEditUserInfoAtView> {

    /**
     * Shared singleton through which both requests go.
     */
    private DataManager dataManager = DataManager.getInstance();

    public EditUserInfoAtPresenter(LifecycleProvider<ActivityEvent> lifeCycle, EditUserActivity activity) {
        super(lifeCycle, activity);
    }

    public EditUserInfoAtPresenter(LifecycleProvider<ActivityEvent> lifeCycle, EditUserInfoActivity activity, boolean isAttached) {
        super(lifeCycle, activity);
    }

    /**
     * With no network it only shows a toast and returns, so no dialog is opened and nothing is
     * sent.
     */
    public void editUserAvatar(final String avatar) {
        if (!NetworkUtils.isNetAvailable(mContext)) {
            ToastUtils.show(mContext, UIUtils.getString(R.string.error_net),
                    1000);
            return;
        }
        getView().showProgressDialog();

        Observable<ResponseUserInfo> observable = dataManager.editUserAvatar(avatar);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().<ResponseUserInfo>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ResponseUserInfo>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull ResponseUserInfo responseUserInfo) {
                        // Any other status counts as failure and only shows the server message;
                        // the dialog is still hidden by onComplete.
                        if (responseUserInfo.getStatus() == 200) {
                            String avatarPath = responseUserInfo.getData().getValue();
                            // An empty returned path saves nothing and shows no toast, though the
                            // dialog still closes on completion.
                            if (!TextUtils.isEmpty(avatarPath)) {
                                ToastUtils.show(mContext, "修改成功", 1000);
//                                更新头像内容
                                UserInfo userInfo = (UserInfo) SpOpe.querySp("user", new UserInfo());
                                userInfo.setUserAvatar(responseUserInfo.getData().getValue());
                                if (avatarPath.startsWith("http")) {
                                    if (avatarPath.contains(".cn")) {
                                        avatarPath = avatarPath.split("\\.cn", 2)[1];
                                    } else if (avatarPath.contains(".com")) {
                                        avatarPath = avatarPath.split("\\.com", 2)[1];
                                    }
                                }
                                // The stored avatar is the shortened path, which replaces the full
                                // value set just above.
                                userInfo.setUserAvatar(avatarPath);
                                SpOpe.saveToSp("user", userInfo);
                                // The image URL is rebuilt from ServiceAPI.IMAGE_URL plus the
                                // shortened path, and a placeholder is shown if loading fails.
                                Glide.with(mContext)
                                        .load(ServiceAPI.IMAGE_URL + avatarPath + "@!0")
                                        .error(R.mipmap.no_login)
                                        .into(getView().getCircleImageView());
                                EventBus.getDefault().post(
                                        new DataRefreshEvent(3, 1, "修改头像", "edit")
                                );
                            }
                        } else {
                            ToastUtils.show(mContext, responseUserInfo.getMessage(), 1000);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // The dialog is hidden here as well because onComplete is not called after
                        // an error.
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
     * Reads the nickname from the view, sends it and, on success, returns it to the calling
     * screen.
     */
    public void editUserInfo() {
        if (!NetworkUtils.isNetAvailable(mContext)) {
            ToastUtils.show(mContext, UIUtils.getString(R.string.error_net),
                    1000);
            return;
        }
        // Trimming means an input of only spaces counts as empty.
        final String nickname = getView().getNicknameTextView().getText().toString().trim();
        // Leaving the nickname blank closes the screen without a request, so the stored name stays
        // unchanged.
        if (TextUtils.isEmpty(nickname)) {
            mContext.finish();
            return;
        }
        getView().showProgressDialog();
        Observable<ResponseUserInfo> observable = dataManager.editUserInfo(nickname);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().<ResponseUserInfo>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ResponseUserInfo>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull ResponseUserInfo responseUserInfo) {
                        if (responseUserInfo.getStatus() == 200) {
                            ToastUtils.show(mContext, "修改成功", 1000);
//                                更新昵称内容
                            UserInfo userInfo = (UserInfo) SpOpe.querySp("user", new UserInfo());
                            userInfo.setUserNick(nickname);
                            SpOpe.saveToSp("user", userInfo);
                            EventBus.getDefault().post(
                                    new DataRefreshEvent(3, 2, "修改昵称", "edit")
                            );
                            // The caller receives result code 400 with the new name under
                            // "nickname"; the screen then closes.
                            Intent intent = new Intent();
                            intent.putExtra("nickname", nickname);
                            mContext.setResult(400, intent);
                            mContext.finish();
                        } else {
                            // On failure the screen stays open with the typed name, so the user
                            // can try again.
                            ToastUtils.show(mContext, responseUserInfo.getMessage(), 1000);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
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
