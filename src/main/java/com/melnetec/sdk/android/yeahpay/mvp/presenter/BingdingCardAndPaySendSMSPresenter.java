/*
 * Sends the request that sends the bind-card-and-pay SMS code and hands the result to the view.
 * The model supplies the NetCall, and HttpClient runs it as a POST2 request with
 * BankCardAndPaySendSMSBean.class as the response type. A failure is delivered as a BaseBean
 * instead. A progress dialog opens before the call and closes in either callback.
 */
package com.melnetec.sdk.android.yeahpay.mvp.presenter;

import android.content.Context;

import com.melnetec.sdk.android.yeahpay.bean.BankCardAndPaySendSMSBean;
import com.melnetec.sdk.android.yeahpay.bean.BaseBean;
import com.melnetec.sdk.android.yeahpay.mvp.base.BasePresenter;
import com.melnetec.sdk.android.yeahpay.mvp.contract.BindCardSendSms;
import com.melnetec.sdk.android.yeahpay.mvp.model.BingdingCardAndPaySendSMSModel;
import com.melnetec.sdk.android.yeahpay.net.core.HttpClient;
import com.melnetec.sdk.android.yeahpay.net.core.RequestType;
import com.melnetec.sdk.android.yeahpay.net.core.retrofit_core.ResponseCallback;

import java.util.HashMap;

/**
 * Presenter
 */
public class BingdingCardAndPaySendSMSPresenter extends BasePresenter<BindCardSendSms.View, BingdingCardAndPaySendSMSModel> {


    //获取绑定银行卡并支付发送验证码
    public void getBingdingCardAndPaySendSMS(Context context, HashMap params) {
        // Both callbacks close this dialog, so it has to be shown before the request is issued.
        showProgressDialog(context);
        HttpClient.getInstance().request(context, params, getModel().createRequest(params), new ResponseCallback() {
            @Override
            public void fail(Object fault) {
                closeProgressDialog();
                // If fault is null, the dialog closes and the view is not told of the failure.
                if (null != fault) {
                    BaseBean error= (BaseBean) fault;
                    getView().getBingdingCardAndPaySendSMSError(error);
                }
            }

            @Override
            public void succeed(Object object) {
                closeProgressDialog();
                if (null != object) {
                    // The cast matches the BankCardAndPaySendSMSBean.class argument passed to
                    // request; the two must change together.
                    BankCardAndPaySendSMSBean bankCardAndPaySendSMSBean= (BankCardAndPaySendSMSBean) object;
                    getView().getBingdingCardAndPaySendSMSSuccess(bankCardAndPaySendSMSBean);
                }
            }
        }, RequestType.POST2, BankCardAndPaySendSMSBean.class);
    }

}
