/*
 * Presenter tied to an ILivingAtView whose constructor hands the activity lifecycle provider and
 * the activity to BasePresenter; its getHomeData method takes a LivingFragment but has no body, so
 * calling it has no effect.
 */
package com.lorvoza.app.payment.module.living.presenter;

import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.module.living.LivingFragment;
import com.lorvoza.app.payment.module.living.view.ILivingAtView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 生活页 Presenter：数据由 LivingFragment 自己请求
 */
public class LivingAtPresenter extends BasePresenter<ILivingAtView> {

    public LivingAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity context) {
        super(provider, context);
    }

    public void getHomeData(LivingFragment livingFragment) {

    }
}
