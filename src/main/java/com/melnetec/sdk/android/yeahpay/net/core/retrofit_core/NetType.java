package com.melnetec.sdk.android.yeahpay.net.core.retrofit_core;

/**
 * net type enum
 */
public enum NetType {
    TYPE_JAVA,
    TYPE_PHP
}
