/*
 * Binds HotsDetailsActivity's details text view and web view wrapper, and sends back-button clicks
 * to the activity's onClick. unbind reverses this once, nulling both fields and detaching the back
 * listener from the view stored at bind time.
 */
package com.lorvoza.app.payment.module.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.widget.WebViewWrapper;

public class HotsDetailsActivity_ViewBinding implements Unbinder {
    private HotsDetailsActivity target;

    private View view2131296297;

    @UiThread
    public HotsDetailsActivity_ViewBinding(HotsDetailsActivity target) {
        // The decor view serves as the lookup root, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotsDetailsActivity_ViewBinding(final HotsDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.textDetails = Utils.findRequiredViewAsType(source, R.id.hots_details, "field 'textDetails'", TextView.class);
        target.webViewWrapper = Utils.findRequiredViewAsType(source, R.id.hots_webViewWrapper, "field 'webViewWrapper'", WebViewWrapper.class);
        // The back view is kept in a field only so unbind can remove its listener; the activity
        // itself holds no reference to it.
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
        HotsDetailsActivity target = this.target;
        // Throws on a second call, since the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textDetails = null;
        target.webViewWrapper = null;

        view2131296297.setOnClickListener(null);
        view2131296297 = null;
    }
}
