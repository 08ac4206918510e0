/*
 * Sends the contract-confirm request and reports the result to the view. The model supplies the
 * NetCall, and HttpClient runs it as a POST2 request with ContractConfirmBean.class as the
 * response type. A failure is delivered as a BaseBean. The progress dialog shown before the call
 * is closed in whichever callback runs.
 */
package com.melnetec.sdk.android.yeahpay.mvp.presenter;

import android.content.Context;

import com.melnetec.sdk.android.yeahpay.bean.BaseBean;
import com.melnetec.sdk.android.yeahpay.bean.ContractConfirmBean;
import com.melnetec.sdk.android.yeahpay.mvp.base.BasePresenter;
import com.melnetec.sdk.android.yeahpay.mvp.contract.ContractConfirm;
import com.melnetec.sdk.android.yeahpay.mvp.model.ContractConfirmModel;
import com.melnetec.sdk.android.yeahpay.net.core.HttpClient;
import com.melnetec.sdk.android.yeahpay.net.core.RequestType;
import com.melnetec.sdk.android.yeahpay.net.core.retrofit_core.ResponseCallback;

import java.util.HashMap;

/**
 * Presenter
 */
public class ContractConfirmPresenter extends BasePresenter<ContractConfirm.View, ContractConfirmModel> {


    //获取签约确认
    public void getContractConfirm(Context context, HashMap params) {
        // Must come before the request, since each callback closes this dialog.
        showProgressDialog(context);
        HttpClient.getInstance().request(context, params, getModel().createRequest(params), new ResponseCallback() {
            @Override
            public void fail(Object fault) {
                closeProgressDialog();
                // When fault is null the dialog still closes, but no error reaches the view.
                if (null != fault) {
                    BaseBean error= (BaseBean) fault;
                    getView().getContractConfirmError(error);
                }
            }

            @Override
            public void succeed(Object object) {
                closeProgressDialog();
                if (null != object) {
                    // The cast holds only while ContractConfirmBean.class stays the response type
                    // given to request.
                    ContractConfirmBean contractConfirmBean= (ContractConfirmBean) object;
                    getView().getContractConfirmSuccess(contractConfirmBean);
                }
            }
        }, RequestType.POST2, ContractConfirmBean.class);

    }

}
