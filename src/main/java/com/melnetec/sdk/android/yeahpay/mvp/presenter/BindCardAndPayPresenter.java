/*
 * Sends the bind-card-and-pay request and reports the result to the view. The model builds the
 * NetCall, and HttpClient runs it as a POST2 request with PayBean.class as the response type. Each
 * callback first closes the progress dialog that was opened before the request.
 */
package com.melnetec.sdk.android.yeahpay.mvp.presenter;

import android.content.Context;

import com.melnetec.sdk.android.yeahpay.bean.BaseBean;
import com.melnetec.sdk.android.yeahpay.bean.PayBean;
import com.melnetec.sdk.android.yeahpay.mvp.base.BasePresenter;
import com.melnetec.sdk.android.yeahpay.mvp.contract.BindCardAndPay;
import com.melnetec.sdk.android.yeahpay.mvp.model.BindCardAndPayModel;
import com.melnetec.sdk.android.yeahpay.net.core.HttpClient;
import com.melnetec.sdk.android.yeahpay.net.core.RequestType;
import com.melnetec.sdk.android.yeahpay.net.core.retrofit_core.ResponseCallback;

import java.util.HashMap;

/**
 * Presenter
 */
public class BindCardAndPayPresenter extends BasePresenter<BindCardAndPay.View, BindCardAndPayModel> {


    //获取绑卡并支付
    public void getBindCardAndPay(Context context, HashMap params) {
        // The dialog must open before the request starts, because both callbacks close it.
        showProgressDialog(context);
        HttpClient.getInstance().request(context, params, getModel().createRequest(params), new ResponseCallback() {
            @Override
            public void fail(Object fault) {
                closeProgressDialog();
                // A null fault still closes the dialog but never notifies the view.
                if (null != fault) {
                    BaseBean error= (BaseBean) fault;
                    getView().getBindCardAndPayError(error);
                }
            }

            @Override
            public void succeed(Object object) {
                closeProgressDialog();
                if (null != object) {
                    // This cast relies on PayBean.class being passed to request below; changing
                    // one without the other breaks it.
                    PayBean payBean= (PayBean) object;
                    getView().getBindCardAndPaySuccess(payBean);
                }
            }
        }, RequestType.POST2, PayBean.class);
    }

}
