/*
 * Declares two pairs of view callbacks for the pay password: verifying delivers a VerifyPayPwdBean
 * on success, setting delivers a BaseBean, and both deliver BaseBean errors.
 */
package com.melnetec.sdk.android.yeahpay.mvp.contract;

import com.melnetec.sdk.android.yeahpay.bean.BaseBean;
import com.melnetec.sdk.android.yeahpay.bean.VerifyPayPwdBean;
import com.melnetec.sdk.android.yeahpay.mvp.base.MvpView;

public class PayPassword {
    public interface View extends MvpView{
        void getVerifyPayPwdError(BaseBean error);
        void getVerifyPayPwdSuccess(VerifyPayPwdBean verifyPayPwdBean);


        void getSetPayPwdError(BaseBean error);
        void getSetPayPwdSuccess(BaseBean baseBean);

    }
}
