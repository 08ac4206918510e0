/*
 * Builds the bind-card-and-pay call from the caller's parameter map via the shared NetClient;
 * BindCardAndPayPresenter then runs it through HttpClient.
 */
package com.melnetec.sdk.android.yeahpay.mvp.model;

import com.melnetec.sdk.android.yeahpay.mvp.base.BaseModel;
import com.melnetec.sdk.android.yeahpay.net.call.NetCall;
import com.melnetec.sdk.android.yeahpay.net.core.NetClient;

import java.util.HashMap;

public class BindCardAndPayModel extends BaseModel {

    //创建Request
    public NetCall<String> createRequest(HashMap params) {
        return NetClient.getInstance().bindCardAndPay(params);
    }
}
