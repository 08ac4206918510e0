/*
 * Callback for pay-way screen events: add card, item pick, back.
 */
package com.melnetec.sdk.android.yeahpay.ui.interfaces;

public interface IRechargePayWayCallBack {

    <T> void onAddDebitCardBack();

    <T> void onItemClick(T vo);

    <T> void onClickBack();
}
