/*
 * A styled dialog with a title and message, showing either a single confirm button (num 1) or a
 * yes/no pair with a divider. Setters save text and listeners in fields and, once the views are
 * bound (confirm is non-null), reapply everything through initData, so they work before or after
 * show. onCreate inflates the layout, hides the unused buttons, applies the fields, then attaches
 * the handlers. Each button tap only forwards to its listener, so callers must dismiss the dialog
 * themselves. initData also picks the message text size from the length of the message currently
 * shown.
 */
package com.lorvoza.app.payment.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvoza.app.payment.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

//num为1时只显示确定按钮，否则显示是/否按钮
public class SelfDialog extends Dialog {
    /**
     * Only 1 hides yes, no and the divider. Any other value leaves these views, and confirm, as
     * the layout declares them.
     */
    private int num=1;//1为单个按钮，可以不写默认为1
    private String titleStr;//标题
    private String messageStr;//内容
    /**
     * While a label is null, its button keeps the layout text.
     */
    private String yesStr, noStr, confirmStr;//确定与取消的显示内容
    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;
    private onConfirmOnclickListener confirmOnclickListener;
    private LinearLayout layout_btn;
    private Button yes, no, confirm;
    private TextView titleTv, messageTv;
    private View mLine;
    private Context context;
    /**
     * This constructor leaves the title and message null, so the layout's own texts show, and num
     * stays 1.
     */
    public SelfDialog(Context context) {
        super(context, R.style.SelfMyDialog);
    }
    public SelfDialog(Context context, String title, String message) {
        super(context, R.style.SelfMyDialog);
        this.context = context;
        this.titleStr = title;
        this.messageStr = message;
    }
    public SelfDialog(Context context, String title, String message,int num) {
        super(context, R.style.SelfMyDialog);
        this.context = context;
        this.titleStr = title;
        this.messageStr = message;
        this.num=num;
    }

    /*
    设置取消按钮的显示内容和监听
     */
    public void setNoOnclickListener(String str, SelfDialog.onNoOnclickListener noOnclickListener) {
        // A null str keeps the earlier label and only replaces the listener.
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = noOnclickListener;
        // A non-null confirm marks that the views are bound. Before that point, onCreate applies
        // the saved values instead.
        if (confirm != null) initData();
    }

    /*
       设置确定按钮的显示内容和监听
        */
    public void setYesOnclickListener(String str, SelfDialog.onYesOnclickListener yesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = yesOnclickListener;
        if (confirm != null) initData();
    }
    /*
       设置确定按钮的显示内容和监听
        */
    public void setConfirmOnclickListener(String confirmStr, SelfDialog.onConfirmOnclickListener confirmOnclickListener) {
        if (confirmStr != null) {
            this.confirmStr = confirmStr;
        }
        this.confirmOnclickListener = confirmOnclickListener;
        if (confirm != null) initData();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs only on the first show, so num must be set before show(). Text set later
        // reaches the views through initData.
        this.setContentView(R.layout.dialog_self_layout);
        // An outside tap closes the dialog without calling any listener.
        setCanceledOnTouchOutside(true);
        initView();
        initData();
        initEvent();
    }
    private void initEvent() {
        // All three buttons get handlers whatever num is; a hidden button simply cannot be tapped.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // With no listener, the tap does nothing and the dialog stays open.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (confirmOnclickListener != null) {
                    confirmOnclickListener.onConfirmClick();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void initData() {

        if (titleStr != null) {
            titleTv.setText(titleStr);
        }
        // If messageStr is null, the view keeps its layout text, and the size rule below measures
        // that text.
        if (messageStr != null) {
            messageTv.setText(messageStr);
        }
        // More than 8 characters of message gives 14sp; 8 or fewer gives 16sp.
        if (messageTv.length()>8) {
            messageTv.setTextSize(14f);
        }else {
            messageTv.setTextSize(16f);
        }
        // Labels are applied last. Null labels leave the button text untouched.
        if (yesStr != null) {
            yes.setText(yesStr);
        }
        if (noStr != null) {
            no.setText(noStr);
        }
        if (confirmStr != null) {
            confirm.setText(confirmStr);
        }
    }
    private void initView() {
        layout_btn = (LinearLayout) findViewById(R.id.layout_btn);
        yes = (Button) findViewById(R.id.yes);
        no = (Button) findViewById(R.id.no);
        confirm = (Button) findViewById(R.id.confirm);
        mLine=findViewById(R.id.s_line);
        titleTv = (TextView) findViewById(R.id.title);
        messageTv = (TextView) findViewById(R.id.tv_message);
        // This runs once from onCreate, so num cannot change the buttons after the first show.
        if(num==1){
            mLine.setVisibility(View.GONE);
            no.setVisibility(View.GONE);
            yes.setVisibility(View.GONE);
            confirm.setVisibility(View.VISIBLE);
        }
    }


    /**
     * A String argument picks this overload over Dialog.setTitle(CharSequence), so it sets the
     * title view in this layout, not the window title.
     */
    public void setTitle(String title) {
        this.titleStr = title;
        if (confirm != null) initData();
    }

    /**
     * Reapplying through initData also reruns the size rule; for example, switching to a
     * 10-character message drops the text to 14sp.
     */
    public void setMessage(String message) {
        this.messageStr = message;
        if (confirm != null) initData();
    }
    /*
    设置取消按钮的监听
     */
    public interface onNoOnclickListener {
        public void onNoClick();
    }

    /*
     设置确定按钮的监听
     */
    public interface onYesOnclickListener {
        /**
         * This listener can only fire when num is not 1, because otherwise the yes button is
         * hidden.
         */
        public void onYesClick();
    }
    /*
     设置确定按钮的监听
     */
    public interface onConfirmOnclickListener {
        /**
         * This listener is the one used for the single button shown when num is 1.
         */
        public void onConfirmClick();
    }
}
