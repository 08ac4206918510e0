/*
 * load asks the presenter for the user's identity info. onRefreshSocial then builds the page
 * address with the name and number as query parameters.
 */
package com.lorvoza.app.payment.module.webpay;

import android.net.Uri;

/**
 * 人社：先取用户的实名信息（没有时去填写身份证），再带着姓名和身份证号打开人社网页
 */
public class ManSocialWebActivity extends WebPayActivity {

    @Override
    void load() {
        mPresenter.getIDCardInfo();
    }

    @Override
    public void onRefreshSocial(String realName, String idNo) {
        // Uri.Builder percent-encodes both values, so names with spaces or non-ASCII characters
        // stay valid in the query.
        onRefresh(Uri.parse("http://zhrs.qingdao.gov.cn/zfbApp/").buildUpon()
                .appendQueryParameter("realName", realName)
                .appendQueryParameter("idNo", idNo)
                .build().toString());
    }
}
