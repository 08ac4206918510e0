/*
 * Declares the view callbacks for a recharge: failure delivers a BaseBean, success delivers a
 * RechargeBean.
 */
package com.melnetec.sdk.android.yeahpay.mvp.contract;

import com.melnetec.sdk.android.yeahpay.bean.BaseBean;
import com.melnetec.sdk.android.yeahpay.bean.RechargeBean;
import com.melnetec.sdk.android.yeahpay.mvp.base.MvpView;

public class Recharge {
    public interface View extends MvpView{
        void getRechargeError(BaseBean error);

        void getRechargeSuccess(RechargeBean bean);
    }
}
