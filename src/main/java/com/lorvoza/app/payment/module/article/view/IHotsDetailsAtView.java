/*
 * Lets the hot-article presenter reach the activity's title text view, details text view and web
 * view wrapper, in addition to what BaseView offers.
 */
package com.lorvoza.app.payment.module.article.view;

import android.widget.TextView;

import com.lorvoza.app.payment.base.BaseView;
import com.lorvoza.app.payment.widget.WebViewWrapper;

public interface IHotsDetailsAtView extends BaseView {
    TextView getTitleView();

    TextView getDetailsTextView();

    WebViewWrapper getWebViewWrapper();
}
