/*
 * Connects the two views of a horizontal image row to the TypeImageHolder fields. The constructor
 * finds each required view by id and assigns it to the holder. unbind clears both fields and drops
 * its reference to the holder.
 */
package com.lorvoza.app.payment.module.living.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvoza.app.payment.R;

public class TypeImageAdapter$TypeImageHolder_ViewBinding implements Unbinder {
    private TypeImageAdapter.TypeImageHolder target;

    @UiThread
    public TypeImageAdapter$TypeImageHolder_ViewBinding(TypeImageAdapter.TypeImageHolder target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.view_horizontal_more_item_img, "field 'imageView'", ImageView.class);
        target.tvView = Utils.findRequiredViewAsType(source, R.id.view_hor, "field 'tvView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TypeImageAdapter.TypeImageHolder target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.tvView = null;
    }
}
