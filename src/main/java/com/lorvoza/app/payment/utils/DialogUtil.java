/*
 * Shows a one-button alert that the back key and outside taps can't dismiss, and passes the button
 * click on to the caller's listener.
 */
package com.lorvoza.app.payment.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 对话框
 */
public class DialogUtil {

    /**
     * Has the same signature as DialogInterface.OnClickListener, so callers get the dialog and the
     * button id unchanged.
     */
    public interface OnPositiveClickedListener {
        void onClick(DialogInterface dialog, int which);
    }

    /**
     * 不能取消、只有一个按钮的对话框
     */
    public static void showDialogNotCancelAble(Context context, String title, String message, String positiveText,
                                               final OnPositiveClickedListener listener) {
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A null listener is allowed. The button still closes the dialog, because
                        // AlertDialog buttons dismiss it after their click handler runs.
                        if (listener != null) {
                            listener.onClick(dialog, which);
                        }
                    }
                })
                .show();
    }
}
