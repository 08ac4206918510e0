/*
 * Binds the views of LivingFragment by looking up five required IDs in the inflated layout and
 * assigning them to the fragment's fields. unbind clears those fields and the target, so a second
 * call throws instead of silently repeating.
 */
package com.lorvoza.app.payment.module.living;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.widget.myview.CustomNestedScrollView;

public class LivingFragment_ViewBinding implements Unbinder {
    private LivingFragment target;

    @UiThread
    public LivingFragment_ViewBinding(LivingFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing from the layout or the view has a
        // different type, and the field name string is used in that error message.
        target.topImg = Utils.findRequiredViewAsType(source, R.id.living_top_img, "field 'topImg'", ImageView.class);

        target.serviceScrollView = Utils.findRequiredViewAsType(source, R.id.service_scroll_view, "field 'serviceScrollView'", CustomNestedScrollView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.living_recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LivingFragment target = this.target;
        // Rejects a second unbind call, since the target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target before clearing fields keeps this binding from holding the fragment
        // after unbind.
        this.target = null;

        target.topImg = null;
        target.serviceScrollView = null;
        target.title = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
