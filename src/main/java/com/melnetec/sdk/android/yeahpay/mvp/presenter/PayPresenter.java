/*
 * Sends a pay request and reports its outcome to the attached Pay view. getPay opens a progress
 * dialog and then hands the HttpClient singleton four things: the params, the request the model
 * builds from those same params, a callback, and PayBean.class as the reply type. The call returns
 * before any reply arrives. Each callback closes the dialog first, so the dialog is dismissed even
 * when the result is null and the view hears nothing.
 */
package com.melnetec.sdk.android.yeahpay.mvp.presenter;

import android.content.Context;

import com.melnetec.sdk.android.yeahpay.bean.BaseBean;
import com.melnetec.sdk.android.yeahpay.bean.PayBean;
import com.melnetec.sdk.android.yeahpay.mvp.base.BasePresenter;
import com.melnetec.sdk.android.yeahpay.mvp.contract.Pay;
import com.melnetec.sdk.android.yeahpay.mvp.model.QueryModel;
import com.melnetec.sdk.android.yeahpay.net.core.HttpClient;
import com.melnetec.sdk.android.yeahpay.net.core.RequestType;
import com.melnetec.sdk.android.yeahpay.net.core.retrofit_core.ResponseCallback;

import java.util.HashMap;

/**
 * Pay request; results go to Pay.View.
 */
public class PayPresenter extends BasePresenter<Pay.View, QueryModel> {


    public void getPay(Context cxt, HashMap params) {
        showProgressDialog(cxt);
        HttpClient.getInstance().request(cxt, params, getModel().createRequest(params),
                new ResponseCallback() {
                    @Override
                    public void succeed(Object object) {
                        closeProgressDialog();
                        if (object != null) {
                            // The cast assumes succeed receives the type named by the last
                            // argument of request; if the two disagree, this throws
                            // ClassCastException.
                            PayBean payBean = (PayBean) object;
                            getView().getPaySuccess(payBean);
                        }
                    }

                    @Override
                    public void fail(Object object) {
                        closeProgressDialog();
                        if (object != null) {
                            // The failure path is cast to BaseBean whatever reply type the request
                            // names.
                            BaseBean baseBean = (BaseBean) object;
                            getView().getPayError(baseBean);
                        }
                    }
                }, RequestType.POST2, PayBean.class);
    }

}
