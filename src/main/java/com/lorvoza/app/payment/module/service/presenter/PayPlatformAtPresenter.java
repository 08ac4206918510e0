/*
 * Presenter for the pay-platform screen that passes its lifecycle provider and activity to
 * BasePresenter and makes no requests of its own.
 */
package com.lorvoza.app.payment.module.service.presenter;

import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.base.manager.DataManager;
import com.lorvoza.app.payment.module.service.view.IPayPlatformAtView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class PayPlatformAtPresenter extends BasePresenter<IPayPlatformAtView> {
    /**
     * Holds the DataManager returned by DataManager.getInstance() when the presenter is
     * constructed.
     */
    private DataManager dataManager = DataManager.getInstance();

    public PayPlatformAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

}
