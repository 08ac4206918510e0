/*
 * Sends the request that resends the bind-card-and-pay SMS code and passes the outcome to the
 * view. The model builds the NetCall, and HttpClient runs it as a POST2 request. BaseBean is both
 * the response type and the failure type, so the view receives the same bean type on either path.
 * A progress dialog covers the whole request.
 */
package com.melnetec.sdk.android.yeahpay.mvp.presenter;

import android.content.Context;

import com.melnetec.sdk.android.yeahpay.bean.BaseBean;
import com.melnetec.sdk.android.yeahpay.mvp.base.BasePresenter;
import com.melnetec.sdk.android.yeahpay.mvp.contract.BindCardResendSms;
import com.melnetec.sdk.android.yeahpay.mvp.model.BindCardAndPayReSendSMSModel;
import com.melnetec.sdk.android.yeahpay.net.core.HttpClient;
import com.melnetec.sdk.android.yeahpay.net.core.RequestType;
import com.melnetec.sdk.android.yeahpay.net.core.retrofit_core.ResponseCallback;

import java.util.HashMap;

/**
 * Presenter
 */
public class BindCardAndPayReSendSMSPresenter extends BasePresenter<BindCardResendSms.View, BindCardAndPayReSendSMSModel> {


    //获取绑卡并支付重发验证码
    public void getBindCardAndPayReSendSMS(Context context, HashMap params) {
        // Opened before the request because each callback closes it, successful or not.
        showProgressDialog(context);
        HttpClient.getInstance().request(context, params, getModel().createRequest(params), new ResponseCallback() {
            @Override
            public void fail(Object fault) {
                closeProgressDialog();
                // On a null fault the dialog is still closed, but the view hears nothing.
                if (null != fault) {
                    BaseBean error= (BaseBean) fault;
                    getView().getBindCardAndPayReSendSMSError(error);
                }
            }

            @Override
            public void succeed(Object object) {
                closeProgressDialog();
                if (null != object) {
                    // Safe to cast only because BaseBean.class is given to request as the response
                    // type below.
                    BaseBean baseBean= (BaseBean) object;
                    getView().getBindCardAndPayReSendSMSSuccess(baseBean);
                }
            }
        }, RequestType.POST2, BaseBean.class);
    }

}
