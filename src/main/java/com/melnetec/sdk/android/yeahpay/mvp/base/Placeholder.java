/*
 * Declares an empty class with no fields, methods or explicit constructors.
 */
package com.melnetec.sdk.android.yeahpay.mvp.base;

public class Placeholder {
}
