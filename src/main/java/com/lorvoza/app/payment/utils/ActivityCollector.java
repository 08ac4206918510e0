/*
 * Keeps a static list of weak references to the activities of a flow, so one call can close them
 * all together. The list never keeps an activity alive, and the same activity may be added twice.
 */
package com.lorvoza.app.payment.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 记录登录、购买流程中的页面，流程结束时一起关闭
 */
public class ActivityCollector {

    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    public static void finishAll() {
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            // Activities that are already collected or finishing are skipped. The list is then
            // cleared, so the next flow starts empty.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
