/*
 * Finds the RecyclerView of a XiHaiAnActivity and stores it in the activity's field. It also
 * routes clicks on the back view to the activity's onClick. unbind clears both.
 */
package com.lorvoza.app.payment.module.home.xi_hai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvoza.app.payment.R;

public class XiHaiAnActivity_ViewBinding implements Unbinder {
    private XiHaiAnActivity target;

    private View view2131296297;

    @UiThread
    public XiHaiAnActivity_ViewBinding(XiHaiAnActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XiHaiAnActivity_ViewBinding(final XiHaiAnActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xi_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The back view is wired only to onClick and has no field on the activity. view2131296297
        // keeps it so unbind can remove the listener.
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
        XiHaiAnActivity target = this.target;
        // target is cleared before the field, so calling unbind a second time throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        view2131296297.setOnClickListener(null);
        view2131296297 = null;
    }
}
