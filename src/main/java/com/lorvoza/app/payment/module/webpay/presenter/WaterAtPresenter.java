/*
 * Presenter that fetches data for an IWaterAtView through the shared DataManager: a third-party
 * token, the user's real name and ID number, or one of two web URLs. Each public method checks the
 * network first, then shows a progress dialog and starts a request. The request runs on the io
 * scheduler, delivers on the main thread, and is bound to the activity's DESTROY event. A 200
 * status with usable data goes to onRefresh or onRefreshSocial; any other outcome ends in
 * onShowErrorInfo. The dialog is hidden in onError or in onComplete.
 */
package com.lorvoza.app.payment.module.webpay.presenter;

import android.support.annotation.NonNull;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.base.manager.DataManager;
import com.lorvoza.app.payment.bean.UserInfo;
import com.lorvoza.app.payment.module.personal.card.response.ResponseIDCard;
import com.lorvoza.app.payment.module.service.response.ResponseGDBank;
import com.lorvoza.app.payment.module.webpay.entity.JinWeathResponse;
import com.lorvoza.app.payment.module.webpay.entity.ThreetokenResponse;
import com.lorvoza.app.payment.module.webpay.view.IWaterAtView;
import com.lorvoza.app.payment.utils.NetworkUtils;
import com.lorvoza.app.payment.utils.SpOpe;
import com.lorvoza.app.payment.utils.ToastUtils;
import com.lorvoza.app.payment.utils.UIUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class WaterAtPresenter extends BasePresenter<IWaterAtView>{

    /**
     * Shared DataManager instance that issues every request made by this presenter.
     */
    private DataManager dataManager = DataManager.getInstance();///Model

    /**
     * Both arguments go to BasePresenter; each request later takes getProvider() from it to bind
     * itself to the activity's lifecycle.
     */
    public WaterAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity context) {
        super(provider,context);
    }


    /**
     * Requests a token for the given third-party appid and passes the token's value to onRefresh.
     */
    public void getThreeToken(String appid) {
        if (!NetworkUtils.isNetAvailable(mContext)) {
            ToastUtils.show(mContext, UIUtils.getString(R.string.error_net), 1000);
            getView().onShowErrorInfo();
            return;
        }

        // This check runs before showProgressDialog, so returning here leaves no dialog to hide.
        if(appid==null||appid.equals("")){
            ToastUtils.show(mContext, "第三方应用的appId不能为空", 1000);
            getView().onShowErrorInfo();
            return ;
        }
        getView().showProgressDialog();

        // Order of the chain: the call is made on the io thread, results are observed on the main
        // thread, and bindUntilEvent ends the stream when the activity reaches DESTROY.
        dataManager.getThreeToken(appid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new DefaultObserver<ThreetokenResponse>() {
                    @Override
                    public void onNext(@NonNull ThreetokenResponse response) {
                        // The view may have detached while the request was in flight; returning
                        // here skips every UI update.
                        if (!isViewAttached()) {
                            return;
                        }
                        // Only status 200 counts as success; any other status shows the server's
                        // message and the error state.
                        if (response.getStatus() == 200) {
                            getView().onRefresh(response.getData().getValue());
                        } else {
                            getView().onShowErrorInfo();//刷新界面，显示错误信息
                            ToastUtils.show(mContext, response.getMessage(), 1000);
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // In RxJava, onError and onComplete never both run, so the dialog must
                        // also be hidden on this path.
                        getView().showError(e.getMessage());
                        getView().hideProgressDialog();
                        getView().onShowErrorInfo();//刷新界面显示错误信息
                    }

                    @Override
                    public void onComplete() {
                        getView().hideProgressDialog();
                    }
                });
    }

    /**
     * Fetches the logged-in user's ID-card details; success hands the real name and ID number to
     * onRefreshSocial.
     */
    public void getIDCardInfo() {
        if (!NetworkUtils.isNetAvailable(mContext)) {
            ToastUtils.show(mContext, UIUtils.getString(R.string.error_net), 1000);
            getView().onShowErrorInfo();
            return;
        }
            getView().showProgressDialog();

        dataManager.getIDCardInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new DefaultObserver<ResponseIDCard>() {
                    @Override
                    public void onNext(@NonNull ResponseIDCard response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (response.getStatus() == 200) {
                            getView().onRefreshSocial(response.getData().getRealName(),response.getData().getIdNo());
                        } else {
                            ToastUtils.show(mContext, response.getMessage(), 1000);
                            getView().onShowErrorInfo();//刷新界面，显示错误信息
                            // A non-200 answer also sends the user to the ID-card page, after the
                            // toast and the error state.
                            getView().goIDCardPage();
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showError(e.getMessage());
                        getView().hideProgressDialog();
                        getView().onShowErrorInfo();//刷新界面显示错误信息
                    }

                    @Override
                    public void onComplete() {
                        getView().hideProgressDialog();
                    }
                });
    }

    /**
     * Asks for a URL for productCode on behalf of the stored user; the response's data is itself
     * the URL string.
     */
    public void getToolsUrl(String productCode) {
        if (!NetworkUtils.isNetAvailable(mContext)) {
           getView().onShowErrorInfo();
            ToastUtils.show(mContext, UIUtils.getString(R.string.error_net), 1000);
            return;
        }
        // The phone number of the stored user record is sent as loginId with the request.
        UserInfo userInfo = SpOpe.querySp("user", new UserInfo());
        String loginId = userInfo.getPhone();
        getView().showProgressDialog();
        dataManager.getGuangDayhUrl(productCode,loginId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new DefaultObserver<ResponseGDBank>() {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull ResponseGDBank response) {

                if (!isViewAttached()) {
                    return;
                }
                if (response.getStatus() == 200) {
                    // A 200 status alone is not enough here: a null data value is still treated as
                    // an error and gets its own short toast.
                    if (response.getData() != null) {
                        getView().onRefresh(response.getData());
                    } else {
                        ToastUtils.show(mContext, "网址不能为空", 200);
                        getView().onShowErrorInfo();
                    }
                } else {
                    getView().onShowErrorInfo();
                    getView().onShowErrorInfo();//刷新界面显示错误信息
                    ToastUtils.show(mContext, response.getMessage(), 1000);
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                if (!isViewAttached()) {
                    return;
                }
               getView().showError(e.getMessage());
                getView().hideProgressDialog();
                getView().onShowErrorInfo();//刷新界面显示错误信息

            }

            @Override
            public void onComplete() {
                getView().hideProgressDialog();
            }
        });
    }

    /**
     * Same flow as getToolsUrl but without a product code. Success needs status 200 plus a
     * non-null data whose isSuccess() is true; the view then receives data's message field as the
     * URL.
     */
    public void getJinWeathUrl() {
        if (!NetworkUtils.isNetAvailable(mContext)) {
            getView().onShowErrorInfo();
            ToastUtils.show(mContext, UIUtils.getString(R.string.error_net), 1000);
            return;
        }
        UserInfo userInfo = SpOpe.querySp("user", new UserInfo());
        String loginId = userInfo.getPhone();
        getView().showProgressDialog();
        dataManager.getJinWeathUrl(loginId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new DefaultObserver<JinWeathResponse>() {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull JinWeathResponse response) {

                if (!isViewAttached()) {
                    return;
                }
                if (response.getStatus() == 200) {
                    if (response.getData()!=null&&response.getData().isSuccess()) {
                        getView().onRefresh(response.getData().getMessage());
                    } else {
                        // If data is null, the error state is shown with no toast, because there
                        // is no message to display.
                        if (response.getData() != null) {
                            ToastUtils.show(mContext, response.getData().getMessage(), 200);
                        }
                        getView().onShowErrorInfo();
                    }
                } else {
                    getView().onShowErrorInfo();
                    getView().onShowErrorInfo();//刷新界面显示错误信息
                    ToastUtils.show(mContext, response.getMessage(), 1000);
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showError(e.getMessage());
                getView().hideProgressDialog();
                getView().onShowErrorInfo();//刷新界面显示错误信息

            }

            @Override
            public void onComplete() {
                getView().hideProgressDialog();
            }
        });
    }


}
