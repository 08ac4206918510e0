/*
 * Returns the display width at index 0 and the height at index 1, both in pixels, taken from the
 * resources' display metrics.
 */
package com.lorvoza.app.payment.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸
 */
public class DensityUtil {

    /**
     * 屏幕宽、高（像素）
     */
    public static int[] getScreenDispaly(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
