/*
 * Fetches signing data for the payment home screen and hands it to an IPersonalAtView.
 * getPioneerSignInfo checks connectivity and shows progress. It then runs the DataManager request
 * on an IO thread and delivers results on the main thread, ending the subscription when the host
 * activity is destroyed. A successful response with data goes to onPaineerSign, and every other
 * outcome goes to showError.
 */
package com.lorvoza.app.payment.module.personal;

import android.support.annotation.NonNull;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.base.manager.DataManager;
import com.lorvoza.app.payment.module.personal.response.PioneerSignResponse;
import com.lorvoza.app.payment.utils.NetworkUtils;
import com.lorvoza.app.payment.utils.ToastUtils;
import com.lorvoza.app.payment.utils.UIUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

@SuppressWarnings({"unused", "WeakerAccess"})
public class PersonalAtPresenter extends BasePresenter<IPersonalAtView> {
    private DataManager dataManager;

    public PersonalAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity mContext) {
        super(provider, mContext);
        // A single DataManager instance is reused for every request this presenter makes.
        dataManager = DataManager.getInstance();
    }

    public void getPioneerSignInfo() {
        // When offline, it shows a toast and returns before the progress dialog appears, so no
        // hide call is owed.
        if (!NetworkUtils.isNetAvailable(mContext)) {
            ToastUtils.show(mContext, UIUtils.getString(R.string.error_net), 1000);
            return;
        }
        getView().showProgressDialog();
        // bindUntilEvent(DESTROY) ends the stream when the activity is destroyed, so a late
        // response is not delivered to onNext.
        dataManager.getPioneerSignInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeWith(new DefaultObserver<PioneerSignResponse>() {
                    @Override
                    public void onNext(@NonNull PioneerSignResponse pioneerSignResponse) {
                        // Results that arrive after the view has detached are discarded.
                        if (!isViewAttached()) {
                            return;
                        }
                        // Only status 200 with a non-null data object reaches the view callback.
                        // For example, status 500 shows the server's message, and status 200 with
                        // no data shows a fixed format-error message.
                        if (pioneerSignResponse.getStatus() == 200) {
                            if (pioneerSignResponse.getData() != null) {
                                getView().onPaineerSign(pioneerSignResponse.getData().getSign()
                                        , pioneerSignResponse.getData().getUserId(),
                                        pioneerSignResponse.getData().getMerchantId());
                            } else {
                                getView().showError("数据格式有误");
                            }
                        } else {
                            getView().showError(pioneerSignResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        getView().showError(e.getMessage());
                        getView().hideProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        // The dialog is hidden here after onNext has handled the result, not
                        // inside it, so it stays up while the view processes the data.
                        getView().hideProgressDialog();
                    }
                });

    }
}
