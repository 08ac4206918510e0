/*
 * Declares the view callbacks for unbinding a bank card; both failure and success deliver a
 * BaseBean.
 */
package com.melnetec.sdk.android.yeahpay.mvp.contract;

import com.melnetec.sdk.android.yeahpay.bean.BaseBean;
import com.melnetec.sdk.android.yeahpay.mvp.base.MvpView;

public class UnbindBankCard {
    public interface View extends MvpView {
        void getUnbandBankCardError(BaseBean error);

        void getUnbandBankCardSuccess(BaseBean baseBean);
    }
}
