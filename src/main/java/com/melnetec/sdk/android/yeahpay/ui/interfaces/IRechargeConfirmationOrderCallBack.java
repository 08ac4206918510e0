package com.melnetec.sdk.android.yeahpay.ui.interfaces;

/**
 * 功能描述: 充值确认订单回调
 */

public interface IRechargeConfirmationOrderCallBack {

     <T> void onClickBack();

     <T> void onClickSelectBankCardClick();

     <T> void onClickPay();

}
