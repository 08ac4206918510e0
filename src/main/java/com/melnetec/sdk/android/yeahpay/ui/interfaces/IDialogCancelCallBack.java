/*
 * Callback for a cancel action that passes the entered reason text.
 */
package com.melnetec.sdk.android.yeahpay.ui.interfaces;

public interface IDialogCancelCallBack {

     <T> void onCancelClick(String reason);

}
