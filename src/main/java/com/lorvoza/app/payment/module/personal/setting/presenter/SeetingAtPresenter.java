/*
 * Checks for an app update from the settings screen. getApkUpdateInfo requests the latest release
 * from DataManager off the main thread and compares its version code with the installed one. It
 * then either reports that the app is current or hands the response to the view's update prompt. A
 * progress dialog spans the request and is hidden on completion or error, and the subscription
 * ends when the activity is destroyed.
 */
package com.lorvoza.app.payment.module.personal.setting.presenter;

import android.content.Context;
import android.content.pm.PackageManager;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.base.manager.DataManager;
import com.lorvoza.app.payment.module.personal.setting.SettingActivity;
import com.lorvoza.app.payment.module.personal.setting.entity.ApkUpdateResponse;
import com.lorvoza.app.payment.module.personal.setting.view.ISeetingAtView;
import com.lorvoza.app.payment.utils.NetworkUtils;
import com.lorvoza.app.payment.utils.ToastUtils;
import com.lorvoza.app.payment.utils.UIUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class SeetingAtPresenter extends BasePresenter<ISeetingAtView> {
    private DataManager dataManager;
    private Context context;

    public SeetingAtPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, SettingActivity context) {
        super(lifecycleProvider, context);
        this.context = context;
        dataManager = DataManager.getInstance();
    }

    /**
     * 获取版本信息
     */
    public void getApkUpdateInfo() {
        // Returns before the dialog is shown when offline, so there is nothing to hide afterwards.
        if (!NetworkUtils.isNetAvailable(mContext)) {
            ToastUtils.show(mContext,UIUtils.getString(R.string.error_net),1000);
            return;
        }
        getView().showProgressDialog();
        dataManager.getApkUpdateInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ApkUpdateResponse>() {
                    @Override
                    public void onNext(@NonNull ApkUpdateResponse response) {
                        // Skips handling when the view is no longer attached, because the branches
                        // below call getView().
                        if(!isViewAttached()){
                            return;
                        }
                        if (response.getStatus() == 200) {
                            // A server code not above the installed version code reports
                            // "already latest"; a higher one offers the update.
                            int currentCode;
                            try {
                                currentCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                            } catch (PackageManager.NameNotFoundException e) {
                                // If the package lookup fails, 0 is used, so any positive server
                                // code, such as 5, is treated as newer and the update is offered.
                                currentCode = 0;
                            }
                            // Example: installed 12 and server 12 reports "already latest";
                            // installed 11 and server 12 offers the update.
                            if (currentCode >= response.getData().getVCode()) {
                                getView().showError("已是最新版本");
                                // Returning here still lets onComplete hide the progress dialog.
                                return;
                            }
                            //提醒升级
                            getView().onShowUpdate(response);
                        } else {
                            ToastUtils.show(mContext,response.getMessage(),1000);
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
