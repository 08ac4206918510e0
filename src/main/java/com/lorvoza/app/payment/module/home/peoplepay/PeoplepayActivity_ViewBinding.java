/*
 * Looks up a PeoplepayActivity's views by id and stores them in the activity's fields. It also
 * wires the close view to onViewClicked, and unbind undoes both. The one-argument constructor
 * searches from the window's decor view. Both constructors and unbind are marked to run on the UI
 * thread.
 */
package com.lorvoza.app.payment.module.home.peoplepay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.widget.WebViewWrapper;

public class PeoplepayActivity_ViewBinding implements Unbinder {
  private PeoplepayActivity target;

  private View view2131296849;

  @UiThread
  public PeoplepayActivity_ViewBinding(PeoplepayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeoplepayActivity_ViewBinding(final PeoplepayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.titleHeader = Utils.findRequiredViewAsType(source, R.id.title_header, "field 'titleHeader'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.webViewWrapper = Utils.findRequiredViewAsType(source, R.id.webViewWrapper, "field 'webViewWrapper'", WebViewWrapper.class);
    // The close view is kept in view2131296849 so unbind can detach its listener.
    // DebouncingOnClickListener drops rapid repeat taps before onViewClicked runs.
    view = Utils.findRequiredView(source, R.id.rlt_close, "field 'mRltclose' and method 'onViewClicked'");
    target.mRltclose = Utils.castView(view, R.id.rlt_close, "field 'mRltclose'", RelativeLayout.class);
    view2131296849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlltBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mRlltBack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeoplepayActivity target = this.target;
    // target is set to null before the fields are cleared, so a second call to unbind throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleHeader = null;
    target.title = null;
    target.webViewWrapper = null;
    target.mRltclose = null;
    target.mRlltBack = null;

    view2131296849.setOnClickListener(null);
    view2131296849 = null;
  }
}
