/*
 * Looks up card bin details and reports them to the attached QueryCardBin view, with a progress
 * dialog the caller can turn off. showProgress is final so the anonymous callback can read it. The
 * same flag decides both the show and the close, so a dialog is only ever closed if this call
 * opened one. The request is built by the model from the params and sent as POST2 through the
 * HttpClient singleton, parsed as QueryCardBinBean.
 */
package com.melnetec.sdk.android.yeahpay.mvp.presenter;

import android.content.Context;

import com.melnetec.sdk.android.yeahpay.bean.BaseBean;
import com.melnetec.sdk.android.yeahpay.bean.QueryCardBinBean;
import com.melnetec.sdk.android.yeahpay.mvp.base.BasePresenter;
import com.melnetec.sdk.android.yeahpay.mvp.contract.QueryCardBin;
import com.melnetec.sdk.android.yeahpay.mvp.model.CancelModel;
import com.melnetec.sdk.android.yeahpay.net.core.HttpClient;
import com.melnetec.sdk.android.yeahpay.net.core.RequestType;
import com.melnetec.sdk.android.yeahpay.net.core.retrofit_core.ResponseCallback;

import java.util.HashMap;

/**
 * Card bin query; results go to QueryCardBin.View.
 */
public class QueryCardBinPresenter extends BasePresenter<QueryCardBin.View, CancelModel> {


    /**
     * Passing false suits background lookups: no dialog is opened, and neither callback calls
     * closeProgressDialog, so a dialog opened by another caller is left alone.
     */
    public void getQueryCardBin(Context cxt, HashMap params,final boolean showProgress) {
        if(showProgress)
            showProgressDialog(cxt);
        HttpClient.getInstance().request(cxt, params, getModel().createRequest(params),
                new ResponseCallback() {
                    @Override
                    public void succeed(Object object) {
                        // Checked again here rather than closing unconditionally; with
                        // showProgress false, closing would dismiss a dialog this call never
                        // showed.
                        if(showProgress)
                            closeProgressDialog();
                        if (object != null) {
                            QueryCardBinBean queryCardBinBean = (QueryCardBinBean) object;
                            getView().getQueryCardBinSuccess(queryCardBinBean);
                        }
                    }

                    @Override
                    public void fail(Object object) {
                        if(showProgress)
                            closeProgressDialog();
                        if (object != null) {
                            BaseBean baseBean = (BaseBean) object;
                            getView().getQueryCardBinError(baseBean);
                        }
                    }
                }, RequestType.POST2, QueryCardBinBean.class);
    }

}
