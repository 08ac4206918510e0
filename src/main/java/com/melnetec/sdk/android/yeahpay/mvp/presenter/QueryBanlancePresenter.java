/*
 * Queries a balance silently and passes the answer to the QueryBalance view if one is still
 * attached. Unlike most presenters here, getQueryBanlance opens no progress dialog, so neither
 * callback closes one. Both callbacks call getView() before using it, so a reply that arrives with
 * no view attached is dropped. The request goes through the HttpClient singleton as POST2, built
 * by the model from the same params, and is parsed as QueryBanlanceBean.
 */
package com.melnetec.sdk.android.yeahpay.mvp.presenter;

import android.content.Context;

import com.melnetec.sdk.android.yeahpay.bean.BaseBean;
import com.melnetec.sdk.android.yeahpay.bean.QueryBanlanceBean;
import com.melnetec.sdk.android.yeahpay.mvp.base.BasePresenter;
import com.melnetec.sdk.android.yeahpay.mvp.contract.QueryBalance;
import com.melnetec.sdk.android.yeahpay.mvp.model.QueryOrderModel;
import com.melnetec.sdk.android.yeahpay.net.core.HttpClient;
import com.melnetec.sdk.android.yeahpay.net.core.RequestType;
import com.melnetec.sdk.android.yeahpay.net.core.retrofit_core.ResponseCallback;

import java.util.HashMap;

public class QueryBanlancePresenter extends BasePresenter<QueryBalance.View, QueryOrderModel> {


    public void getQueryBanlance(Context cxt, HashMap params) {
        HttpClient.getInstance().request(cxt, params, getModel().createRequest(params),
                new ResponseCallback() {
                    @Override
                    public void succeed(Object object) {
                        if (object != null) {
                            QueryBanlanceBean queryBanlanceBean = (QueryBanlanceBean) object;
                            // A null view means the reply is discarded without error; the bean is
                            // still cast first, so a wrong type would throw here before the check.
                            if (getView() != null)
                            getView().getQueryBanlanceSuccess(queryBanlanceBean);
                        }
                    }

                    @Override
                    public void fail(Object object) {
                        if (object != null) {
                            BaseBean baseBean = (BaseBean) object;
                            // Same guard as the success path: errors are dropped when no view is
                            // attached.
                            if (getView() != null)
                                getView().getQueryBanlanceError(baseBean);
                        }
                    }
                }, RequestType.POST2, QueryBanlanceBean.class);
    }

}
