/*
 * Declares the view callbacks for loading the cashier: failure delivers a BaseBean, success
 * delivers a CashierBean with the result.
 */
package com.melnetec.sdk.android.yeahpay.mvp.contract;

import com.melnetec.sdk.android.yeahpay.bean.BaseBean;
import com.melnetec.sdk.android.yeahpay.bean.CashierBean;
import com.melnetec.sdk.android.yeahpay.mvp.base.MvpView;

public class Cashier {

    public interface View extends MvpView{
        void getCashierError(BaseBean error);
        void getCashierSuccess(CashierBean cashierBean);
    }
}
