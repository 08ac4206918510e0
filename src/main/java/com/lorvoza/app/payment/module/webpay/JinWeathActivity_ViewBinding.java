/*
 * Binds JinWeathActivity's refresh, web view wrapper, title header, close and back views from its
 * layout into the activity's fields. Clicks on the refresh and close views go through debouncing
 * listeners to the activity's single onClick. The constructor must run on the UI thread after the
 * layout exists. unbind clears everything it set, detaches both listeners, and rejects a second
 * call.
 */
package com.lorvoza.app.payment.module.webpay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.widget.WebViewWrapper;

public class JinWeathActivity_ViewBinding implements Unbinder {

    /**
     * unbind sets this to null, and a null value means the bindings are already cleared.
     */
    private JinWeathActivity target;

    private View view2131296850;
    private View view2131296849;

    @UiThread
    public JinWeathActivity_ViewBinding(JinWeathActivity target) {
        // Uses the window's decor view as the root for every lookup, so the activity's content
        // view must be inflated before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JinWeathActivity_ViewBinding(final JinWeathActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rlt_refresh, "field 'mRltRefresh' and method 'onClick'");
        target.mRltRefresh = Utils.castView(view, R.id.rlt_refresh, "field 'mRltRefresh'", RelativeLayout.class);
        view2131296850 = view;
        // The debouncing listener ignores a click that arrives while an earlier click is still
        // being debounced, then calls doClick, which forwards the clicked view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.webViewWrapper = Utils.findRequiredViewAsType(source, R.id.platform_webView, "field 'webViewWrapper'", WebViewWrapper.class);
        target.titleHeader = Utils.findRequiredViewAsType(source, R.id.title_header, "field 'titleHeader'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rlt_close, "field 'mRltclose' and method 'onClick'");
        target.mRltclose = Utils.castView(view, R.id.rlt_close, "field 'mRltclose'", RelativeLayout.class);
        view2131296849 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRlltBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mRlltBack'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JinWeathActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRltRefresh = null;
        target.webViewWrapper = null;
        target.titleHeader = null;
        target.mRltclose = null;
        target.mRlltBack = null;

        // Detaching the listeners drops the anonymous classes' hold on the activity, so a view
        // that outlives the binding no longer calls into it.
        view2131296850.setOnClickListener(null);
        view2131296850 = null;
        view2131296849.setOnClickListener(null);
        view2131296849 = null;
    }
}
