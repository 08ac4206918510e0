/*
 * Submits a cash withdrawal and reports the outcome to the attached WithdrawCash view.
 * getWithdrawCash shows a progress dialog and then posts, through the HttpClient singleton, a
 * request that the model builds from the same params. It names WithdrawCashBean.class as the reply
 * type. The call returns at once, and the reply comes back in one of two callbacks. Each callback
 * dismisses the dialog before checking the result, so the dialog never outlives the request.
 */
package com.melnetec.sdk.android.yeahpay.mvp.presenter;

import android.content.Context;

import com.melnetec.sdk.android.yeahpay.bean.BaseBean;
import com.melnetec.sdk.android.yeahpay.bean.WithdrawCashBean;
import com.melnetec.sdk.android.yeahpay.mvp.base.BasePresenter;
import com.melnetec.sdk.android.yeahpay.mvp.contract.WithdrawCash;
import com.melnetec.sdk.android.yeahpay.mvp.model.SmsCodeModel;
import com.melnetec.sdk.android.yeahpay.net.core.HttpClient;
import com.melnetec.sdk.android.yeahpay.net.core.RequestType;
import com.melnetec.sdk.android.yeahpay.net.core.retrofit_core.ResponseCallback;

import java.util.HashMap;

/**
 * Withdraw request; results go to WithdrawCash.View.
 */
public class WithdrawCashPresenter extends BasePresenter<WithdrawCash.View, SmsCodeModel> {


    public void getWithdrawCash(Context cxt, HashMap params) {
        showProgressDialog(cxt);
        HttpClient.getInstance().request(cxt, params, getModel().createRequest(params),
                new ResponseCallback() {
                    @Override
                    public void succeed(Object object) {
                        closeProgressDialog();
                        if (object != null) {
                            // The cast must agree with WithdrawCashBean.class at the end of the
                            // call; otherwise it throws ClassCastException.
                            WithdrawCashBean withdrawCashBean = (WithdrawCashBean) object;
                            getView().getWithdrawCashSuccess(withdrawCashBean);
                        }
                    }

                    @Override
                    public void fail(Object object) {
                        closeProgressDialog();
                        if (object != null) {
                            BaseBean baseBean = (BaseBean) object;
                            // Failures arrive as BaseBean, so the error method gets only base
                            // fields, not a WithdrawCashBean.
                            getView().getWithdrawCashError(baseBean);
                        }
                    }
                }, RequestType.POST2, WithdrawCashBean.class);
    }

}
