/*
 * Declares one scroll-change callback that takes four int arguments.
 */
package com.melnetec.sdk.android.yeahpay.ui.customview.pulltorefresh;

public interface ScrollViewListener {

    void onScrollChanged(int l, int t, int oldl, int oldt);
}
