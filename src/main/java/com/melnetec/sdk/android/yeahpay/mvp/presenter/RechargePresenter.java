/*
 * Sends a recharge request and reports the result to the attached Recharge view. getRecharge opens
 * a progress dialog and builds the request with the model from the same params it passes to the
 * client. It then posts through the HttpClient singleton with RechargeBean.class as the reply
 * type. Each callback closes the dialog first and then forwards a non-null result: a RechargeBean
 * on success, a BaseBean on failure.
 */
package com.melnetec.sdk.android.yeahpay.mvp.presenter;

import android.content.Context;

import com.melnetec.sdk.android.yeahpay.bean.BaseBean;
import com.melnetec.sdk.android.yeahpay.bean.RechargeBean;
import com.melnetec.sdk.android.yeahpay.mvp.base.BasePresenter;
import com.melnetec.sdk.android.yeahpay.mvp.contract.Recharge;
import com.melnetec.sdk.android.yeahpay.mvp.model.BankListModel;
import com.melnetec.sdk.android.yeahpay.net.core.HttpClient;
import com.melnetec.sdk.android.yeahpay.net.core.RequestType;
import com.melnetec.sdk.android.yeahpay.net.core.retrofit_core.ResponseCallback;

import java.util.HashMap;

/**
 * Recharge request; results go to Recharge.View.
 */
public class RechargePresenter extends BasePresenter<Recharge.View, BankListModel> {


    public void getRecharge(Context cxt, HashMap params) {
        showProgressDialog(cxt);
        HttpClient.getInstance().request(cxt, params, getModel().createRequest(params),
                new ResponseCallback() {
                    @Override
                    public void succeed(Object object) {
                        closeProgressDialog();
                        if (object != null) {
                            // The cast depends on RechargeBean.class given as the last request
                            // argument; the two must match.
                            RechargeBean rechargeBean = (RechargeBean) object;
                            getView().getRechargeSuccess(rechargeBean);
                        }
                    }

                    @Override
                    public void fail(Object object) {
                        // Closing before the null check ensures a failed call with no error object
                        // still dismisses the dialog.
                        closeProgressDialog();
                        if (object != null) {
                            BaseBean baseBean = (BaseBean) object;
                            getView().getRechargeError(baseBean);
                        }
                    }
                }, RequestType.POST2, RechargeBean.class);
    }

}
