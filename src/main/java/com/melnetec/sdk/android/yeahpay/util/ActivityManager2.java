/*
 * Process-wide singleton list of open SDK activities: add and remove keep it current, and
 * finishAllActivities finishes each one still open.
 */
package com.melnetec.sdk.android.yeahpay.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's open screens, so that answering the app closes them all.
 */
public class ActivityManager2 {

    private static final ActivityManager2 instance = new ActivityManager2();
    /**
     * A list allows duplicates, and remove drops only the first occurrence.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager2 getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivities() {
        // Looping over a copy keeps removals made during finish from disturbing the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
