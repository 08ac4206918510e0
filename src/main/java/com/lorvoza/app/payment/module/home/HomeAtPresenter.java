/*
 * Home screen service entries that each check network availability first and then require a
 * logged-in user. Users without a userId are sent to the password login screen tagged with
 * from=home. Logged-in users go to the matching screen: a bank platform page whose URL is fetched
 * from the backend using the saved phone number, a social-security web page, water rates, a bill
 * payment screen keyed by pay type, or the e-tunnel web view. Only the bank entry makes a network
 * request; the others only start activities.
 */
package com.lorvoza.app.payment.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.AppApplication;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.base.manager.DataManager;
import com.lorvoza.app.payment.bean.UserInfo;
import com.lorvoza.app.payment.module.home.adapter.ToolsDataAdapter;
import com.lorvoza.app.payment.module.home.e_tunnel.EtunnelWebview;
import com.lorvoza.app.payment.module.home.functionmoudle.Water_rate;
import com.lorvoza.app.payment.module.home.peoplepay.PeoplepayActivity;
import com.lorvoza.app.payment.module.login.LoginPasswordActivity;
import com.lorvoza.app.payment.module.service.PayPlatformActivity;
import com.lorvoza.app.payment.module.service.WebViewTitleActivity;
import com.lorvoza.app.payment.module.service.response.ResponseGDBank;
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

public class HomeAtPresenter extends BasePresenter<IHomeAtView> {

    private DataManager dataManager = DataManager.getInstance();
    private ToolsDataAdapter toolsDataAdapter;


    public HomeAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity context) {
        super(provider, context);
    }

    public void getHomeData(HomeFragment mainFragment) {

    }

    /**
     * Opens the bank payment platform: once the network and login checks pass, it asks the backend
     * for the page URL using the saved phone number.
     */
    private void getToolsUrl() {
        if(!NetworkUtils.isNetAvailable(mContext)){
            ToastUtils.show(mContext, UIUtils.getString(R.string.error_net), 1000);
            return;
        }
        // BaseActivity.userId is static. A null or empty value means no one is logged in, so the
        // login screen opens with from=home instead of the service.
        if (TextUtils.isEmpty(BaseActivity.userId)) {
            Intent intent = new Intent(mContext, LoginPasswordActivity.class);
            intent.putExtra("from", "home");
            mContext.startActivity(intent);
        } else {
            // Reads the UserInfo saved under the user key; its phone number is the only parameter
            // of the URL request.
            UserInfo userInfo = SpOpe.querySp("user", new UserInfo());
            String userPne = userInfo.getPhone();
            dataManager.getGuangDaUrl(userPne)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getProvider().<ResponseGDBank>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new DefaultObserver<ResponseGDBank>() {
                        @Override
                        public void onNext(@NonNull ResponseGDBank responseGDBank) {
                            // On status 200 the data field is the page URL, passed to
                            // PayPlatformActivity as the url extra; any other status only toasts
                            // the server message.
                            if (responseGDBank.getStatus() == 200) {
                                Intent intent = new Intent();
                                intent.putExtra("url", responseGDBank.getData());
                                // The target class is resolved with the application context, while
                                // mContext starts the activity.
                                intent.setClass(AppApplication.getContext(), PayPlatformActivity.class);
                                mContext.startActivity(intent);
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
                            getView().hideProgressDialog();
                        }
                    });
        }

    }

    /**
     * Opens a fixed social-security web page, titled 社保, in WebViewTitleActivity; no request is
     * made.
     */
    private void getSocialsecurity() {
        if(!NetworkUtils.isNetAvailable(mContext)){
            ToastUtils.show(mContext, UIUtils.getString(R.string.error_net), 1000);
            return;
        }
        if (TextUtils.isEmpty(BaseActivity.userId)) {
            Intent intent=new Intent(mContext, LoginPasswordActivity.class);
            intent.putExtra("from","home");
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("url", "http://zhrs.qingdao.gov.cn/zfbApp/");
            intent.putExtra("title","社保");
            intent.setClass(mContext, WebViewTitleActivity.class);
            mContext.startActivity(intent);
        }
    }

    /**
     * Opens the Water_rate screen once the network and login checks pass.
     */
    private void getWater() {
        if(!NetworkUtils.isNetAvailable(mContext)){
            ToastUtils.show(mContext, UIUtils.getString(R.string.error_net), 1000);
            return;
        }
        if (TextUtils.isEmpty(BaseActivity.userId)) {
            Intent intent=new Intent(mContext, LoginPasswordActivity.class);
            intent.putExtra("from","home");
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(AppApplication.getContext(), Water_rate.class);
            mContext.startActivity(intent);
        }
    }

    /**
     * Opens PeoplepayActivity with the caller's paytype stored under the paytype key, so the same
     * screen serves each pay type a caller passes.
     */
    private void getElectricityfees(String paytype) {
        if(!NetworkUtils.isNetAvailable(mContext)){
            ToastUtils.show(mContext, UIUtils.getString(R.string.error_net), 1000);
            return;
        }
        if (TextUtils.isEmpty(BaseActivity.userId)) {
            Intent intent=new Intent(mContext, LoginPasswordActivity.class);
            intent.putExtra("from","home");
            mContext.startActivity(intent);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("paytype",paytype);
            PeoplepayActivity.start(mContext, bundle);
        }
    }

    /**
     * Opens EtunnelWebview with an empty bundle once the same network and login checks pass.
     */
    private void getEtinnel() {
        if(!NetworkUtils.isNetAvailable(mContext)){
            ToastUtils.show(mContext, UIUtils.getString(R.string.error_net), 1000);
            return;
        }
        if (TextUtils.isEmpty(BaseActivity.userId)) {
            Intent intent = new Intent(mContext, LoginPasswordActivity.class);
            intent.putExtra("from", "home");
            mContext.startActivity(intent);
        } else {
            Bundle bundle = new Bundle();
            EtunnelWebview.start(mContext, bundle);
        }
    }


}
