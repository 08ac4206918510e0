package com.melnetec.sdk.android.yeahpay.util;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * Status bar of the SDK's screens (Android 5.0 and later; earlier versions keep theirs).
 */
public class StatusBarUtil {

    /**
     * Lets the window draw the status bar's background.
     */
    public static void init(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    /**
     * Colours the status bar with the colour resource colorId.
     */
    public static void setColor(Activity activity, int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorId));
        }
    }
}
