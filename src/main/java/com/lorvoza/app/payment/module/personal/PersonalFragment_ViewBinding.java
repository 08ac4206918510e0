/*
 * Connects a PersonalFragment to an inflated view tree. It looks up the profile text rows, the
 * not-logged-in prompt, the title and the avatar into the fragment's fields. It also attaches
 * debounced listeners to six menu views, which all forward to the fragment's onClick, where they
 * are told apart by id. The click views are kept in fields only so unbind can detach them. The
 * caller supplies the root view, and unbind may run only once; after it, the fragment's bound
 * fields are null and must not be used.
 */
package com.lorvoza.app.payment.module.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvoza.app.payment.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  private View ivSeetingView;

  private View ivEdituserView;

  private View lltSwipefaceView;

  private View lltOrderView;

  private View lltIdcardView;

  private View lltNoticeView;

  /**
   * Each lookup fails if the id is missing from source or has the wrong type, so the layout must
   * contain every one of these views.
   */
  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mLltUsername = Utils.findRequiredViewAsType(source, R.id.llt_username, "field 'mLltUsername'", LinearLayout.class);
    target.mTvTelphone = Utils.findRequiredViewAsType(source, R.id.tv_telphone, "field 'mTvTelphone'", TextView.class);
    target.mLltTelphone = Utils.findRequiredViewAsType(source, R.id.llt_telphone, "field 'mLltTelphone'", LinearLayout.class);
    target.mTvNologin = Utils.findRequiredViewAsType(source, R.id.tv_nologin, "field 'mTvNologin'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.circleiv_head = Utils.findRequiredViewAsType(source, R.id.circleiv_head, "field 'circleiv_head'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_seeting, "method 'onClick'");
    ivSeetingView = view;
    // DebouncingOnClickListener drops repeat taps that come in quick succession, so a double tap
    // opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edituser, "method 'onClick'");
    ivEdituserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_swipeface, "method 'onClick'");
    lltSwipefaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_order, "method 'onClick'");
    lltOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_idcard, "method 'onClick'");
    lltIdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The notice view is bound like the others; the fragment's onClick is what treats it
    // differently, by calling the presenter instead of starting a screen.
    view = Utils.findRequiredView(source, R.id.llt_notice, "method 'onClick'");
    lltNoticeView = view;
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
    PersonalFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUsername = null;
    target.mLltUsername = null;
    target.mTvTelphone = null;
    target.mLltTelphone = null;
    target.mTvNologin = null;
    target.title = null;
    target.circleiv_head = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the released fragment.
    ivSeetingView.setOnClickListener(null);
    ivSeetingView = null;
    ivEdituserView.setOnClickListener(null);
    ivEdituserView = null;
    lltSwipefaceView.setOnClickListener(null);
    lltSwipefaceView = null;
    lltOrderView.setOnClickListener(null);
    lltOrderView = null;
    lltIdcardView.setOnClickListener(null);
    lltIdcardView = null;
    lltNoticeView.setOnClickListener(null);
    lltNoticeView = null;
  }
}
