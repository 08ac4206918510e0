/*
 * Binds WebViewTitleActivity's header, web view wrapper, close button and back button fields, and
 * sends debounced clicks on the close view to the activity's onClick; unbind clears them all and
 * may run only once.
 */
package com.lorvoza.app.payment.module.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.widget.WebViewWrapper;

public class WebViewTitleActivity_ViewBinding implements Unbinder {
    private WebViewTitleActivity target;

    private View view2131296849;

    @UiThread
    public WebViewTitleActivity_ViewBinding(WebViewTitleActivity target) {
        // Looks views up from the decor view, so the activity's content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewTitleActivity_ViewBinding(final WebViewTitleActivity target, View source) {
        this.target = target;

        View view;
        target.titleHeader = Utils.findRequiredViewAsType(source, R.id.title_header, "field 'titleHeader'", RelativeLayout.class);
        target.webViewWrapper = Utils.findRequiredViewAsType(source, R.id.webViewWrapper, "field 'webViewWrapper'", WebViewWrapper.class);
        // The close view is both a field and a click target, so it is looked up once and castView
        // checks that it is a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rlt_close, "field 'mRltclose' and method 'onClick'");
        target.mRltclose = Utils.castView(view, R.id.rlt_close, "field 'mRltclose'", RelativeLayout.class);
        view2131296849 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back view is only stored here; this class attaches no click listener to it.
        target.mRlltBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mRlltBack'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewTitleActivity target = this.target;
        // A cleared target means unbind already ran, so calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleHeader = null;
        target.webViewWrapper = null;
        target.mRltclose = null;
        target.mRlltBack = null;

        view2131296849.setOnClickListener(null);
        view2131296849 = null;
    }
}
