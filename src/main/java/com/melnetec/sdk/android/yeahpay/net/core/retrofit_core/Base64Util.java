package com.melnetec.sdk.android.yeahpay.net.core.retrofit_core;

import android.util.Base64;

/**
 * Base64 of the encrypted data: one line when encoding.
 */
public class Base64Util {

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
