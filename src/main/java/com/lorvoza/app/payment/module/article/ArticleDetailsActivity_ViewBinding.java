/*
 * Connects ArticleDetailsActivity to its layout with ButterKnife. The constructor looks up the web
 * view wrapper and the title header into the activity's fields. It routes clicks on the back
 * button and both right buttons to the activity's single onClick, keeping each clicked view so
 * unbind can detach it later. unbind may run only once per binding; it clears the activity's
 * fields and the three click listeners so those views no longer call back into the activity.
 */
package com.lorvoza.app.payment.module.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.widget.WebViewWrapper;

public class ArticleDetailsActivity_ViewBinding implements Unbinder {
    private ArticleDetailsActivity target;

    private View view2131296297;

    private View view2131296830;

    private View view2131296832;

    @UiThread
    public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ArticleDetailsActivity_ViewBinding(final ArticleDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.webViewWrapper = Utils.findRequiredViewAsType(source, R.id.webViewWrapper, "field 'webViewWrapper'", WebViewWrapper.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.title_header,"field 'relativeLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view2131296297 = view;
        // All three buttons share target.onClick, so the activity tells them apart by the view it
        // receives; the debouncing listener drops repeat clicks until it re-enables itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_btn1, "method 'onClick'");
        view2131296830 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_btn2, "method 'onClick'");
        view2131296832 = view;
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
        ArticleDetailsActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webViewWrapper = null;
        target.relativeLayout = null;

        view2131296297.setOnClickListener(null);
        view2131296297 = null;
        view2131296830.setOnClickListener(null);
        view2131296830 = null;
        view2131296832.setOnClickListener(null);
        view2131296832 = null;
    }
}
