package com.melnetec.sdk.android.yeahpay.net.core;

/**
 * How HttpClient sends a request. POST2: a form post, encrypted by SecureRequest.
 */
public enum RequestType {
    POST2
}
