/*
 * Declares the view callbacks for binding a card and paying in one step: failure delivers a
 * BaseBean, success delivers a PayBean.
 */
package com.melnetec.sdk.android.yeahpay.mvp.contract;

import com.melnetec.sdk.android.yeahpay.bean.BaseBean;
import com.melnetec.sdk.android.yeahpay.bean.PayBean;
import com.melnetec.sdk.android.yeahpay.mvp.base.MvpView;

public class BindCardAndPay {
    public interface View extends MvpView {
        void getBindCardAndPayError(BaseBean error);

        void getBindCardAndPaySuccess(PayBean payBean);
    }
}
