/*
 * Ties MapWaterActivity to its layout between construction and unbind. The constructor resolves
 * views under a root and fails if any id is absent. It keeps the click views so unbind can detach
 * them, and a second unbind throws.
 */
package com.lorvoza.app.payment.module.tickets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.widget.WebViewWrapper;

/**
 * Binds webViewWrapper and sends clicks on back and click_location to MapWaterActivity.onClick.
 */
public class MapWaterActivity_ViewBinding implements Unbinder {
  private MapWaterActivity target;

  private View view2131296297;

  private View view2131296323;

  @UiThread
  public MapWaterActivity_ViewBinding(MapWaterActivity target) {
    // The one-argument form searches the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapWaterActivity_ViewBinding(final MapWaterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if webViewWrapper is missing or is not a WebViewWrapper.
    target.webViewWrapper = Utils.findRequiredViewAsType(source, R.id.webViewWrapper, "field 'webViewWrapper'", WebViewWrapper.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296297 = view;
    // Debounced: a click that arrives before the listener re-enables is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_location, "method 'onClick'");
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapWaterActivity target = this.target;
    // this.target is nulled right after this check, which is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewWrapper = null;

    view2131296297.setOnClickListener(null);
    view2131296297 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
  }
}
