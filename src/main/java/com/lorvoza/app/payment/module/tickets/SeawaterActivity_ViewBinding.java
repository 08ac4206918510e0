/*
 * Connects SeawaterActivity's scroll view, title bar, list, text views, label row and banner to
 * its layout. Clicks on back, map_info and tickets_info go to the activity's onClick(View). Views
 * are found under a given root, or under the activity's decor view by default, and any missing id
 * stops binding with an exception. unbind clears every bound field, removes the three listeners
 * and throws if called again.
 */
package com.lorvoza.app.payment.module.tickets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.widget.myview.CustomNestedScrollView;
import com.lorvoza.app.payment.widget.myview.NoScrollListView;

public class SeawaterActivity_ViewBinding implements Unbinder {
  private SeawaterActivity target;

  private View view2131296297;

  private View view2131296707;

  private View view2131296994;

  @UiThread
  public SeawaterActivity_ViewBinding(SeawaterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeawaterActivity_ViewBinding(final SeawaterActivity target, View source) {
    this.target = target;

    View view;
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.seawater_nested_scroll, "field 'nestedScrollView'", CustomNestedScrollView.class);
    // back is both a field and a click target: it is found once, castView checks that it is a
    // RelativeLayout before it is stored, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296297 = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable runs, so
    // rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // title_line is bound as a plain View, so no type check applies to it.
    target.title_line = Utils.findRequiredView(source, R.id.title_line, "field 'title_line'");
    target.water_title_layout = Utils.findRequiredViewAsType(source, R.id.water_title_layout, "field 'water_title_layout'", RelativeLayout.class);
    target.noScrollListView = Utils.findRequiredViewAsType(source, R.id.seawater_list, "field 'noScrollListView'", NoScrollListView.class);
    target.seawater_title = Utils.findRequiredViewAsType(source, R.id.seawater_title, "field 'seawater_title'", TextView.class);
    target.seawater_tips = Utils.findRequiredViewAsType(source, R.id.seawater_tips, "field 'seawater_tips'", TextView.class);
    target.seawater_address = Utils.findRequiredViewAsType(source, R.id.seawater_address, "field 'seawater_address'", TextView.class);
    target.layout_label = Utils.findRequiredViewAsType(source, R.id.layout_label, "field 'layout_label'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.map_info, "field 'map_info' and method 'onClick'");
    target.map_info = Utils.castView(view, R.id.map_info, "field 'map_info'", RelativeLayout.class);
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.seawater_layout_banner, "field 'mBanner'", BGABanner.class);
    // tickets_info gets only a listener and the activity has no field for it, so the stored view
    // here is the only way to detach it.
    view = Utils.findRequiredView(source, R.id.tickets_info, "method 'onClick'");
    view2131296994 = view;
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
    SeawaterActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, including back and map_info.
    target.nestedScrollView = null;
    target.back = null;
    target.title = null;
    target.title_line = null;
    target.water_title_layout = null;
    target.noScrollListView = null;
    target.seawater_title = null;
    target.seawater_tips = null;
    target.seawater_address = null;
    target.layout_label = null;
    target.map_info = null;
    target.mBanner = null;

    // Listeners are removed through the stored views, since tickets_info has no field on the
    // activity.
    view2131296297.setOnClickListener(null);
    view2131296297 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131296994.setOnClickListener(null);
    view2131296994 = null;
  }
}
