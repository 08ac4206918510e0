/*
 * Binds BottomButtonFragment's confirm button and spacer view to its fields from the fragment's
 * root view. No listeners are attached, so unbind only nulls the two fields and throws on a second
 * call.
 */
package com.lorvoza.app.payment.module.personal.face_recognition.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvoza.app.payment.R;

/**
 * This binds the confirm button and its spacer. With no listeners, unbind just clears them.
 */
public class BottomButtonFragment_ViewBinding implements Unbinder {
  private BottomButtonFragment target;

  @UiThread
  public BottomButtonFragment_ViewBinding(BottomButtonFragment target, View source) {
    this.target = target;

      target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
      // Bound as a plain View with no cast, so any view type works under this id.
      target.spaceView = Utils.findRequiredView(source, R.id.space_view, "field 'spaceView'");
  }

  @CallSuper
  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled first, so a second unbind fails the
    // null check.
    BottomButtonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      target.btnConfirm = null;
      target.spaceView = null;
  }
}
