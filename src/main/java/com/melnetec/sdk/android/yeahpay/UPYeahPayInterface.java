/*
 * Entry calls for the host app: a version lookup and two launchers that both open LoadingActivity
 * and differ only in the enterFrom extra, gotoHome or gotoPay.
 */
package com.melnetec.sdk.android.yeahpay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.melnetec.sdk.android.yeahpay.util.BankUtils;
import com.melnetec.sdk.android.yeahpay.ui.activity.LoadingActivity;

public class UPYeahPayInterface {
    /**
     * 获取SDK当前版本号
     */
    public static String getSDKVersion(Context context) {
        // The version name comes from BankUtils, not from AppConfig's sdkVersion field.
        return BankUtils.getVersionName(context);
    }

    /**
     * 进入首页
     */
    public static void gotoHome(Context context, Bundle bundle, ResultReceiver receiver){
        Intent i = new Intent(context, LoadingActivity.class);
        // The keys enterFrom, data and receiver are the contract with LoadingActivity, and gotoPay
        // uses the same three. Renaming one here means renaming it wherever LoadingActivity reads
        // it.
        i.putExtra("enterFrom", "gotoHome");
        i.putExtra("data", bundle);
        i.putExtra("receiver", receiver);
        context.startActivity(i);
    }

    /**
     * 跳转到支付
     */
    public static void gotoPay(Context context, Bundle bundle, ResultReceiver receiver) {
        Intent i = new Intent(context, LoadingActivity.class);
        i.putExtra("enterFrom", "gotoPay");
        i.putExtra("data", bundle);
        i.putExtra("receiver", receiver);
        context.startActivity(i);
    }
}
