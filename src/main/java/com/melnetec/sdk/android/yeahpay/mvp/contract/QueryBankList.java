/*
 * Declares the view callbacks for querying the bank card list: failure delivers a BaseBean,
 * success delivers a BankCardListBean.
 */
package com.melnetec.sdk.android.yeahpay.mvp.contract;

import com.melnetec.sdk.android.yeahpay.bean.BankCardListBean;
import com.melnetec.sdk.android.yeahpay.bean.BaseBean;
import com.melnetec.sdk.android.yeahpay.mvp.base.MvpView;

public class QueryBankList {
    public interface View extends MvpView {
        void getQueryBankListError(BaseBean error);

        void getQueryBankListSuccess(BankCardListBean bankCardListBean);
    }
}
