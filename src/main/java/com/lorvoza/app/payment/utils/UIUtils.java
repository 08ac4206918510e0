/*
 * Gets strings and shows short toasts through the application context, so callers don't need a
 * Context of their own.
 */
package com.lorvoza.app.payment.utils;

import android.widget.Toast;

import com.lorvoza.app.payment.base.AppApplication;

/**
 * 用全局 Context 取资源、弹提示
 */
public class UIUtils {

    public static String getString(int resId) {
        return AppApplication.getContext().getResources().getString(resId);
    }

    public static void showToast(String msg) {
        Toast.makeText(AppApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
