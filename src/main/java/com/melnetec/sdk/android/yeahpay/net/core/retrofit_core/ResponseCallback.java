package com.melnetec.sdk.android.yeahpay.net.core.retrofit_core;

/**
 * 响应结果，请求成功返回响应成功后执行
 */
public interface ResponseCallback {

    /**
     * 响应成功
     */
    void succeed(Object object);

    /**
     * 响应失败
     */
    void fail(Object object);
}
