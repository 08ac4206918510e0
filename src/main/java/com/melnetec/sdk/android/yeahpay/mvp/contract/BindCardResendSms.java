/*
 * Declares the view callbacks for resending the SMS of bind-card payment; both failure and success
 * deliver a plain BaseBean.
 */
package com.melnetec.sdk.android.yeahpay.mvp.contract;

import com.melnetec.sdk.android.yeahpay.bean.BaseBean;
import com.melnetec.sdk.android.yeahpay.mvp.base.MvpView;

public class BindCardResendSms {
    public interface View extends MvpView {
        /**
         * 绑卡支付重发短信
         */
        void getBindCardAndPayReSendSMSError(BaseBean error);
        void getBindCardAndPayReSendSMSSuccess(BaseBean t);
    }
}
