/*
 * Dialog that takes the given theme resource and shows the caller's view as its content.
 */
package com.lorvoza.app.payment.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * 以给定的 View 为内容、给定主题的对话框（等待框）
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, View content, int themeResId) {
        super(context, themeResId);
        setContentView(content);
    }
}
