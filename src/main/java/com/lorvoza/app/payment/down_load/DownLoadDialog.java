/*
 * A dialog showing one message and one confirm button, with the button text and click action
 * supplied by the caller. The setters keep values in fields and push them into the views only
 * after onCreate has found them, so they work before or after show.
 */
package com.lorvoza.app.payment.down_load;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorvoza.app.payment.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class DownLoadDialog extends Dialog {
    /**
     * Set only by the two-argument constructor, so it stays null after the one-argument
     * constructor.
     */
    private Context context;
    private TextView messageTv;
    private Button confirm;
    private String messageStr, confirmStr;
    private onConfirmOnclickListener confirmOnclickListener;

    public void setConfirmOnclickListener(String str, onConfirmOnclickListener confirmOnclickListener) {
        // A null str keeps the previous label, but the listener is replaced even by null.
        if (str != null) {
            this.confirmStr = str;
        }
        this.confirmOnclickListener = confirmOnclickListener;
        // The confirm button is non-null only after onCreate, so an earlier call just stores
        // values for initData.
        if (confirm != null) initData();
    }

    public DownLoadDialog(Context context) {
        super(context, R.style.SelfMyDialog);
    }

    public DownLoadDialog(Context context, String message) {
        super(context, R.style.SelfMyDialog);
        this.context = context;
        this.messageStr = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download_layout);
        // Tapping outside dismisses the dialog without calling the confirm listener.
        setCanceledOnTouchOutside(true);
        // initView must run first because initData and initEvent use the views it finds.
        initView();
        initData();
        initEvent();

    }

    private void initEvent() {
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The click does not dismiss the dialog, so the listener must do that if it is
                // needed.
                if (confirmOnclickListener != null) {
                    confirmOnclickListener.onConfirmClick();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    private void initData() {
        if (messageStr != null) {
            messageTv.setText(messageStr);
        }
        if (confirmStr != null) {
            confirm.setText(confirmStr);
        }
    }

    private void initView() {
        confirm = (Button) findViewById(R.id.confirm);
        messageTv = (TextView) findViewById(R.id.message);
    }

    public void setMessage(String message) {
        messageStr = message;
        // before onCreate the view is not there yet; initData shows the message later
        if (messageTv != null) {
            messageTv.setText(messageStr);
        }
    }

    public interface onConfirmOnclickListener {
        void onConfirmClick();
    }
}
