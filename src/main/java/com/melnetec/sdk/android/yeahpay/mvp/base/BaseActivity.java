/*
 * Base for the SDK's screens, with onCreate fixing the order: set the layout from getLayoutId, set
 * up the status bar, inject presenters, register with ActivityManager2, then run the hooks
 * initData, initView, initTitle and showView. Presenters are found by reflection on fields marked
 * @FieldBinding, attached to this activity and kept in a list, and onDestroy detaches them and
 * unregisters the activity. Two helpers end a flow: they call finishAllActivities on
 * ActivityManager2, then send a result code and a "respMsg" bundle to the caller's ResultReceiver.
 */
package com.melnetec.sdk.android.yeahpay.mvp.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.melnetec.sdk.android.yeahpay.mvp.annotation.FieldBinding;
import com.melnetec.sdk.android.yeahpay.util.ActivityManager2;
import com.melnetec.sdk.android.yeahpay.util.Logger;
import com.melnetec.sdk.android.yeahpay.util.ResourceUtil;
import com.melnetec.sdk.android.yeahpay.util.StatusBarUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * BaseActivity
 * Mvp.View
 * 1.初始化Presenter
 * 2.加载Data、view、title事件 等
 */
public abstract class BaseActivity extends Activity implements MvpView {


    /**
     * Holds each presenter created by createPresenters so onDestroy can detach it; it is null
     * until createPresenters runs, and onCreate always calls that before onDestroy can run.
     */
    private List<BasePresenter> mPresenters;

    /**
     * 当需要使用被@FieldBinding标注过得Presenter时,必须要调用该方法
     */
    public void createPresenters() {
        mPresenters = new ArrayList<>();
        // getDeclaredFields returns only fields declared on the concrete subclass, so
        // @FieldBinding fields declared in an intermediate superclass are not injected.
        Field[] fields = this.getClass().getDeclaredFields();
        for (Field field : fields) {
            FieldBinding annotation = field.getAnnotation(FieldBinding.class);
            if (annotation != null) {
                Class<?> type;
                try {
                    type = field.getType();
                } catch (Exception e) {
                    throw new RuntimeException("not support inject presenter" + field.getType());
                }
                try {
                    // The field type needs an accessible no-arg constructor and must extend
                    // BasePresenter, else a ClassCastException propagates.
                    BasePresenter mPresenter = (BasePresenter) type.newInstance();
                    //将View设置到Presenter
                    mPresenter.attach(this);
                    // The presenter is added to the list before the field is set, so if field.set
                    // fails it is still attached and still detached in onDestroy.
                    mPresenters.add(mPresenter);

                    field.setAccessible(true);
                    //反射
                    field.set(this, mPresenter);
                } catch (InstantiationException e) {
                    // Failures are only printed: the annotated field stays null and the loop goes
                    // on to the remaining fields.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so it exists before any of the subclass hooks below run.
        setContentView(getLayoutId());
        StatusBarUtil.init(this);
        StatusBarUtil.setColor(this, ResourceUtil.getColorId(this,"yp_status_bar_all_transparent"));
            // Injection happens before initData and the other hooks, so those hooks can already
            // use the annotated presenter fields.
            createPresenters();       //3.实例化Presenter
        ActivityManager2.getInstance().addActivity(this);//4.记录当前Activity
        initData();             //5.初始化数据
        initView();             //6.初始化view
        initTitle();            //7.绑定标题
        showView();             //8.绑定事件等等
    }

    public abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initTitle();

    protected abstract void showView();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calling createPresenters again replaces the list, so only presenters from the latest
        // call are detached here.
        for (BasePresenter mPresenter : mPresenters) {
            mPresenter.detach(); /*5.回收presenter*/
        }
        ActivityManager2.getInstance().removeActivity(this); //6.移除当前Activity
    }
    /**
     * 用户点击返回键回调
     */
    protected abstract void backButtonPressed();

    /**
     * 页面返回回调
     *
     * @param callback  原页面的callback接口
     * @param className 打印错误信息的类名字
     * @param errorMsg  打印的错误信息
     */
    public void sendCallBackOnFailure(ResultReceiver callback, String className, String errorMsg) {

        // A null callback only logs; otherwise the non-empty error message is logged, activities
        // are finished, and the fixed code -100 is sent with respMsg read from the string resource
        // "yp_callback_user_giveup".
        if (callback != null) {
            if (!TextUtils.isEmpty(errorMsg)) {
                Logger.logDebug(className, errorMsg);
            }

            ActivityManager2.getInstance().finishAllActivities();
            Bundle bundle = new Bundle();
            bundle.putString("respMsg", ResourceUtil.getString(this, "yp_callback_user_giveup"));
            callback.send(-100, bundle);
        } else {
            Logger.logDebug(className, "mCallback is null!");
        }
    }

    /**
     * 支付结果回调
     */
    public void sendCallBackOnPay(ResultReceiver callback, String className, int resultCode, String respMsg,
                                  String errorMsg) {

        if (callback != null) {
            if (!TextUtils.isEmpty(errorMsg)
                    && ("S".equals(resultCode) || "F".equals(resultCode) || "I"
                    .equals(resultCode))) {
                Logger.logDebug(className, errorMsg);
            }

            // Activities are finished before send, so the receiver gets the result after the close
            // request.
            ActivityManager2.getInstance().finishAllActivities();

            Bundle bundle = new Bundle();
            bundle.putString("respMsg", respMsg);
            // resultCode and respMsg pass through unchanged, unlike the fixed -100 and resource
            // text in sendCallBackOnFailure.
            callback.send(resultCode, bundle);
        } else {
            Logger.logDebug(className, "mCallback is null!");
        }

    }
}
