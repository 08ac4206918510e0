/*
 * Wires ServiceFragment's views with Butter Knife. The constructor looks up the top image, scroll
 * view and title by ID and stores them in the fragment. It then attaches a debounced click
 * listener to each of the eleven service tiles, all forwarding to the fragment's onClick. Each
 * tile view is also kept in its own field so unbind can remove its listener. unbind clears the
 * fragment's fields and every listener, and may run only once.
 */
package com.lorvoza.app.payment.module.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.widget.myview.CustomNestedScrollView;

public class ServiceFragment_ViewBinding implements Unbinder {
    private ServiceFragment target;

    /**
     * One field per clicked tile, in the order they are bound below; unbind uses them to detach
     * listeners without another lookup.
     */
    private View view2131296902;
    private View view2131296912;
    private View view2131296903;
    private View view2131296907;
    private View view2131296905;
    private View view2131296904;
    private View view2131296908;
    private View view2131296909;
    private View view2131296906;
    private View view2131296911;
    private View view2131296910;

    @UiThread
    public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
        this.target = target;

        View view;
        target.topImg = Utils.findRequiredViewAsType(source, R.id.service_top_img, "field 'topImg'", ImageView.class);
        target.serviceScrollView = Utils.findRequiredViewAsType(source, R.id.service_scroll_view, "field 'serviceScrollView'", CustomNestedScrollView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The local view is reused for each tile: it is looked up, saved to its field, then given
        // a listener.
        view = Utils.findRequiredView(source, R.id.service_item_layout_buy, "method 'onClick'");
        view2131296902 = view;
        // The debouncing listener ignores repeat clicks that come in quick succession, so a fast
        // double tap on a tile reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.service_item_layout_water, "method 'onClick'");
        view2131296912 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.service_item_layout_dian, "method 'onClick'");
        view2131296903 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.service_item_layout_ran, "method 'onClick'");
        view2131296907 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.service_item_layout_nuan, "method 'onClick'");
        view2131296905 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.service_item_layout_gong, "method 'onClick'");
        view2131296904 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.service_item_layout_she, "method 'onClick'");
        view2131296908 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.service_item_layout_sui, "method 'onClick'");
        view2131296909 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.service_item_layout_phone, "method 'onClick'");
        view2131296906 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.service_item_layout_telewater, "method 'onClick'");
        view2131296911 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.service_item_layout_telephone, "method 'onClick'");
        view2131296910 = view;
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
        ServiceFragment target = this.target;
        // target doubles as the bound flag: null means unbind already ran, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fragment's view fields so it no longer holds the destroyed view hierarchy.
        target.topImg = null;
        target.serviceScrollView = null;
        target.title = null;

        // Each tile's listener is removed before its field is cleared, since the listener holds a
        // reference to the fragment.
        view2131296902.setOnClickListener(null);
        view2131296902 = null;
        view2131296912.setOnClickListener(null);
        view2131296912 = null;
        view2131296903.setOnClickListener(null);
        view2131296903 = null;
        view2131296907.setOnClickListener(null);
        view2131296907 = null;
        view2131296905.setOnClickListener(null);
        view2131296905 = null;
        view2131296904.setOnClickListener(null);
        view2131296904 = null;
        view2131296908.setOnClickListener(null);
        view2131296908 = null;
        view2131296909.setOnClickListener(null);
        view2131296909 = null;
        view2131296906.setOnClickListener(null);
        view2131296906 = null;
        view2131296911.setOnClickListener(null);
        view2131296911 = null;
        view2131296910.setOnClickListener(null);
        view2131296910 = null;
    }
}
