/*
 * Builds the call that resends the bind-card-and-pay SMS code, forwarding the caller's parameter
 * map unchanged to the shared NetClient.
 */
package com.melnetec.sdk.android.yeahpay.mvp.model;

import com.melnetec.sdk.android.yeahpay.mvp.base.BaseModel;
import com.melnetec.sdk.android.yeahpay.net.call.NetCall;
import com.melnetec.sdk.android.yeahpay.net.core.NetClient;

import java.util.HashMap;

public class BindCardAndPayReSendSMSModel extends BaseModel {

    //创建Request
    public NetCall<String> createRequest(HashMap params) {
        return NetClient.getInstance().bindCardAndPayResendSms(params);
    }
}
