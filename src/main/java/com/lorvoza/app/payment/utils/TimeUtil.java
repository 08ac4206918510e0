/*
 * Compares the clock with a formatted time, checks the installed version code against a fixed
 * threshold, and formats dates. Each call builds its own SimpleDateFormat, so no formatter is
 * shared between threads.
 */
package com.lorvoza.app.payment.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间与版本判断
 */
public class TimeUtil {

    /**
     * 需要升级的版本：安装的版本号不高于它时要求升级（本版本为 115）
     */
    private static final int UPDATE_VERSION_CODE = 115;

    /**
     * 当前时间是否晚于给定时间（格式 yyyy-MM-dd HH:mm）
     */
    public static boolean getTimeCompareSize(String time) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time);
            // True only when the current time is strictly after the parsed minute. Text that
            // doesn't parse returns false.
            return System.currentTimeMillis() > date.getTime();
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * 安装的版本是否仍需升级（版本号不高于 115）
     */
    public static boolean getLocalVersion(Context context) {
        try {
            int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            // With the threshold at 115, version 115 returns true and 116 returns false. A failed
            // package lookup also returns true.
            return versionCode <= UPDATE_VERSION_CODE;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    public static String formatLongDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    public static String geTimeYearMonthDay() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
