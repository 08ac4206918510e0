/*
 * Looks up WaterWebActivity's views by id, assigns them to its fields, and hooks the refresh and
 * close views to its onClick through debouncing listeners. The binding keeps the target and both
 * clickable views until unbind. unbind nulls the target's fields, removes the listeners, and
 * throws if it is called again.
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

public class WaterWebActivity_ViewBinding implements Unbinder {

  private WaterWebActivity target;

  /**
   * Holds the refresh view only so that unbind can remove its listener; view2131296849 does the
   * same for the close view.
   */
  private View view2131296850;
  private View view2131296849;

  @UiThread
  public WaterWebActivity_ViewBinding(WaterWebActivity target) {
    // Delegates with the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterWebActivity_ViewBinding(final WaterWebActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_refresh, "field 'mRltRefresh' and method 'onClick'");
    // castView throws IllegalStateException if the view with this id is not a RelativeLayout.
    target.mRltRefresh = Utils.castView(view, R.id.rlt_refresh, "field 'mRltRefresh'", RelativeLayout.class);
    view2131296850 = view;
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
    WaterWebActivity target = this.target;
    // A second unbind throws here, because the first call set target to null.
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
