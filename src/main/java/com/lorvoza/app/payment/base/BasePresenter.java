/*
 * Holds what a presenter shares with its screen. The activity and its lifecycle provider are fixed
 * at construction. The view is set later by attachView and stays null until then, which
 * isViewAttached reports.
 */
package com.lorvoza.app.payment.base;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * Presenter 基类：持有页面（View）、所在的 Activity 和它的生命周期（请求在 DESTROY 时取消）
 */
public class BasePresenter<V> {

    protected BaseActivity mContext;
    private LifecycleProvider<ActivityEvent> provider;
    private V mView;

    public BasePresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity context) {
        this.provider = provider;
        this.mContext = context;
    }

    public void attachView(V view) {
        mView = view;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    public V getView() {
        return mView;
    }

    public LifecycleProvider<ActivityEvent> getProvider() {
        return provider;
    }
}
