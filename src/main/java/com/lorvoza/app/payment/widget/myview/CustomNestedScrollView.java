/*
 * Subclass of NestedScrollView that adds no behaviour; each constructor only forwards to the
 * superclass.
 */
package com.lorvoza.app.payment.widget.myview;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * The app's NestedScrollView for layouts; screens watch its scrolling through
 * NestedScrollView.OnScrollChangeListener.
 */
public class CustomNestedScrollView extends NestedScrollView {

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lets a default style attribute apply during inflation.
     */
    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
