/*
 * Declares the view callbacks for querying a card bin: failure delivers a BaseBean, success
 * delivers a QueryCardBinBean.
 */
package com.melnetec.sdk.android.yeahpay.mvp.contract;

import com.melnetec.sdk.android.yeahpay.bean.BaseBean;
import com.melnetec.sdk.android.yeahpay.bean.QueryCardBinBean;
import com.melnetec.sdk.android.yeahpay.mvp.base.MvpView;

public class QueryCardBin {
    public interface View extends MvpView {
        void getQueryCardBinError(BaseBean error);

        void getQueryCardBinSuccess(QueryCardBinBean bean);
    }
}
