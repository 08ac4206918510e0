/*
 * Declares the view callbacks for loading user info: failure delivers a BaseBean, success delivers
 * a UserBean.
 */
package com.melnetec.sdk.android.yeahpay.mvp.contract;

import com.melnetec.sdk.android.yeahpay.bean.BaseBean;
import com.melnetec.sdk.android.yeahpay.bean.UserBean;
import com.melnetec.sdk.android.yeahpay.mvp.base.MvpView;

public class UserInfo {
    public interface View extends MvpView {
        void getUserInfoError(BaseBean error);

        void getUserInfoSuccess(UserBean userBen);

    }
}
