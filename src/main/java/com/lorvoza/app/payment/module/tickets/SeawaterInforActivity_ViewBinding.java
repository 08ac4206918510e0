/*
 * Connects SeawaterInforActivity's header, scroll view, two tab rows with their text and underline
 * views, and detail text views to its layout. Clicks on layout_buy, layout_info and back go to the
 * activity's onClick(View). The constructor resolves everything under one root view, which
 * defaults to the decor view. unbind may run once; it clears each field and detaches the three
 * listeners.
 */
package com.lorvoza.app.payment.module.tickets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvoza.app.payment.R;

public class SeawaterInforActivity_ViewBinding implements Unbinder {
  private SeawaterInforActivity target;

  private View view2131296627;

  private View view2131296634;

  private View view2131296297;

  @UiThread
  public SeawaterInforActivity_ViewBinding(SeawaterInforActivity target) {
    // Uses the window's decor view so that ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeawaterInforActivity_ViewBinding(final SeawaterInforActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes this throw, with the field named in the
    // message.
    target.info_top = Utils.findRequiredViewAsType(source, R.id.info_top, "field 'info_top'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.info_scroll, "field 'scrollView'", ScrollView.class);
    // layout_buy and layout_info each serve as both field and click target: one lookup, a castView
    // to RelativeLayout, then the listener on that same view.
    view = Utils.findRequiredView(source, R.id.layout_buy, "field 'layout_buy' and method 'onClick'");
    target.layout_buy = Utils.castView(view, R.id.layout_buy, "field 'layout_buy'", RelativeLayout.class);
    view2131296627 = view;
    // Debounced: further clicks are ignored until the listener's posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_info, "field 'layout_info' and method 'onClick'");
    target.layout_info = Utils.castView(view, R.id.layout_info, "field 'layout_info'", RelativeLayout.class);
    view2131296634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // layout_tickets_info and the text views from here on are field bindings only, with no
    // listener.
    target.layout_tickets_info = Utils.findRequiredViewAsType(source, R.id.layout_tickets_info, "field 'layout_tickets_info'", RelativeLayout.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.tv_buy_line = Utils.findRequiredViewAsType(source, R.id.tv_buy_line, "field 'tv_buy_line'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_info_line = Utils.findRequiredViewAsType(source, R.id.tv_info_line, "field 'tv_info_line'", TextView.class);
    target.details_time = Utils.findRequiredViewAsType(source, R.id.details_time, "field 'details_time'", TextView.class);
    target.details_buy = Utils.findRequiredViewAsType(source, R.id.details_buy, "field 'details_buy'", TextView.class);
    target.details_jie = Utils.findRequiredViewAsType(source, R.id.details_jie, "field 'details_jie'", TextView.class);
    target.details_tips = Utils.findRequiredViewAsType(source, R.id.details_tips, "field 'details_tips'", TextView.class);
    target.details_car = Utils.findRequiredViewAsType(source, R.id.details_car, "field 'details_car'", TextView.class);
    // back has no field on the activity, so view2131296297 is the only handle unbind has for
    // detaching its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296297 = view;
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
    SeawaterInforActivity target = this.target;
    // Nulling target first makes a second call fail this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all fourteen fields that the constructor set.
    target.info_top = null;
    target.scrollView = null;
    target.layout_buy = null;
    target.layout_info = null;
    target.layout_tickets_info = null;
    target.tv_buy = null;
    target.tv_buy_line = null;
    target.tv_info = null;
    target.tv_info_line = null;
    target.details_time = null;
    target.details_buy = null;
    target.details_jie = null;
    target.details_tips = null;
    target.details_car = null;

    // Detaching the listeners releases their reference to the activity through the final target
    // captured in the constructor.
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131296297.setOnClickListener(null);
    view2131296297 = null;
  }
}
