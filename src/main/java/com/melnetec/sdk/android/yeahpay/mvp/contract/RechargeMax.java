/*
 * Declares the view callbacks for the recharge maximum; both failure and success deliver a
 * BaseBean.
 */
package com.melnetec.sdk.android.yeahpay.mvp.contract;

import com.melnetec.sdk.android.yeahpay.bean.BaseBean;
import com.melnetec.sdk.android.yeahpay.mvp.base.MvpView;

public class RechargeMax {
    public interface  View extends  MvpView{
        void getRechargeMaxError(BaseBean error);
        void getRechargeMaxSuccess(BaseBean baseBean);
    }
}
