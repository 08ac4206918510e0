package com.melnetec.sdk.android.yeahpay.mvp.base;

/**
 * 用于标记View
 */

public interface MvpView {
}
