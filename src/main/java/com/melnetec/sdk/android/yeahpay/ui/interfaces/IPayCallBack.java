/*
 * Callback for a payment screen's back click and pay action.
 */
package com.melnetec.sdk.android.yeahpay.ui.interfaces;

public interface IPayCallBack {

     <T> void onClickBack();

     <T> void onPay(T vo);

}
