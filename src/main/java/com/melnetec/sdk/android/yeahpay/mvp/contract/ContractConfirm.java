/*
 * Declares the view callbacks for a contract confirm request: failure delivers a BaseBean, while
 * success delivers a ContractConfirmBean.
 */
package com.melnetec.sdk.android.yeahpay.mvp.contract;

import com.melnetec.sdk.android.yeahpay.bean.BaseBean;
import com.melnetec.sdk.android.yeahpay.bean.ContractConfirmBean;
import com.melnetec.sdk.android.yeahpay.mvp.base.MvpView;

public class ContractConfirm {
    public interface View extends MvpView {
        void getContractConfirmError(BaseBean error);

        void getContractConfirmSuccess(ContractConfirmBean contractConfirmBean);
    }
}
