/*
 * Builds the cashier network call from the caller's parameter map via the shared NetClient;
 * CashierPresenter then runs it.
 */
package com.melnetec.sdk.android.yeahpay.mvp.model;

import com.melnetec.sdk.android.yeahpay.mvp.base.BaseModel;
import com.melnetec.sdk.android.yeahpay.net.call.NetCall;
import com.melnetec.sdk.android.yeahpay.net.core.NetClient;

import java.util.HashMap;

public class CashierModel extends BaseModel {

    //创建Request
    public NetCall<String> createRequest(HashMap params) {
        return NetClient.getInstance().cashier(params);
    }

}
