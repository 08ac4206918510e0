/*
 * Fetches user info and forwards it to the UserInfo view only while one is attached. getUserInfo
 * posts a request built by the model from the same params through the HttpClient singleton. It
 * names UserBean as the reply type. Both callbacks test for a null result and then for a null
 * view, so the reply is dropped if the view is gone by the time it arrives. Failures are delivered
 * as BaseBean.
 */
package com.melnetec.sdk.android.yeahpay.mvp.presenter;

import android.content.Context;

import com.melnetec.sdk.android.yeahpay.bean.BaseBean;
import com.melnetec.sdk.android.yeahpay.bean.UserBean;
import com.melnetec.sdk.android.yeahpay.mvp.base.BasePresenter;
import com.melnetec.sdk.android.yeahpay.mvp.contract.UserInfo;
import com.melnetec.sdk.android.yeahpay.mvp.model.PayModel;
import com.melnetec.sdk.android.yeahpay.net.core.HttpClient;
import com.melnetec.sdk.android.yeahpay.net.core.RequestType;
import com.melnetec.sdk.android.yeahpay.net.core.retrofit_core.ResponseCallback;

import java.util.HashMap;

/**
 * User info query; results go to UserInfo.View. It shows no progress dialog, so the callbacks
 * close none.
 */
public class UserInfoPresenter extends BasePresenter<UserInfo.View, PayModel> {


    public void getUserInfo(Context cxt, HashMap params) {
        HttpClient.getInstance().request(cxt, params, getModel().createRequest(params),
                new ResponseCallback() {
                    @Override
                    public void succeed(Object object) {
                        if (object != null) {
                            // The cast happens before the view check, so a result of the wrong
                            // type throws even when no view is attached.
                            UserBean userBean = (UserBean) object;
                            // The view is looked up at reply time, not when the request was sent,
                            // so detaching between the two drops the result.
                            if (getView() != null) {
                                getView().getUserInfoSuccess(userBean);
                            }
                        }
                    }

                    @Override
                    public void fail(Object object) {
                        if (object != null) {
                            BaseBean baseBean = (BaseBean) object;
                            // The same null-view guard keeps a late error from reaching a detached
                            // view.
                            if (getView() != null) {
                                getView().getUserInfoError(baseBean);
                            }
                        }
                    }
                }, RequestType.POST2, UserBean.class);
    }

}
