/*
 * Binds an IDCardActivity to its layout: the constructor finds each required view under a source
 * view, stores it in the activity's fields, and attaches debounced listeners to the create button
 * and the back view, both forwarding to the activity's one onClick. The two clickable views are
 * also held here so unbind can detach their listeners. unbind clears the activity's fields and
 * works only once, because a second call finds no target and throws.
 */
package com.lorvoza.app.payment.module.personal.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvoza.app.payment.R;

public class IDCardActivity_ViewBinding implements Unbinder {
  private IDCardActivity target;

  private View view2131296346;

  private View view2131296297;

  @UiThread
  public IDCardActivity_ViewBinding(IDCardActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDCardActivity_ViewBinding(final IDCardActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'mEtIdcard'", EditText.class);
    // findRequiredView throws when the id is absent, so a layout without card_create cannot be
    // bound, and the description string names what needed the view.
    view = Utils.findRequiredView(source, R.id.card_create, "field 'mBtnCreate' and method 'onClick'");
    target.mBtnCreate = Utils.castView(view, R.id.card_create, "field 'mBtnCreate'", Button.class);
    view2131296346 = view;
    // Debouncing drops a click that arrives while an earlier one is still being handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvErrorinfo = Utils.findRequiredViewAsType(source, R.id.tv_errorinfo, "field 'mTvErrorinfo'", TextView.class);
    target.mTvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'mTvWarn'", TextView.class);
    target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'mTvExplain'", TextView.class);
    target.mTvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'mTvSuccess'", TextView.class);
    // The back view only gets a listener and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IDCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above instead of touching
    // the views again.
    this.target = null;

    target.mEtName = null;
    target.mEtIdcard = null;
    target.mBtnCreate = null;
    target.mTvErrorinfo = null;
    target.mTvWarn = null;
    target.mTvExplain = null;
    target.mTvSuccess = null;

    // Removing the listeners releases the anonymous classes that hold the activity, so these views
    // no longer keep it reachable.
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131296297.setOnClickListener(null);
    view2131296297 = null;
  }
}
