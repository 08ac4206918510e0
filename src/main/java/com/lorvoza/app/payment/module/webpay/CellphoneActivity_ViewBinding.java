/*
 * Connects CellphoneActivity's layout to its view fields and sends clicks on the refresh and close
 * views to its onClick. The constructor finds each required view by id under the source view,
 * casts it and stores it on the target. It also keeps the two clickable views so that unbind can
 * later detach their listeners. unbind nulls the target's view fields and may run only once per
 * binding.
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

public class CellphoneActivity_ViewBinding implements Unbinder {
    private CellphoneActivity target;

    private View view2131296850;

    private View view2131296849;

    @UiThread
    public CellphoneActivity_ViewBinding(CellphoneActivity target) {
        // The decor view is the lookup root, so setContentView must already have run or the
        // required-view lookups throw IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CellphoneActivity_ViewBinding(final CellphoneActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming this field and method if the layout has no
        // rlt_refresh view, so a wrong layout fails when binding rather than later through a null
        // field.
        view = Utils.findRequiredView(source, R.id.rlt_refresh, "field 'mRltRefresh' and method 'onClick'");
        target.mRltRefresh = Utils.castView(view, R.id.rlt_refresh, "field 'mRltRefresh'", RelativeLayout.class);
        view2131296850 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The refresh and close views both reach this same onClick, so that method must
                // branch on the view it receives.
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
        CellphoneActivity target = this.target;
        // The first call nulls target, so a second unbind on the same binding throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRltRefresh = null;
        target.webViewWrapper = null;
        target.titleHeader = null;
        target.mRltclose = null;
        target.mRlltBack = null;

        view2131296850.setOnClickListener(null);
        view2131296850 = null;
        view2131296849.setOnClickListener(null);
        view2131296849 = null;
    }
}
