/*
 * onCreate builds the helper and onPostCreate lets it finish its setup, in that order. Every
 * method that reaches the helper therefore needs onCreate to have run first. findViewById falls
 * back to the helper when the normal lookup finds nothing, and the gesture switches act on the
 * helper's SwipeBackLayout.
 */
package com.lorvoza.app.payment.swipback;

import android.os.Bundle;
import android.view.View;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Activity with swipe-back, delegating the work to SwipeBackActivityHelper; as an
 * RxAppCompatActivity it is a LifecycleProvider of ActivityEvent.
 */
public class SwipeBackActivity extends RxAppCompatActivity implements SwipeBackActivityBase {
    private SwipeBackActivityHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is created after super.onCreate, so it works on an activity that is already
        // set up.
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mHelper.onPostCreate();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T findViewById(int id) {
        T view = super.findViewById(id);
        // The mHelper check keeps lookups made before onCreate, while the helper is still null, on
        // the plain path instead of failing.
        if (view == null && mHelper != null) {
            return (T) mHelper.findViewById(id);
        }
        return view;
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        getSwipeBackLayout().scrollToFinishActivity();
    }
}
