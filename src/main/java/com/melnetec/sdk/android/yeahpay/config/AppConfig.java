/*
 * Process-wide static settings that init fills in and Logger reads. Marking the flags volatile
 * makes a value written on one thread visible to the others.
 */
package com.melnetec.sdk.android.yeahpay.config;

import android.content.Context;

public class AppConfig {

    /** 测试环境开关 **/
    public static volatile boolean testMode;
    /** 开发模式，开启时输出调试日志，默认为true **/
    public static volatile boolean developMode = true;
    public static volatile boolean verboseLog = false;
    public static volatile boolean releaseMode;
    public static volatile String appId="";
    public static volatile String appSecret="";


    public static int retryCount = 16;
    private static int buildNumber=1;
    private static String sdkVersion="1.0.0";

    /**
     * Returns buildNumber as text, "1" with the value here; DeviceUtil sends it as t_edition.
     */
    public static String getBuildNumber(Context context) {
        return "" + buildNumber;
    }
}
