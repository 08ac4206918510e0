/*
 * Fetches the user's ID card record, then requests the e-social result that ISocialAtView shows,
 * using the card's ID number and real name plus the saved phone number. getIDCardInfo starts the
 * chain and calls getSocialInfo on a 200 status; otherwise it sends the user to the ID card page.
 * Each request first checks the network, runs on an IO thread, delivers on the main thread and
 * stops when the activity is destroyed. A failure at any step calls onShowErrorInfo so the view
 * can show its error state.
 */
package com.lorvoza.app.payment.module.esocialcard.presenter;

import android.support.annotation.NonNull;
import android.widget.Toast;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.base.manager.DataManager;
import com.lorvoza.app.payment.bean.UserInfo;
import com.lorvoza.app.payment.module.esocialcard.ESocialActivity;
import com.lorvoza.app.payment.module.esocialcard.entity.EsocialResponse;
import com.lorvoza.app.payment.module.esocialcard.view.ISocialAtView;
import com.lorvoza.app.payment.module.personal.card.response.ResponseIDCard;
import com.lorvoza.app.payment.utils.NetworkUtils;
import com.lorvoza.app.payment.utils.SpOpe;
import com.lorvoza.app.payment.utils.ToastUtils;
import com.lorvoza.app.payment.utils.UIUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class ESocialAtPresenter extends BasePresenter<ISocialAtView> {
    private IWXAPI api;
    private DataManager dataManager = DataManager.getInstance();

    public ESocialAtPresenter(LifecycleProvider<ActivityEvent> provider, ESocialActivity activity) {
        super(provider, activity);
    }

    public void getIDCardInfo() {
        // When offline, the method toasts the error_net string and sets the error state before any
        // progress dialog is shown, so there is nothing to hide.
        if (!NetworkUtils.isNetAvailable(mContext)) {
            ToastUtils.show(mContext, UIUtils.getString(R.string.error_net),
                    1000);
            getView().onShowErrorInfo();
            return;
        }

        getView().showProgressDialog();

        dataManager.getIDCardInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ResponseIDCard>() {
                    @Override
                    public void onNext(@NonNull ResponseIDCard responseIDCard) {
                        // The view may be detached while the request is in flight, so onNext and
                        // onError return early rather than call into a missing view.
                        if (!isViewAttached())
                            return;

                        if (responseIDCard.getStatus() == 200) {
                            // Success passes the ID number and real name on to the second request
                            // rather than reporting to the view directly.
                            getSocialInfo(responseIDCard.getData().getIdNo(), responseIDCard.getData().getRealName());
                        } else {
                            ToastUtils.show(mContext, responseIDCard.getMessage(), 1000);
                            getView().onShowErrorInfo();
                            // On any non-200 status the view is also sent to the ID card page, in
                            // addition to the toast and the error state.
                            getView().goIDCardPage();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (!isViewAttached())
                            return;
                        getView().showError(e.getMessage());
                        getView().hideProgressDialog();
                        getView().onShowErrorInfo();
                    }

                    @Override
                    public void onComplete() {
                        getView().hideProgressDialog();
                    }
                });
    }

    public void getSocialInfo(String certNo, String certName) {
        if (!NetworkUtils.isNetAvailable(mContext)) {
            ToastUtils.show(mContext, UIUtils.getString(R.string.error_net),
                    1000);
            getView().onShowErrorInfo();
            return;
        }

        // The phone number sent with the request comes from the UserInfo that SpOpe returns for
        // the "user" key, not from the ID card response.
        UserInfo userInfo = SpOpe.querySp("user", new UserInfo());
        String phone = userInfo.getPhone();

        getView().showProgressDialog();

        dataManager.getEsocialUrl(certNo, certName, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<EsocialResponse>() {
                    @Override
                    public void onNext(@NonNull EsocialResponse responseSCard) {
                        if (!isViewAttached())
                            return;

                        // Success needs a non-null data object whose msgCode is exactly "000000".
                        // A null data object, or a code such as "000001", takes the else branch,
                        // which toasts the outer message and sets the error state.
                        if (responseSCard.getData() != null && responseSCard.getData().getMsgCode().equals("000000")) {
                            getView().showSuccess(responseSCard.getData().getResult());
                        } else {
                            Toast.makeText(mContext, responseSCard.getMessage(), Toast.LENGTH_SHORT).show();
                            getView().onShowErrorInfo();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (!isViewAttached())
                            return;
                        // Errors show the exception message, close the dialog and set the error
                        // state, in that order.
                        getView().showError(e.getMessage());
                        getView().hideProgressDialog();
                        getView().onShowErrorInfo();
                    }

                    @Override
                    public void onComplete() {
                        getView().hideProgressDialog();
                    }
                });
    }
}
