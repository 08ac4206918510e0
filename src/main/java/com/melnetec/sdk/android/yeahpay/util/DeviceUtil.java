/*
 * Device queries used by the SDK. getProcessName resolves a pid to its process name for the
 * main-process check during init. fillRequestParams stamps a parameter map with platform, build,
 * screen size and a device descriptor. The descriptor is built from the IMEI when READ_PHONE_STATE
 * is granted, the model and OS version, the Wi-Fi MAC from getMacAddress and the root flag from
 * isRooted, then URL-encoded. Failures inside the MAC and root probes are caught and come back as
 * null or false instead of being thrown.
 */
package com.melnetec.sdk.android.yeahpay.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import com.melnetec.sdk.android.yeahpay.config.AppConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class DeviceUtil {

    /**
     * Scans the running processes for a matching pid. Returns null when the ActivityManager or its
     * list is missing or no entry matches, which init treats as not being the main process.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = null;
        if (am != null) {
            runningApps = am.getRunningAppProcesses();
        }
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    @SuppressLint("MissingPermission")
    public static HashMap<String, String> fillRequestParams(Context context, HashMap<String, String> params) {
        String t_edition = AppConfig.getBuildNumber(context);
        int screen[] = getScreenSize(context);

        // deviceID + "||" + model + "|" + systemVersion + ",sdk," + sdkInt + "|" + mac + "|" + (isRoot ? "1" : "0") + "|"
        StringBuilder lt = new StringBuilder();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // When the permission is denied the device slot stays empty, so the descriptor then
            // starts with "||".
            String device = tm.getDeviceId();//设备唯一码（IMEI）
            lt.append(device).append("||");
        } else {
            lt.append("").append("||");
        }
        // For IMEI 123, model M1, Android 9 (SDK 28), MAC aa:bb and no su binary, the text before
        // encoding is 123||M1|9,sdk,28|aa:bb|0|.
        lt.append(android.os.Build.MODEL)
                .append("|").append(Build.VERSION.RELEASE)
                .append(",sdk,").append(Build.VERSION.SDK_INT).append("|");
        String macAddress=getMacAddress(context);
        // A null or empty MAC leaves its field empty, while the surrounding pipes keep every later
        // field in position.
        if(macAddress!=null&&macAddress.length()>0){
            lt.append(macAddress);
        }
        lt.append("|").append(isRooted(context) ? "1":"0").append("|");


        params.put("t_platform", "android");
        params.put("t_edition", t_edition);
        params.put("s_version", "v1");
        // Sent as width*height, for example 1080*1920, using the order getScreenSize returns.
        params.put("t_size", screen[0] + "*" + screen[1]);
        // Uri.encode escapes the pipes and commas so the whole descriptor travels as a single
        // parameter value.
        params.put("t_location", Uri.encode(lt.toString()));
        params.put("t_channel", "");
        params.put("t_exten", "");

        return params;
    }

    /**
     * Returns true only when an active network exists and reports itself available; a missing
     * service or no active network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getApplicationContext().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        }
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (null != info && info.isAvailable()) {
            return true;
        }
        return false;
    }

    /**
     * Index 0 holds the width and index 1 the height of the default display.
     */
    public static int[] getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return new int[]{wm.getDefaultDisplay().getWidth(), wm.getDefaultDisplay().getHeight()};
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getMacAddress(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if(wm!=null){
                if (wm.getConnectionInfo().getMacAddress() != null) {
                    return wm.getConnectionInfo().getMacAddress();
                }
                // 仅在读不到MAC时临时打开wifi重试，结束后恢复原wifi状态
                if (wm.getConnectionInfo().getMacAddress() == null) {
                    // Records whether Wi-Fi was already on, so the finally block turns it off
                    // again only when it was off before these retries.
                    boolean reOpenWifi = wm.isWifiEnabled();
                    try {
                        // Makes up to three attempts, each enabling Wi-Fi, reading the MAC and
                        // sleeping 200 ms on a miss. A pass that fails every time therefore blocks
                        // the calling thread for about 600 ms.
                        for (int tryCount = 0; tryCount < 3; ++tryCount) {
                            try {
                                wm.setWifiEnabled(true);
                                String mac = wm.getConnectionInfo().getMacAddress();
                                if (mac != null) {
                                    return mac;
                                }
                            } catch (Exception e) {
                            }

                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                            }
                        }
                    } finally {
                        if (!reOpenWifi) {
                            try {
                                wm.setWifiEnabled(false);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }

        return null;
    }

    /**
     * Checks for a file named su in each of the five directories in order and returns true on the
     * first hit. An exception while checking counts as not rooted.
     */
    public static boolean isRooted(Context context) {
        String ROOT_PATH[] = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};
        try {
            for (String path : ROOT_PATH) {
                File su = new File(path + "su");
                if (su.exists()) {
                    return true;
                }
            }
        } catch (Exception e) {
        }

        return false;
    }


}
