/*
 * Binds ESocialActivity's refresh layout and back button, sends clicks on both to the activity's
 * onClick, and undoes this once on unbind. The refresh layout is both a field and a click source,
 * so a single lookup serves both, and the same view is kept for removing its listener.
 */
package com.lorvoza.app.payment.module.esocialcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvoza.app.payment.R;

public class ESocialActivity_ViewBinding implements Unbinder {
    private ESocialActivity target;

    private View view2131296850;

    private View view2131296297;

    @UiThread
    public ESocialActivity_ViewBinding(ESocialActivity target) {
        // Searches from the window's decor view, so the content view has to exist first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ESocialActivity_ViewBinding(final ESocialActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView only checks that the view exists; castView then checks the type, so a
        // view at rlt_refresh that is not a RelativeLayout fails with a message naming the field.
        view = Utils.findRequiredView(source, R.id.rlt_refresh, "field 'mRltRefresh' and method 'onClick'");
        target.mRltRefresh = Utils.castView(view, R.id.rlt_refresh, "field 'mRltRefresh'", RelativeLayout.class);
        view2131296850 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        ESocialActivity target = this.target;
        // Calling unbind twice throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRltRefresh = null;

        view2131296850.setOnClickListener(null);
        view2131296850 = null;
        view2131296297.setOnClickListener(null);
        view2131296297 = null;
    }
}
