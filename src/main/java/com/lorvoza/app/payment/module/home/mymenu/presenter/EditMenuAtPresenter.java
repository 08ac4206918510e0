/*
 * Sends the user's edited menu list to the server and reports the outcome to an IEditMenuAtView.
 * toFinishEdit checks the network first and shows a progress dialog. It then runs the DataManager
 * request on an IO thread and handles the reply on the main thread. The subscription stays bound
 * to the activity until DESTROY. The dialog is hidden by whichever callback ends the stream,
 * onComplete or onError.
 */
package com.lorvoza.app.payment.module.home.mymenu.presenter;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.base.manager.DataManager;
import com.lorvoza.app.payment.module.home.mymenu.entity.MenusTab;
import com.lorvoza.app.payment.module.home.mymenu.response.ResponseEditfinish;
import com.lorvoza.app.payment.module.home.mymenu.view.IEditMenuAtView;
import com.lorvoza.app.payment.utils.NetworkUtils;
import com.lorvoza.app.payment.utils.ToastUtils;
import com.lorvoza.app.payment.utils.UIUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class EditMenuAtPresenter extends BasePresenter<IEditMenuAtView> {

    private DataManager dataManager;

    public EditMenuAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
        dataManager = DataManager.getInstance();
    }

    /**
     * 完成编辑 回调
     *
     * @param menusTabs //完成编辑的菜单
     */
    public void toFinishEdit(List<MenusTab> menusTabs) {
        // With no network the view gets the error text, and the method returns before the progress
        // dialog is shown, so nothing is left to hide.
        if (!NetworkUtils.isNetAvailable(mContext)) {
            getView().showError(UIUtils.getString(R.string.error_net));
            return;
        }

        getView().showProgressDialog();

        Observable<ResponseEditfinish> observable = dataManager.getEditMenuData(menusTabs);
        // The request runs on an IO thread, and results arrive on the main thread, where the view
        // may be touched. bindUntilEvent ends the stream once the activity reaches DESTROY.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ResponseEditfinish>() {
                    @Override
                    public void onNext(@NonNull ResponseEditfinish responseEditFinish) {
                        // Only status 200 counts as success. Any other status shows the server's
                        // message in a toast and does not call showSuccess. In both cases
                        // onComplete then hides the dialog.
                        if (responseEditFinish.getStatus() == 200) {
                            getView().showSuccess();
                        } else {
                            ToastUtils.show(mContext, responseEditFinish.getMessage(), 1000);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // RxJava ends a stream with either onError or onComplete, never both, so
                        // the dialog has to be hidden here as well.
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
