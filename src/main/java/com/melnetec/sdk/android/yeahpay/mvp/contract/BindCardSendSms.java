/*
 * Declares the view callbacks for sending the SMS of bind-card payment: failure delivers a
 * BaseBean, while success delivers a BankCardAndPaySendSMSBean.
 */
package com.melnetec.sdk.android.yeahpay.mvp.contract;

import com.melnetec.sdk.android.yeahpay.bean.BankCardAndPaySendSMSBean;
import com.melnetec.sdk.android.yeahpay.bean.BaseBean;
import com.melnetec.sdk.android.yeahpay.mvp.base.MvpView;

public class BindCardSendSms {
    public interface View extends MvpView {
        /**
         * 绑卡支付发送短信接口
         */
        void getBingdingCardAndPaySendSMSError(BaseBean error);

        void getBingdingCardAndPaySendSMSSuccess(BankCardAndPaySendSMSBean bankCardAndPaySendSMSBean);
    }
}
