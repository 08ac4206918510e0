/*
 * Declares the view callbacks for a payment: failure delivers a BaseBean, success delivers a
 * PayBean.
 */
package com.melnetec.sdk.android.yeahpay.mvp.contract;

import com.melnetec.sdk.android.yeahpay.bean.BaseBean;
import com.melnetec.sdk.android.yeahpay.bean.PayBean;
import com.melnetec.sdk.android.yeahpay.mvp.base.MvpView;

public class Pay {
    public interface View extends MvpView {
        void getPayError(BaseBean error);

        void getPaySuccess(PayBean payBean);
    }

}
