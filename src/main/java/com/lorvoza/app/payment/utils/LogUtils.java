/*
 * Each method checks AppConstants.isDebug before passing the message to android.util.Log.
 */
package com.lorvoza.app.payment.utils;

import android.util.Log;

import com.lorvoza.app.payment.config.AppConstants;

/**
 * 日志：只在调试版输出
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    /**
     * Logs at ASSERT priority under the fixed "LogUtils" tag, not under a tag from the caller.
     */
    public static void a(String msg) {
        if (AppConstants.isDebug) {
            Log.println(Log.ASSERT, TAG, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (AppConstants.isDebug) {
            Log.e(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (AppConstants.isDebug) {
            Log.w(tag, msg);
        }
    }
}
