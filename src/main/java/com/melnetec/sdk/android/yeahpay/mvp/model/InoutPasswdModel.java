/*
 * Builds the pay-password network calls through the shared NetClient: one verifies the password
 * and one sets it. InoutPasswdPresenter chooses which one to run.
 */
package com.melnetec.sdk.android.yeahpay.mvp.model;

import com.melnetec.sdk.android.yeahpay.mvp.base.BaseModel;
import com.melnetec.sdk.android.yeahpay.net.call.NetCall;
import com.melnetec.sdk.android.yeahpay.net.core.NetClient;

import java.util.HashMap;

public class InoutPasswdModel extends BaseModel {

    //创建Request
    public NetCall<String> createVerifyPayPwdRequest(HashMap params) {
        return NetClient.getInstance().verifyPayPwd(params);
    }

    //创建Request
    public NetCall<String> createSetPayPwdRequest(HashMap params) {
        return NetClient.getInstance().setPayPwd(params);
    }

}
