/*
 * Fills ManSocialWebActivity's view fields from the given source view and routes clicks on the
 * refresh and close views to the activity's onClick. Each lookup is required: a missing view or
 * wrong type stops binding with an IllegalStateException. The two clickable views are kept in this
 * object so that unbind can remove their listeners after nulling the activity's fields. Only one
 * unbind per instance is allowed.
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

public class ManSocialWebActivity_ViewBinding implements Unbinder {
    private ManSocialWebActivity target;

    private View view2131296850;
    private View view2131296849;

    @UiThread
    public ManSocialWebActivity_ViewBinding(ManSocialWebActivity target) {
        // Delegates with the decor view as the root, which works only once the content view has
        // been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManSocialWebActivity_ViewBinding(final ManSocialWebActivity target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.rlt_refresh, "field 'mRltRefresh' and method 'onClick'");
        target.mRltRefresh = Utils.castView(view, R.id.rlt_refresh, "field 'mRltRefresh'", RelativeLayout.class);
        view2131296850 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType finds and casts in one step, throwing IllegalStateException if
        // the view is missing or is not a WebViewWrapper.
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
    ManSocialWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the resets makes any repeat call fail at the check above instead of
    // touching the activity again.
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
