/*
 * Declares the view callbacks for resending the contract message; both failure and success deliver
 * a BaseBean.
 */
package com.melnetec.sdk.android.yeahpay.mvp.contract;

import com.melnetec.sdk.android.yeahpay.bean.BaseBean;
import com.melnetec.sdk.android.yeahpay.mvp.base.MvpView;

public class ContractResendMessage {
    public interface View extends MvpView {
        void getContractResendMessageError(BaseBean error);

        void getContractResendMessageSuccess(BaseBean baseBean);
    }
}
