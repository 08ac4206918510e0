/*
 * Static helpers that build and show a one-button MelneTecDialogSingle or a two-button
 * MelneTecDialog, both with the "yp_loading_dialog" style. Null or empty content is shown as an
 * empty string. A button is set only when its label is non-empty, and its click first dismisses
 * the dialog, then calls the caller's listener. Any exception from show is caught and dropped, so
 * the caller gets no sign that the dialog did not appear.
 */
package com.melnetec.sdk.android.yeahpay.ui.customview.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.melnetec.sdk.android.yeahpay.util.ResourceUtil;

public class DialogManager {
    public static void showDialog(final Context context, String content, String leftBtn, final View.OnClickListener leftListener, boolean cancel) {
        final MelneTecDialogSingle dialog = new MelneTecDialogSingle(context, ResourceUtil.getStyleId(context, "yp_loading_dialog"), cancel);

        if (!TextUtils.isEmpty(content)) {
            // 设置提示内容
            dialog.setContent(content);
        } else {
            dialog.setContent("");
        }

        // A non-empty label requires a non-null leftListener, which the wrapper calls without a
        // check.
        if (!TextUtils.isEmpty(leftBtn)) {
            // 设置左侧按钮
            dialog.setLeftBtn(leftBtn, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    dialog.dismiss();
                    leftListener.onClick(view);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        try {
            dialog.show();
        } catch (Exception e) {

        }

    }

    /**
     * Same steps as the one-button version, with a second label and listener for the right button.
     */
    public static void showDialog(final Context context, String content, String leftBtn, String rightBtn, final View.OnClickListener leftListener, final View.OnClickListener rightListener, boolean cancel) {
        final MelneTecDialog dialog = new MelneTecDialog(context, ResourceUtil.getStyleId(context, "yp_loading_dialog"), cancel);

        if (!TextUtils.isEmpty(content)) {
            // 设置提示内容
            dialog.setContent(content);
        } else {
            dialog.setContent("");
        }
        if (!TextUtils.isEmpty(leftBtn)) {
            // 设置左侧按钮
            dialog.setLeftBtn(leftBtn, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    dialog.dismiss();
                    leftListener.onClick(view);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        // As on the left, rightListener must be non-null whenever rightBtn is non-empty.
        if (!TextUtils.isEmpty(rightBtn)) {
            // 设置右侧按钮
            dialog.setRightBtn(rightBtn, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    dialog.dismiss();
                    rightListener.onClick(view);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        try {
            dialog.show();
        } catch (Exception e) {

        }
    }
}
