/*
 * Binds an EditUserActivity's views to its fields and click handler, and later releases them. The
 * one-argument constructor searches from the window's decor view and hands off to the two-argument
 * one. That constructor stores the head image and nickname field into the activity and sends
 * clicks on them, and on the back view, to the activity's onClick. unbind clears those fields and
 * detaches every listener it set; a second call throws.
 */
package com.lorvoza.app.payment.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvoza.app.payment.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditUserActivity_ViewBinding implements Unbinder {
  private EditUserActivity target;

  /**
   * Each stored view is kept only so unbind can remove the listener attached here.
   */
  private View view2131296495;

  private View view2131296722;

  private View view2131296297;

  @UiThread
  public EditUserActivity_ViewBinding(EditUserActivity target) {
    // The decor view is the root of the whole window, so every id below is searched across the
    // full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserActivity_ViewBinding(final EditUserActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, using the description text in the error, so a renamed id
    // fails at bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onClick'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", CircleImageView.class);
    view2131296495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickname, "field 'nickname' and method 'onClick'");
    target.nickname = Utils.castView(view, R.id.nickname, "field 'nickname'", EditText.class);
    view2131296722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click handler is bound for back, so no activity field is cleared for it in unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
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
    EditUserActivity target = this.target;
    // target is nulled before the cleanup, so a repeated unbind fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.nickname = null;

    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
    view2131296297.setOnClickListener(null);
    view2131296297 = null;
  }
}
