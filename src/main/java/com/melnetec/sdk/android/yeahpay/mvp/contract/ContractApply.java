/*
 * Declares the view callbacks for a contract apply request: failure delivers a BaseBean, success
 * delivers a ContractApplyBean.
 */
package com.melnetec.sdk.android.yeahpay.mvp.contract;

import com.melnetec.sdk.android.yeahpay.bean.BaseBean;
import com.melnetec.sdk.android.yeahpay.bean.ContractApplyBean;
import com.melnetec.sdk.android.yeahpay.mvp.base.MvpView;

public class ContractApply {
    public interface View extends MvpView {
        void getContractApplyError(BaseBean error);

        void getContractApplySuccess(ContractApplyBean contractApplyBean);
    }
}
