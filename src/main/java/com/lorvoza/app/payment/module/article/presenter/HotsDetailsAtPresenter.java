/*
 * Loads one hot article by id and shows it on the IHotsDetailsAtView. The request runs on an IO
 * thread, its result arrives on the main thread, and the stream ends when the activity reaches
 * DESTROY. A status of 200 puts the title in the title view and renders the HTML content in the
 * wrapper's WebView; any other status shows the server message as a toast. The progress dialog
 * opened at the start is closed by onError or onComplete.
 */
package com.lorvoza.app.payment.module.article.presenter;

import android.text.TextUtils;

import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.base.manager.DataManager;
import com.lorvoza.app.payment.module.article.HotsDetailsActivity;
import com.lorvoza.app.payment.module.article.response.ResponseHots;
import com.lorvoza.app.payment.module.article.view.IHotsDetailsAtView;
import com.lorvoza.app.payment.utils.ToastUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class HotsDetailsAtPresenter extends BasePresenter<IHotsDetailsAtView> {
    private DataManager dataManager = DataManager.getInstance();

    public HotsDetailsAtPresenter(LifecycleProvider<ActivityEvent> provider, HotsDetailsActivity activity) {
        super(provider, activity);
    }

    public void getHotsDetails(String id) {
        getView().showProgressDialog();

        dataManager.getHotsDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ResponseHots>() {
                    @Override
                    public void onNext(@NonNull ResponseHots responseHots) {
                        // Only 200 counts as success: a body with status 404, for example, goes to
                        // the else branch and only toasts its message, leaving the title unset.
                        if (responseHots.getStatus() == 200) {
                            getView().getTitleView().setText(responseHots.getData().getTitle());
                            String articleContent = responseHots.getData().getContent();
                            // Null or empty content skips the WebView load, leaving only the title
                            // shown.
                            if (!TextUtils.isEmpty(articleContent)) {
                                // With a null base URL the HTML is loaded from a string, so
                                // relative links in it have no page address to resolve against.
                                getView().getWebViewWrapper().getWebView().loadDataWithBaseURL(null,
                                        articleContent, "text/html", "utf-8", null);
                            }
                        } else {
                            ToastUtils.show(mContext, responseHots.getMessage(), 1000);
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
