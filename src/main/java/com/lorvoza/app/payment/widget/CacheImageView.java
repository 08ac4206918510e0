/*
 * An image view that clears its drawable when it is detached from the window, so a removed view
 * stops holding the image it showed.
 */
package com.lorvoza.app.payment.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 内存泄漏时ImageView
 *
 */
public class CacheImageView extends AppCompatImageView {

    public CacheImageView(Context context) {
        super(context);
    }

    public CacheImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CacheImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Nothing puts the image back, so a view that is reattached stays blank until a caller
        // sets an image again.
        setImageDrawable(null);
    }
}
