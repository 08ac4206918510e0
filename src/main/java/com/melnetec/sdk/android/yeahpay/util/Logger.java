/*
 * Gates every SDK log line on an AppConfig flag read at call time, so a changed flag takes effect
 * on the very next call. The two error variants write with Log.e and the other two with Log.d,
 * verbose ones included.
 */
package com.melnetec.sdk.android.yeahpay.util;

import android.util.Log;

import com.melnetec.sdk.android.yeahpay.config.AppConfig;

/**
 * All output uses the fixed Log tag "MelnetecYeahPay-->" with the caller's tag prefixed to the
 * message. Verbose methods follow AppConfig.verboseLog, debug methods AppConfig.developMode.
 */
public class Logger {

    public static void logVerbose(String tag, String msg) {
        if(!AppConfig.verboseLog){
            return;
        }
        // A null msg prints the tag followed directly by "null" with no space; for example, tag
        // UPYeahPay gives UPYeahPaynull.
        if(msg == null){
            Log.d("MelnetecYeahPay-->", tag + "null");
        }else {
            Log.d("MelnetecYeahPay-->", tag + " " + msg);
        }

    }

    public static void logDebug(String tag, String msg) {
       if(!AppConfig.developMode){
           return;
       }
        if(msg == null){
            Log.d("MelnetecYeahPay-->",  tag+ "null");
        }else {
            Log.d("MelnetecYeahPay-->", tag + " " + msg);
        }
    }

    public static void logVerboseError(String tag, String msg) {
        if(!AppConfig.verboseLog){
            return;
        }
        if(msg == null){
            Log.e("MelnetecYeahPay-->",  tag+ "null");
        }else{
            Log.e("MelnetecYeahPay-->", tag + " " + msg);
        }

    }
    public static void logDebugError(String tag, String msg) {
        if(!AppConfig.developMode){
            return;
        }
        if(msg == null){
            Log.e("MelnetecYeahPay-->",  tag+ "null");
        }else {
            Log.e("MelnetecYeahPay-->", tag + " " + msg);
        }
    }
}
