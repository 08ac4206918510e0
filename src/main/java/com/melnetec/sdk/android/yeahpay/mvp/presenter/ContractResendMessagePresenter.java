/*
 * Sends the request that resends the contract message and passes the outcome to the view. The
 * model builds the NetCall, and HttpClient runs it as a POST2 request. BaseBean serves as the
 * response type on success and as the error type on failure. A progress dialog spans the request.
 */
package com.melnetec.sdk.android.yeahpay.mvp.presenter;

import android.content.Context;

import com.melnetec.sdk.android.yeahpay.bean.BaseBean;
import com.melnetec.sdk.android.yeahpay.mvp.base.BasePresenter;
import com.melnetec.sdk.android.yeahpay.mvp.contract.ContractResendMessage;
import com.melnetec.sdk.android.yeahpay.mvp.model.ContractResendMessageModel;
import com.melnetec.sdk.android.yeahpay.net.core.HttpClient;
import com.melnetec.sdk.android.yeahpay.net.core.RequestType;
import com.melnetec.sdk.android.yeahpay.net.core.retrofit_core.ResponseCallback;

import java.util.HashMap;

/**
 * Presenter
 */
public class ContractResendMessagePresenter extends BasePresenter<ContractResendMessage.View, ContractResendMessageModel> {


    //获取签约重发短信
    public void getContractResendMessage(Context context, HashMap params) {
        // Opened before the request because both callbacks close it, whatever the outcome.
        showProgressDialog(context);
        HttpClient.getInstance().request(context, params, getModel().createRequest(params), new ResponseCallback() {
            @Override
            public void fail(Object fault) {
                closeProgressDialog();
                // A null fault closes the dialog without calling the view's error method.
                if (null != fault) {
                    BaseBean error= (BaseBean) fault;
                    getView().getContractResendMessageError(error);
                }
            }

            @Override
            public void succeed(Object object) {
                closeProgressDialog();
                if (null != object) {
                    // The cast is sound because BaseBean.class is passed to request as the
                    // response type.
                    BaseBean baseBean= (BaseBean) object;
                    getView().getContractResendMessageSuccess(baseBean);
                }
            }
        }, RequestType.POST2, BaseBean.class);
    }

}
