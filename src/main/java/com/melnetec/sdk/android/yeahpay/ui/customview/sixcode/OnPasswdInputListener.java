/*
 * A one-method callback whose method takes no arguments, so listeners read the input themselves.
 */
package com.melnetec.sdk.android.yeahpay.ui.customview.sixcode;

public interface OnPasswdInputListener {

    /**
     * 输入内容变化时回调
     */
    void onTextChange();

}
