/*
 * Shows the "yp_dialog_date" layout as a dialog whose "bt_i_know" button closes it by default,
 * with cancel-by-back set from the constructor flag. setOnClickBtn replaces that listener, so a
 * caller's listener must dismiss the dialog itself if it should close.
 */
package com.melnetec.sdk.android.yeahpay.ui.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.melnetec.sdk.android.yeahpay.util.ResourceUtil;

public class DialogDate extends Dialog {
    private Button mButton;
    private Context mContext;

    public DialogDate(Context context, int theme, boolean cancelable) {
        super(context, theme);
        init(context, cancelable);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    protected void init(Context ctx, boolean cancelable) {
        this.mContext = ctx;
        View contentView = LayoutInflater.from(mContext).inflate(ResourceUtil.getLayoutId(mContext, "yp_dialog_date"), null);
        this.setContentView(contentView);

        mButton = (Button) contentView.findViewById(ResourceUtil.getViewId(mContext,"bt_i_know"));
        mButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        setCancelable(cancelable);


    }

    @Override
    public void show() {
        super.show();

    }

    /**
     * Replaces, rather than adds to, the listener set in init.
     */
    public void setOnClickBtn(View.OnClickListener listener) {
        mButton.setOnClickListener(listener);
    }
}
