/*
 * Fetches a payment URL for the logged-in user and passes it to the view. getToolsUrl first checks
 * the network and the login state, then reads the stored user's phone. It runs the request on an
 * IO thread and delivers the result on the main thread, bound to the activity's lifecycle. A
 * progress dialog is shown while the request runs, and the view receives either the URL or an
 * error.
 */
package com.lorvoza.app.payment.module.service.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.base.manager.DataManager;
import com.lorvoza.app.payment.bean.UserInfo;
import com.lorvoza.app.payment.module.login.LoginPasswordActivity;
import com.lorvoza.app.payment.module.service.response.ResponseGDBank;
import com.lorvoza.app.payment.module.service.view.IServiceAtView;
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

public class ServiceAtPresenter extends BasePresenter<IServiceAtView> {
    private DataManager dataManager = DataManager.getInstance();

    public ServiceAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    /**
     * 根据参数和当前用户手机号获取缴费网址
     *
     */
    public void getToolsUrl(String params) {

        // With no network the call stops here after a toast, so no dialog is shown and no request
        // starts.
        if (!NetworkUtils.isNetAvailable(mContext)) {
            ToastUtils.show(mContext, UIUtils.getString(R.string.error_net), 1000);//提示网络不可用
            return;
        }

        //未登录则跳转到登录界面
        if (TextUtils.isEmpty(BaseActivity.userId)) {
            // A null or empty BaseActivity.userId counts as logged out: the login screen opens
            // with the extra from=service and no request is made.
            Intent intent = new Intent(mContext, LoginPasswordActivity.class);
            intent.putExtra("from", "service");
            mContext.startActivity(intent);
            return;
        }

        // The phone sent along with params comes from the UserInfo that querySp returns for key
        // "user", given a new UserInfo.
        UserInfo mUserInfo = SpOpe.querySp("user", new UserInfo());
        String phoneStr = mUserInfo.getPhone();

        // Shown before subscribing; only onError and onComplete below hide it.
        getView().showProgressDialog();
        dataManager.getGuangDayhUrl(params, phoneStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().<ResponseGDBank>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ResponseGDBank>() {
                    @Override
                    public void onNext(@NonNull ResponseGDBank responseGDBank) {
                        // Only status 200 with non-null data reaches the view. Status 200 with
                        // null data shows the fixed toast, and any other status, e.g. 500, shows
                        // the server's own message.
                        if (responseGDBank.getStatus() ==200) {
                            if(responseGDBank.getData() !=null){
                                getView().toPeoplePayAcitivity(responseGDBank.getData());
                            }else {
                                ToastUtils.show(mContext, "网址不能为空", 200);
                            }
                        } else {
                            ToastUtils.show(mContext, responseGDBank.getMessage(), 1000);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        getView().showError(e.getMessage());
                        getView().hideProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        // DefaultObserver gets onComplete after onNext on a normal finish, so the
                        // dialog closes after the result is handled.
                        getView().hideProgressDialog();
                    }
                });
    }

}
