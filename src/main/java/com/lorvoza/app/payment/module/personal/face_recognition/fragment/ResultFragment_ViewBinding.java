/*
 * Binds ResultFragment's face image and tip text views from the inflated layout and clears both on
 * unbind.
 */
package com.lorvoza.app.payment.module.personal.face_recognition.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvoza.app.payment.R;

public class ResultFragment_ViewBinding implements Unbinder {
  private ResultFragment target;

  @UiThread
  public ResultFragment_ViewBinding(ResultFragment target, View source) {
    this.target = target;

      target.face_img = Utils.findRequiredViewAsType(source, R.id.face_img,"field 'face_img'", ImageView.class);
      target.face_tip = Utils.findRequiredViewAsType(source, R.id.face_tip,"field 'face_tip'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ResultFragment target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      target.face_img = null;
      target.face_tip = null;

  }
}
