/*
 * Loads the cashier data and hands it to the view. The model supplies the NetCall, and HttpClient
 * runs it as a POST2 request with CashierBean.class as the response type. Unlike the other
 * presenters, no progress dialog is shown. Each callback checks getView() and drops the result
 * when the view is absent.
 */
package com.melnetec.sdk.android.yeahpay.mvp.presenter;

import android.content.Context;

import com.melnetec.sdk.android.yeahpay.bean.BaseBean;
import com.melnetec.sdk.android.yeahpay.bean.CashierBean;
import com.melnetec.sdk.android.yeahpay.mvp.base.BasePresenter;
import com.melnetec.sdk.android.yeahpay.mvp.contract.Cashier;
import com.melnetec.sdk.android.yeahpay.mvp.model.CashierModel;
import com.melnetec.sdk.android.yeahpay.net.core.HttpClient;
import com.melnetec.sdk.android.yeahpay.net.core.RequestType;
import com.melnetec.sdk.android.yeahpay.net.core.retrofit_core.ResponseCallback;

import java.util.HashMap;

public class CashierPresenter extends BasePresenter<Cashier.View, CashierModel> {


    //获取收银台
    public void getCashier(Context context, HashMap params) {
        // No showProgressDialog here, so there is nothing to close in the callbacks.
        HttpClient.getInstance().request(context, params, getModel().createRequest(params), new ResponseCallback() {
            @Override
            public void fail(Object fault) {
                if (null != fault) {
                    BaseBean error= (BaseBean) fault;
                    // Delivery is skipped when getView() returns null, so a response arriving
                    // without a view is discarded.
                    if(getView()!=null) {
                        getView().getCashierError(error);
                    }
                }
            }

            @Override
            public void succeed(Object object) {
                if (null != object) {
                    // The cast holds because CashierBean.class is the response type passed to
                    // request.
                    CashierBean cashierBean= (CashierBean) object;
                    if(getView()!=null) {
                        getView().getCashierSuccess(cashierBean);
                    }
                }
            }
        }, RequestType.POST2, CashierBean.class);
    }

}
