/*
 * Checks the server for an app update and decides whether the main screen shows an update dialog.
 * getApkUpdateInfo returns silently when there is no network or no attached view, then fetches an
 * ApkUpdateResponse on the io scheduler, handles it on the main thread and drops it once the
 * activity is destroyed. Whenever a response arrives but no dialog is shown, the update date is
 * saved through SpOpe.
 */
package com.lorvoza.app.payment.module.main;

import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.base.manager.DataManager;
import com.lorvoza.app.payment.module.personal.setting.entity.ApkUpdateResponse;
import com.lorvoza.app.payment.utils.NetworkUtils;
import com.lorvoza.app.payment.utils.SpOpe;
import com.lorvoza.app.payment.utils.ToastUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class MainAtPresenter extends BasePresenter<IMainAtView> {

    private DataManager dataManager;

    public MainAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
        dataManager = DataManager.getInstance();
    }

    public void getApkUpdateInfo() {
        if (!NetworkUtils.isNetAvailable(mContext)) {
            return;
        }
        if (!isViewAttached()) {
            return;
        }

        dataManager.getApkUpdateInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ApkUpdateResponse>() {
                    @Override
                    public void onNext(@NonNull ApkUpdateResponse response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The two checks below are independent: a non-forced response ("0") saves
                        // the date even when the dialog is then shown.
                        if (response.getStatus() == 200) {

                            if (response.getData().getForce().equals("0")) { // 是否强制更新
                                SpOpe.saveUpdateDate();
                            }

                            // A version code of 115 or less means no dialog: 115 only saves the
                            // date, while 116 calls onShowUpdate with the whole response.
                            if (115 >= response.getData().getVCode()) { // 版本号
                                SpOpe.saveUpdateDate();
                            } else {
                                getView().onShowUpdate(response);
                            }

                        } else {
                            // A non-200 status also saves the date and shows the server message.
                            SpOpe.saveUpdateDate();
                            ToastUtils.show(mContext, response.getMessage(), 1000);
                        }
                    }

                    // Failures are swallowed, so the main screen goes on with no dialog and no
                    // message.
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
