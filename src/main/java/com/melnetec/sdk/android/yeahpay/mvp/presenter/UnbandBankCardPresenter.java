/*
 * Unbinds a bank card and tells the attached UnbindBankCard view how it went. getUnbandBankCard
 * shows a progress dialog and sends a POST2 request, built by the model from the params, through
 * the HttpClient singleton. The reply type is BaseBean, so success carries no payload beyond the
 * base fields. Each callback closes the dialog and then passes a non-null BaseBean to the matching
 * view method.
 */
package com.melnetec.sdk.android.yeahpay.mvp.presenter;

import android.content.Context;

import com.melnetec.sdk.android.yeahpay.bean.BaseBean;
import com.melnetec.sdk.android.yeahpay.mvp.base.BasePresenter;
import com.melnetec.sdk.android.yeahpay.mvp.contract.UnbindBankCard;
import com.melnetec.sdk.android.yeahpay.mvp.model.SettingsModel;
import com.melnetec.sdk.android.yeahpay.net.core.HttpClient;
import com.melnetec.sdk.android.yeahpay.net.core.RequestType;
import com.melnetec.sdk.android.yeahpay.net.core.retrofit_core.ResponseCallback;

import java.util.HashMap;

/**
 * Results go to UnbindBankCard.View.
 */
public class UnbandBankCardPresenter extends BasePresenter<UnbindBankCard.View, SettingsModel> {


    public void getUnbandBankCard(Context cxt, HashMap params) {
        showProgressDialog(cxt);
        HttpClient.getInstance().request(cxt, params, getModel().createRequest(params),
                new ResponseCallback() {
                    @Override
                    public void succeed(Object object) {
                        closeProgressDialog();
                        if (object != null) {
                            // Success and failure share the BaseBean type, so the only difference
                            // the view sees is which method is called.
                            BaseBean baseBean = (BaseBean) object;
                            getView().getUnbandBankCardSuccess(baseBean);
                        }
                    }

                    @Override
                    public void fail(Object object) {
                        // The dialog is closed on every failure, including a null error object,
                        // which reaches no view method.
                        closeProgressDialog();
                        if (object != null) {
                            BaseBean baseBean = (BaseBean) object;
                            getView().getUnbandBankCardError(baseBean);
                        }
                    }
                }, RequestType.POST2, BaseBean.class);
    }

}
