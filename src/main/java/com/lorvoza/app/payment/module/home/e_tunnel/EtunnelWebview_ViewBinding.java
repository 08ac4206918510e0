/*
 * Looks up platform_webView as a WebViewWrapper and the back view from the given source, assigns
 * the wrapper to the activity and attaches a debouncing listener to back; unbind later nulls both
 * the field and the stored view.
 */
package com.lorvoza.app.payment.module.home.e_tunnel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.widget.WebViewWrapper;

/**
 * Binds EtunnelWebview's web view and routes the back click to onClick. unbind() may run only
 * once.
 */
public class EtunnelWebview_ViewBinding implements Unbinder {
  private EtunnelWebview target;

  private View view2131296297;

  @UiThread
  public EtunnelWebview_ViewBinding(EtunnelWebview target) {
    // The window's decor view is the lookup root, so the layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EtunnelWebview_ViewBinding(final EtunnelWebview target, View source) {
    this.target = target;

    View view;
    // Throws if platform_webView is missing or is not a WebViewWrapper, so a layout mismatch fails
    // at bind time.
    target.webViewWrapper = Utils.findRequiredViewAsType(source, R.id.platform_webView, "field 'webViewWrapper'", WebViewWrapper.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // Kept only so unbind can detach the listener.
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
    EtunnelWebview target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewWrapper = null;

    // Detaching the listener drops the captured target held by the anonymous class.
    view2131296297.setOnClickListener(null);
    view2131296297 = null;
  }
}
