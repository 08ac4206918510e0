/*
 * Connects the activity's tv_skip view to GuideActivity.onViewClicked with a debounced listener,
 * and disconnects it in unbind. The one-argument constructor searches the window's decor view, so
 * the activity's content view must already be set.
 */
package com.lorvoza.app.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Routes clicks on the launch screen's skip label to onViewClicked. unbind() may run only once.
 */
public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View view2131297080;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if tv_skip is not under source, so a layout without it fails at
    // binding time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onViewClicked'");
    view2131297080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131297080.setOnClickListener(null);
    view2131297080 = null;
  }
}
