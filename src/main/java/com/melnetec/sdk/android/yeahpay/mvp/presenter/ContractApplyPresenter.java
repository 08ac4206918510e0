/*
 * Sends the contract-apply request and reports the outcome to the view. The model builds the
 * NetCall, and HttpClient runs it as a POST2 request with ContractApplyBean.class as the response
 * type. A failure arrives as a BaseBean. A progress dialog opens before the request and is closed
 * first in each callback.
 */
package com.melnetec.sdk.android.yeahpay.mvp.presenter;

import android.content.Context;

import com.melnetec.sdk.android.yeahpay.bean.BaseBean;
import com.melnetec.sdk.android.yeahpay.bean.ContractApplyBean;
import com.melnetec.sdk.android.yeahpay.mvp.base.BasePresenter;
import com.melnetec.sdk.android.yeahpay.mvp.contract.ContractApply;
import com.melnetec.sdk.android.yeahpay.mvp.model.ContractApplyModel;
import com.melnetec.sdk.android.yeahpay.net.core.HttpClient;
import com.melnetec.sdk.android.yeahpay.net.core.RequestType;
import com.melnetec.sdk.android.yeahpay.net.core.retrofit_core.ResponseCallback;

import java.util.HashMap;

/**
 * Presenter
 */
public class ContractApplyPresenter extends BasePresenter<ContractApply.View, ContractApplyModel> {


    //获取签约申请
    public void getContractApply(Context context, HashMap params) {
        // Shown before the request because both callbacks close it.
        showProgressDialog(context);
        HttpClient.getInstance().request(context, params, getModel().createRequest(params), new ResponseCallback() {
            @Override
            public void fail(Object fault) {
                closeProgressDialog();
                // A null fault closes the dialog without notifying the view.
                if (null != fault) {
                    BaseBean error= (BaseBean) fault;
                    getView().getContractApplyError(error);
                }
            }

            @Override
            public void succeed(Object object) {
                closeProgressDialog();
                if (null != object) {
                    // This cast depends on ContractApplyBean.class being the response type handed
                    // to request below.
                    ContractApplyBean contractApplyBean=(ContractApplyBean) object;
                    getView().getContractApplySuccess(contractApplyBean);
                }
            }
        }, RequestType.POST2, ContractApplyBean.class);
    }

}
