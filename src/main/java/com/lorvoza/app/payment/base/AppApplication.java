/*
 * Runs once per process at startup. It stores the application context for static access,
 * initialises the wallet SDK and registers lifecycle callbacks that keep a list of live
 * activities. appExit walks that list and finishes every activity that is not already finishing.
 * getContext returns null until onCreate has run.
 */
package com.lorvoza.app.payment.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.lorvoza.app.payment.base.net.ServiceAPI;
import com.melnetec.sdk.android.yeahpay.UPYeahPay;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：保存全局 Context，并记录所有打开的 Activity，以便退出应用时全部关闭
 */
public class AppApplication extends Application {

    private static Context context;
    /**
     * Entries are added when an activity is created and removed when it is destroyed, so the list
     * holds activities that are created but not yet destroyed.
     */
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // 钱包SDK：占位的 appId / appSecret（同 ServiceAPI.AppId、DataManager 的 secret）
        UPYeahPay.init(this, false, true, ServiceAPI.AppId, "YOUR_APP_SECRET");
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 退出应用：关闭所有打开的页面
     */
    public static void appExit() {
        // The loop iterates over a copy because onActivityDestroyed removes entries from the
        // shared list, and changing a list while iterating it would throw.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
