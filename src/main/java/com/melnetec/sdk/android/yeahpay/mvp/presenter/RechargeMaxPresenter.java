/*
 * Asks for the recharge limit and reports back to the attached RechargeMax view. Both success and
 * failure use BaseBean: it is passed as the reply type and both callbacks cast to it. So the view
 * receives the same type on either path and must tell the two apart by which method is called.
 * getRechargeMax shows a progress dialog, and each callback closes it before checking for a null
 * result.
 */
package com.melnetec.sdk.android.yeahpay.mvp.presenter;

import android.content.Context;

import com.melnetec.sdk.android.yeahpay.bean.BaseBean;
import com.melnetec.sdk.android.yeahpay.mvp.base.BasePresenter;
import com.melnetec.sdk.android.yeahpay.mvp.contract.RechargeMax;
import com.melnetec.sdk.android.yeahpay.mvp.model.BalanceModel;
import com.melnetec.sdk.android.yeahpay.net.core.HttpClient;
import com.melnetec.sdk.android.yeahpay.net.core.RequestType;
import com.melnetec.sdk.android.yeahpay.net.core.retrofit_core.ResponseCallback;

import java.util.HashMap;

/**
 * Recharge max query; results go to RechargeMax.View.
 */
public class RechargeMaxPresenter extends BasePresenter<RechargeMax.View, BalanceModel> {


    public void getRechargeMax(Context cxt, HashMap params) {
        showProgressDialog(cxt);
        HttpClient.getInstance().request(cxt, params, getModel().createRequest(params),
                new ResponseCallback() {
                    @Override
                    public void succeed(Object object) {
                        closeProgressDialog();
                        if (object != null) {
                            // The success reply is a plain BaseBean because BaseBean.class is the
                            // type passed below; any limit value has to be read from its fields.
                            BaseBean baseBean = (BaseBean) object;
                            getView().getRechargeMaxSuccess(baseBean);
                        }
                    }

                    @Override
                    public void fail(Object object) {
                        closeProgressDialog();
                        // A null failure object closes the dialog but leaves the view uninformed.
                        if (object != null) {
                            BaseBean baseBean = (BaseBean) object;
                            getView().getRechargeMaxError(baseBean);
                        }
                    }
                }, RequestType.POST2, BaseBean.class);
    }

}
