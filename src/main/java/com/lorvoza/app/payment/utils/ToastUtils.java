/*
 * Shows short toasts; some are cancelled by a timer that is posted to the main looper and fires
 * after the given number of milliseconds.
 */
package com.lorvoza.app.payment.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 提示：duration 为显示的毫秒数
 */
public class ToastUtils {

    public static void show(Context context, String msg, int duration) {
        showFor(Toast.makeText(context, msg, Toast.LENGTH_SHORT), duration);
    }

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Gravity and offsets are set before show, so they apply to this toast.
     */
    public static void customToastGravity(Context context, String msg, int duration, int gravity, int xOffset, int yOffset) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, xOffset, yOffset);
        showFor(toast, duration);
    }

    /**
     * Cancelling can only shorten the toast: the LENGTH_SHORT limit still applies, so a longer
     * duration doesn't keep it on screen.
     */
    private static void showFor(final Toast toast, int duration) {
        toast.show();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, duration);
    }
}
