package com.melnetec.sdk.android.yeahpay.mvp.base;

/**
 * Base of the models that build the wallet's requests.
 */
public class BaseModel {
}
