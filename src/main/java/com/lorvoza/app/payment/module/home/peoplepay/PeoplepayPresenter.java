/*
 * Fetches a response from DataManager.getGuangDaData for a user id and hands its raw text to a
 * PeoplepayAtView. The method checks the network and shows a progress dialog. It then runs the
 * request on an IO thread and reads the result on the main thread until the activity is destroyed.
 * The view gets the text in onNext. The dialog is hidden when the stream ends through onComplete
 * or onError.
 */
package com.lorvoza.app.payment.module.home.peoplepay;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.base.manager.DataManager;
import com.lorvoza.app.payment.bean.UserInfo;
import com.lorvoza.app.payment.utils.LogUtils;
import com.lorvoza.app.payment.utils.NetworkUtils;
import com.lorvoza.app.payment.utils.SpOpe;
import com.lorvoza.app.payment.utils.UIUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class PeoplepayPresenter extends BasePresenter<PeoplepayAtView> {
    private DataManager dataManager;


    public PeoplepayPresenter(LifecycleProvider<ActivityEvent> provider, PeoplepayActivity activity) {
        super(provider, activity);
        dataManager = DataManager.getInstance();
    }


    public void getGuangDaData(String userId) {
        // Without a network the method returns before showing the progress dialog, so no dialog is
        // left open.
        if (!NetworkUtils.isNetAvailable(mContext)) {
            getView().showError(UIUtils.getString(R.string.error_net));
            return;
        }
        UserInfo userInfo = SpOpe.querySp("user", new UserInfo());
        getView().showProgressDialog();
        // The first argument is fixed to "ele"; only userId changes between calls.
        Observable<ResponseBody> observable = dataManager.getGuangDaData("ele", userId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // ResponseBody.string() can be read only once, so the text is kept in
                            // body for both uses.
                            String body = responseBody.string();
                            getView().onShowUrlData(body);
                            LogUtils.e("_________12",body);
                        } catch (IOException e) {
                            // If reading the body fails, the view gets the exception message. The
                            // stream still completes normally, so onComplete hides the dialog.
                            e.printStackTrace();
                            getView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onComplete never follows onError, so the dialog must be hidden here too.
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
