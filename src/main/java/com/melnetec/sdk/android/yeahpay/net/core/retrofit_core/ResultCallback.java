package com.melnetec.sdk.android.yeahpay.net.core.retrofit_core;

/**
 * 请求结果
 */
public interface ResultCallback{
    /**
     * 请求结果，无论成功还是失败，都会返回该方法
     */
    void onResult(String object);
}
