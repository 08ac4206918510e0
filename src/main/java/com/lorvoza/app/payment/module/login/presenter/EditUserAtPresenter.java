/*
 * Uploads a new avatar value through DataManager and refreshes the local copy when the server
 * accepts it. A 200 status with a non-empty returned value does four things: the value is cut down
 * to its path, saved in the cached "user" record, loaded into the view's circular image, and
 * announced with a DataRefreshEvent. The request runs on the io scheduler and its callbacks run on
 * the main thread. The stream is bound to the activity's DESTROY event, so no callback reaches a
 * destroyed view.
 */
package com.lorvoza.app.payment.module.login.presenter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.base.manager.DataManager;
import com.lorvoza.app.payment.base.net.ServiceAPI;
import com.lorvoza.app.payment.bean.DataRefreshEvent;
import com.lorvoza.app.payment.bean.UserInfo;
import com.lorvoza.app.payment.module.login.EditUserActivity;
import com.lorvoza.app.payment.module.login.view.IEditUserAtView;
import com.lorvoza.app.payment.module.personal.userinfo.response.ResponseUserInfo;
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

public class EditUserAtPresenter extends BasePresenter<IEditUserAtView> {

    private DataManager dataManager = DataManager.getInstance();


    public EditUserAtPresenter(LifecycleProvider<ActivityEvent> provider, EditUserActivity context) {
        super(provider, context);
    }

    /**
     * 更新用户头像
     */
    public void editUserAvatar(String userAvatar) {
        // With no network only a toast is shown, and this happens before the progress dialog
        // opens, so there is nothing to hide.
        if (!NetworkUtils.isNetAvailable(mContext)) {
            ToastUtils.show(mContext, UIUtils.getString(R.string.error_net), 1000);
            return;
        }
        // DefaultObserver ends with either onError or onComplete, not both, so the dialog opened
        // here is hidden exactly once.
        getView().showProgressDialog();
        dataManager.editUserAvatar(userAvatar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ResponseUserInfo>() {
                    @Override
                    public void onNext(@NonNull ResponseUserInfo responseUserInfo) {
                        if (responseUserInfo.getStatus() == 200) {
                            String value = responseUserInfo.getData().getValue();
                            // An empty returned value is treated as no change: no toast, no save,
                            // no image reload and no event.
                            if (!TextUtils.isEmpty(value)) {
                                ToastUtils.show(mContext, "修改成功", 1000);
                                UserInfo userInfo = (UserInfo) SpOpe.querySp("user", new UserInfo());
                                userInfo.setUserAvatar(responseUserInfo.getData().getValue());
                                // A value that starts with http, whose host ends in .cn and whose
                                // path is /a/b.png, keeps only /a/b.png. With a limit of 2 the
                                // split cuts only at the first match. .cn is tested before .com,
                                // so a host ending in .com.cn is cut at .cn. Values not starting
                                // with http are kept unchanged.
                                if (value.startsWith("http")) {
                                    if (value.contains(".cn")) {
                                        value = value.split("\\.cn", 2)[1];
                                    } else if (value.contains(".com")) {
                                        value = value.split("\\.com", 2)[1];
                                    }
                                }
                                userInfo.setUserAvatar(value);
                                SpOpe.saveToSp("user", userInfo);
                                // The stored path is appended to ServiceAPI.IMAGE_URL with a fixed
                                // suffix. If the image fails to load, the no_login placeholder is
                                // shown.
                                Glide.with(mContext)
                                        .load(ServiceAPI.IMAGE_URL + value + "@!0")
                                        .error(R.mipmap.no_login)
                                        .into(getView().getCircleImageView());
                                EventBus.getDefault().post(new DataRefreshEvent(3, 1, "修改头像", "edit"));
                            }
                        } else {
                            // Any status other than 200 only shows the server's message; the
                            // cached record is left untouched.
                            ToastUtils.show(mContext, responseUserInfo.getMessage(), 1000);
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
