/*
 * Declares the view callbacks for withdrawing cash: failure delivers a BaseBean, success delivers
 * a WithdrawCashBean.
 */
package com.melnetec.sdk.android.yeahpay.mvp.contract;

import com.melnetec.sdk.android.yeahpay.bean.BaseBean;
import com.melnetec.sdk.android.yeahpay.bean.WithdrawCashBean;
import com.melnetec.sdk.android.yeahpay.mvp.base.MvpView;

public class WithdrawCash {
    public interface View extends MvpView {
        void getWithdrawCashError(BaseBean error);

        void getWithdrawCashSuccess(WithdrawCashBean bean);
    }
}
