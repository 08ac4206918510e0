/*
 * Builds the call that sends the bind-card-and-pay SMS code; BingdingCardAndPaySendSMSPresenter
 * passes the returned call on to HttpClient.
 */
package com.melnetec.sdk.android.yeahpay.mvp.model;

import com.melnetec.sdk.android.yeahpay.mvp.base.BaseModel;
import com.melnetec.sdk.android.yeahpay.net.call.NetCall;
import com.melnetec.sdk.android.yeahpay.net.core.NetClient;

import java.util.HashMap;

public class BingdingCardAndPaySendSMSModel extends BaseModel {

    //创建Request
    public NetCall<String> createRequest(HashMap params) {
        return NetClient.getInstance().bindCardAndPaySendSms(params);
    }
}
