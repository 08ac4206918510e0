/*
 * Binds FaceRecognitionActivity's face ImageView and routes clicks on the back view to
 * target.onClick through a debouncing listener. unbind clears both the field and the listener, and
 * it throws if called a second time.
 */
package com.lorvoza.app.payment.module.personal.face_recognition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvoza.app.payment.R;

public class FaceRecognitionActivity_ViewBinding implements Unbinder {
  private FaceRecognitionActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View view7f090029;

  @UiThread
  public FaceRecognitionActivity_ViewBinding(FaceRecognitionActivity target) {
    // The window's decor view serves as the lookup root for the activity's views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceRecognitionActivity_ViewBinding(final FaceRecognitionActivity target, View source) {
    this.target = target;

    View view;
      target.face = Utils.findRequiredViewAsType(source, R.id.face, "field 'face'", ImageView.class);
      view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
      view7f090029 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  @CallSuper
  @Override
  public void unbind() {
    FaceRecognitionActivity target = this.target;
    // The target is nulled first, so a repeated unbind fails fast instead of clearing the bindings
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      target.face = null;

    view7f090029.setOnClickListener(null);
    view7f090029 = null;
  }
}
