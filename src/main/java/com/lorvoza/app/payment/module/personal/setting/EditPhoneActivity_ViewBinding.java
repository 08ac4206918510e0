/*
 * Wires the phone-edit screen's widgets into EditPhoneActivity. The constructor looks up each view
 * by id under a root view, stores six of them in the activity's fields, and routes clicks on four
 * views (clear icon, code button, back, confirm) to the activity's single onClick method. unbind
 * reverses this once: afterwards those fields are null and the listeners are removed, and a second
 * call throws.
 */
package com.lorvoza.app.payment.module.personal.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvoza.app.payment.R;

public class EditPhoneActivity_ViewBinding implements Unbinder {
  private EditPhoneActivity target;

  private View view2131296523;

  private View view2131296492;

  private View view2131296297;

  private View view2131296367;

  @UiThread
  public EditPhoneActivity_ViewBinding(EditPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPhoneActivity_ViewBinding(final EditPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is absent from the layout or the view is of
    // another type, and the message names the field involved.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.icon_edit_clear, "field 'mEditClear' and method 'onClick'");
    target.mEditClear = Utils.castView(view, R.id.icon_edit_clear, "field 'mEditClear'", ImageView.class);
    // Kept only so unbind can detach this listener later; the other three View fields follow the
    // same pattern.
    view2131296523 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // reset, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneTip = Utils.findRequiredViewAsType(source, R.id.edit_phone_tip, "field 'phoneTip'", TextView.class);
    target.phoneOldText = Utils.findRequiredViewAsType(source, R.id.tv_phone_old, "field 'phoneOldText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'djsView' and method 'onClick'");
    target.djsView = Utils.castView(view, R.id.get_code, "field 'djsView'", TextView.class);
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back and confirm have no field in the activity; they are looked up only to attach the shared
    // onClick handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_edit, "method 'onClick'");
    view2131296367 = view;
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
    EditPhoneActivity target = this.target;
    // Because target is cleared right after this check, unbind is one-shot: a second call sees
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mEditClear = null;
    target.phoneTip = null;
    target.phoneOldText = null;
    target.djsView = null;

    // Removing the listeners releases the anonymous listeners' hold on the activity, so a view
    // that outlives unbind keeps no reference to it.
    view2131296523.setOnClickListener(null);
    view2131296523 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296297.setOnClickListener(null);
    view2131296297 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
  }
}
