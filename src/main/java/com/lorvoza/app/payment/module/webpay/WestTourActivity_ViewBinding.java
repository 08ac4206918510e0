/*
 * Binds WestTourActivity's layout views to its fields and sends clicks on the refresh and close
 * views to its onClick. Lookups run in a fixed sequence under the source view, and any missing or
 * mistyped view aborts binding with an IllegalStateException. The refresh and close views are
 * stored so that unbind can detach their listeners once it has nulled the activity's fields.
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

public class WestTourActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, which uses the null state to reject a second
     * call.
     */
    private WestTourActivity target;

    private View view2131296850;
    private View view2131296849;

    @UiThread
    public WestTourActivity_ViewBinding(WestTourActivity target) {
        // Uses the window's decor view as the lookup root, so setContentView must run before this
        // constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WestTourActivity_ViewBinding(final WestTourActivity target, View source) {
        this.target = target;

        View view;
    // Fails with IllegalStateException naming the field and method if no rlt_refresh view exists
    // under the source.
    view = Utils.findRequiredView(source, R.id.rlt_refresh, "field 'mRltRefresh' and method 'onClick'");
    target.mRltRefresh = Utils.castView(view, R.id.rlt_refresh, "field 'mRltRefresh'", RelativeLayout.class);
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleHeader = Utils.findRequiredViewAsType(source, R.id.title_header, "field 'titleHeader'", RelativeLayout.class);
    target.webViewWrapper = Utils.findRequiredViewAsType(source, R.id.platform_webView, "field 'webViewWrapper'", WebViewWrapper.class);
        view = Utils.findRequiredView(source, R.id.rlt_close, "field 'mRltclose' and method 'onClick'");
        target.mRltclose = Utils.castView(view, R.id.rlt_close, "field 'mRltclose'", RelativeLayout.class);
        view2131296849 = view;
        // Shares target.onClick with the refresh view, so onClick must branch on the clicked
        // view's id.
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
        WestTourActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

    target.mRltRefresh = null;
    target.titleHeader = null;
    target.webViewWrapper = null;
        target.mRltclose = null;
        target.mRlltBack = null;

    view2131296850.setOnClickListener(null);
      view2131296850 = null;
      view2131296849.setOnClickListener(null);
      view2131296849 = null;
    }
}
