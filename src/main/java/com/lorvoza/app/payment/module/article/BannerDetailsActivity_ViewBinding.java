/*
 * Binds BannerDetailsActivity's single web view wrapper from the banner_webView id and clears it
 * on unbind; no click listeners are attached, so unbind only has to null that one field.
 */
package com.lorvoza.app.payment.module.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.widget.WebViewWrapper;

public class BannerDetailsActivity_ViewBinding implements Unbinder {
    private BannerDetailsActivity target;

    @UiThread
    public BannerDetailsActivity_ViewBinding(BannerDetailsActivity target) {
        // The decor view is the lookup root, so the content view has to be set before this
        // constructor is called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BannerDetailsActivity_ViewBinding(BannerDetailsActivity target, View source) {
        this.target = target;

        target.webViewWrapper = Utils.findRequiredViewAsType(source, R.id.banner_webView, "field 'webViewWrapper'", WebViewWrapper.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BannerDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webViewWrapper = null;
    }
}
