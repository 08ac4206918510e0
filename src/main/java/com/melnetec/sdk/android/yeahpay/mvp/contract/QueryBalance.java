/*
 * Declares the view callbacks for querying the balance: failure delivers a BaseBean, success
 * delivers a QueryBanlanceBean.
 */
package com.melnetec.sdk.android.yeahpay.mvp.contract;

import com.melnetec.sdk.android.yeahpay.bean.BaseBean;
import com.melnetec.sdk.android.yeahpay.bean.QueryBanlanceBean;
import com.melnetec.sdk.android.yeahpay.mvp.base.MvpView;

public class QueryBalance {
    public interface View extends MvpView {
        void getQueryBanlanceError(BaseBean error);

        void getQueryBanlanceSuccess(QueryBanlanceBean bean);
    }
}
