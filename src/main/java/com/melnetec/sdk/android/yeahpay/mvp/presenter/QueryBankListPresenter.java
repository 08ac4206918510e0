/*
 * Requests the bank card list and hands the answer to the attached QueryBankList view.
 * getQueryBankList shows a progress dialog and then posts the params, together with the model's
 * request built from them, through the HttpClient singleton, naming BankCardListBean.class as the
 * reply type. The reply arrives later in one of two callbacks. Both close the dialog before
 * looking at the result, so the show and close stay paired. Only a non-null result reaches the
 * view.
 */
package com.melnetec.sdk.android.yeahpay.mvp.presenter;

import android.content.Context;

import com.melnetec.sdk.android.yeahpay.bean.BankCardListBean;
import com.melnetec.sdk.android.yeahpay.bean.BaseBean;
import com.melnetec.sdk.android.yeahpay.mvp.base.BasePresenter;
import com.melnetec.sdk.android.yeahpay.mvp.contract.QueryBankList;
import com.melnetec.sdk.android.yeahpay.mvp.model.RefundModel;
import com.melnetec.sdk.android.yeahpay.net.core.HttpClient;
import com.melnetec.sdk.android.yeahpay.net.core.RequestType;
import com.melnetec.sdk.android.yeahpay.net.core.retrofit_core.ResponseCallback;

import java.util.HashMap;

/**
 * Bank card list query; results go to QueryBankList.View.
 */
public class QueryBankListPresenter extends BasePresenter<QueryBankList.View, RefundModel> {


    public void getQueryBankList(Context cxt, HashMap params) {
        showProgressDialog(cxt);
        HttpClient.getInstance().request(cxt, params, getModel().createRequest(params),
                new ResponseCallback() {
                    @Override
                    public void succeed(Object object) {
                        closeProgressDialog();
                        if (object != null) {
                            // The cast pairs with BankCardListBean.class at the end of the call;
                            // the two must change together.
                            BankCardListBean bankBean = (BankCardListBean) object;
                            getView().getQueryBankListSuccess(bankBean);
                        }
                    }

                    @Override
                    public void fail(Object object) {
                        closeProgressDialog();
                        if (object != null) {
                            // Errors are cast to BaseBean, a different type from the success
                            // reply, so the view has two methods with different argument types.
                            BaseBean baseBean = (BaseBean) object;
                            getView().getQueryBankListError(baseBean);
                        }
                    }
                }, RequestType.POST2, BankCardListBean.class);
    }

}
