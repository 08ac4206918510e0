/*
 * Shows the "yp_dialog_cvn" layout, found by name through ResourceUtil, as a dialog whose
 * "bt_i_know" button closes it. The constructor builds everything, and its flag decides whether
 * back can cancel the dialog. dismiss and show only call the Dialog versions.
 */
package com.melnetec.sdk.android.yeahpay.ui.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.melnetec.sdk.android.yeahpay.util.ResourceUtil;

public class DialogCVN2 extends Dialog {
    private Button mButton;
    private Context mContext;

    public DialogCVN2(Context context, int theme, boolean cancelable) {
        super(context, theme);
        init(context, cancelable);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    protected void init(Context ctx, boolean cancelable) {
        this.mContext = ctx;
        View contentView = LayoutInflater.from(mContext).inflate(ResourceUtil.getLayoutId(mContext, "yp_dialog_cvn"), null);
        this.setContentView(contentView);

        mButton = (Button) contentView.findViewById(ResourceUtil.getViewId(mContext,"bt_i_know"));
        // The dismiss call sits between the instrumentation enter and exit calls that wrap each
        // click here.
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
}
