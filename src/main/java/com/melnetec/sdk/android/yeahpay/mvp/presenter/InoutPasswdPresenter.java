/*
 * Sets or verifies the pay password and reports each result to the same view. Both methods follow
 * one pattern: open a progress dialog, take the matching NetCall from the model, and run it
 * through HttpClient as a POST2 request. Each callback closes the dialog before notifying the
 * view. Setting parses the response as BaseBean, and verifying parses it as VerifyPayPwdBean.
 * Failures arrive as BaseBean in both methods.
 */
package com.melnetec.sdk.android.yeahpay.mvp.presenter;

import android.content.Context;

import com.melnetec.sdk.android.yeahpay.bean.BaseBean;
import com.melnetec.sdk.android.yeahpay.bean.VerifyPayPwdBean;
import com.melnetec.sdk.android.yeahpay.mvp.base.BasePresenter;
import com.melnetec.sdk.android.yeahpay.mvp.contract.PayPassword;
import com.melnetec.sdk.android.yeahpay.mvp.model.InoutPasswdModel;
import com.melnetec.sdk.android.yeahpay.net.core.HttpClient;
import com.melnetec.sdk.android.yeahpay.net.core.RequestType;
import com.melnetec.sdk.android.yeahpay.net.core.retrofit_core.ResponseCallback;

import java.util.HashMap;

/**
 * Presenter
 */
public class InoutPasswdPresenter extends BasePresenter<PayPassword.View, InoutPasswdModel> {


    //设置支付密码
    public void getSetPayPwd(Context context, HashMap params) {
        // Each method opens its own dialog, and its callbacks close it, so the two calls are
        // independent of each other.
        showProgressDialog(context);
        // Uses the model's set-password call; the verify method below uses
        // createVerifyPayPwdRequest instead.
        HttpClient.getInstance().request(context, params, getModel().createSetPayPwdRequest(params), new ResponseCallback() {
            @Override
            public void fail(Object fault) {
                closeProgressDialog();
                // A null fault closes the dialog but leaves the view unnotified.
                if (null != fault) {
                    BaseBean error= (BaseBean) fault;
                    getView().getSetPayPwdError(error);
                }
            }

            @Override
            public void succeed(Object object) {
                closeProgressDialog();
                if (null != object) {
                    BaseBean baseBean= (BaseBean) object;
                    getView().getSetPayPwdSuccess(baseBean);
                }
            }
        }, RequestType.POST2, BaseBean.class);
    }

    //验证支付密码
    public void getVerifyPayPwd(Context context, HashMap params) {
        // Shown before the request because both callbacks below close it.
        showProgressDialog(context);
        HttpClient.getInstance().request(context, params, getModel().createVerifyPayPwdRequest(params), new ResponseCallback() {
            @Override
            public void fail(Object fault) {
                closeProgressDialog();
                if (null != fault) {
                    // If fault is null, only the dialog is closed.
                    BaseBean error= (BaseBean) fault;
                    getView().getVerifyPayPwdError(error);
                }
            }

            @Override
            public void succeed(Object object) {
                closeProgressDialog();
                if (null != object) {
                    // This cast relies on VerifyPayPwdBean.class being the response type passed to
                    // request, unlike the BaseBean used when setting.
                    VerifyPayPwdBean verifyPayPwdBean= (VerifyPayPwdBean) object;
                    getView().getVerifyPayPwdSuccess(verifyPayPwdBean);
                }
            }
        }, RequestType.POST2, VerifyPayPwdBean.class);
    }

}
