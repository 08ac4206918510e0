/*
 * Binds PayPlatformActivity's views with Butter Knife. The constructor fills the webViewWrapper
 * field and routes debounced clicks on the back view to the activity's onClick. unbind reverses
 * both and may run only once.
 */
package com.lorvoza.app.payment.module.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.widget.WebViewWrapper;

public class PayPlatformActivity_ViewBinding implements Unbinder {
    private PayPlatformActivity target;

    private View view2131296297;

    @UiThread
    public PayPlatformActivity_ViewBinding(PayPlatformActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayPlatformActivity_ViewBinding(final PayPlatformActivity target, View source) {
        this.target = target;

        View view;
        target.webViewWrapper = Utils.findRequiredViewAsType(source, R.id.platform_webView, "field 'webViewWrapper'", WebViewWrapper.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        // Kept so unbind can detach the click listener later without another lookup.
        view2131296297 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayPlatformActivity target = this.target;
        // After the first unbind, target is null, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webViewWrapper = null;

        view2131296297.setOnClickListener(null);
        view2131296297 = null;
    }
}
