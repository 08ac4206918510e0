/*
 * A styled dialog with a message, an optional top image, and either one button or two. Setters
 * save their values in fields. Once the views exist (confirm is non-null), they call initData to
 * push the values to the views, so text can be changed before or after show. onCreate inflates the
 * layout, binds the views and hides the extra button for num 1, then applies the saved fields and
 * attaches the click handlers. A button tap only forwards to its listener; the dialog never
 * dismisses itself.
 */
package com.lorvoza.app.payment.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvoza.app.payment.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

//按钮可以支持1或者2个，顶部图片属性也可以设置
public class PopSelfDialog extends Dialog {
    /**
     * Only the value 1 hides cancel and the spacer. Any other value leaves both as the layout
     * declares them.
     */
    private int num=1;//1为单个按钮，2位两个按钮,可以不写默认为1
    /**
     * Only 1 sets the top image. Other values leave the layout's image in place.
     */
    private int imgType;//0或者不设置为无顶部图片布局，1为顶部图片
    private String messageStr;//内容
    /**
     * Each label stays null until a setter passes non-null text, and while it is null the button
     * keeps its layout text.
     */
    private String confirmStr, cancelStr;//确定与取消的显示内容
    private onCancelOnclickListener cancelOnclickListener;
    private onConfirmOnclickListener confirmOnclickListener;
    private Button confirm, cancel;
    private TextView messageTv,blank;
    private ImageView imageTitle;
    private Context context;

    /**
     * This constructor leaves the message null, imgType 0 and num 1, so the dialog shows the
     * layout's own message with a single button.
     */
    public PopSelfDialog(Context context) {
        super(context, R.style.SelfMyDialog);
    }

    public PopSelfDialog(Context context, int imgType, String messageStr) {
        super(context, R.style.SelfMyDialog);
        this.context = context;
        this.imgType = imgType;
        this.messageStr = messageStr;
    }
    public PopSelfDialog(Context context, int imgType, String messageStr,int num) {
        super(context, R.style.SelfMyDialog);
        this.context = context;
        this.imgType = imgType;
        this.messageStr = messageStr;
        this.num=num;
    }

    /*
    设置取消按钮的显示内容和监听
     */
    public void setCancelOnclickListener(String cancelStr, PopSelfDialog.onCancelOnclickListener cancelOnclickListener) {
        // A null label keeps the previous text, so the listener can be replaced without changing
        // the button text.
        if (cancelStr != null) {
            this.cancelStr = cancelStr;
        }
        this.cancelOnclickListener = cancelOnclickListener;
        // confirm is assigned only in initView, so a non-null value means the views are bound.
        // Before show, values just wait in the fields for onCreate.
        if (confirm != null) initData();
    }

    /*
       设置确定按钮的显示内容和监听
        */
    public void setConfirmOnclickListener(String confirmStr, PopSelfDialog.onConfirmOnclickListener confirmOnclickListener) {
        if (confirmStr != null) {
            this.confirmStr = confirmStr;
        }
        this.confirmOnclickListener = confirmOnclickListener;
        if (confirm != null) initData();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs only on the first show, so num must be set before show(). Text and image
        // type set later reach the views through initData.
        this.setContentView(R.layout.dialog_pop_self_layout);
        // Tapping outside closes the dialog without calling either listener.
        setCanceledOnTouchOutside(true);
        initView();
        initData();
        initEvent();
    }
    private void initEvent() {
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instrumentation enter and exit calls bracket the handler, so new handler
                // code belongs between them.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // With no listener set, a tap does nothing and the dialog stays open.
                if (cancelOnclickListener != null) {
                    cancelOnclickListener.onCancelClick();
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
        // Setting imgType back to 0 after 1 does not remove the image, because this branch only
        // ever sets it.
        if(imgType==1){
            imageTitle.setImageResource(R.mipmap.dialog_top_img);
        }
        if (messageStr != null) {
            messageTv.setText(messageStr);
        }
        if (cancelStr != null) {
            cancel.setText(cancelStr);
        }
        if (confirmStr != null) {
            confirm.setText(confirmStr);
        }
    }
    private void initView() {
        cancel = (Button) findViewById(R.id.cancel);
        confirm = (Button) findViewById(R.id.confirm);
        imageTitle=(ImageView) findViewById(R.id.dialog_img);
        messageTv=(TextView)findViewById(R.id.message);
        blank=(TextView)findViewById(R.id.btn_blank);
        // This check runs once, so num decides the button layout for the life of the dialog.
        if(num==1){
            cancel.setVisibility(View.GONE);
            blank.setVisibility(View.GONE);
            confirm.setVisibility(View.VISIBLE);
        }
    }
    /**
     * This reapplies every field through initData, not just the image.
     */
    public void setTitleImage(int type) {
        this.imgType = type;
        if (confirm != null) initData();
    }
    public void setMessage(String message) {
        this.messageStr = message;
        if (confirm != null) initData();
    }
    /*
     设置取消按钮的监听
     */
    public interface onCancelOnclickListener {
        public void onCancelClick();
    }
    /*
     设置确定按钮的监听
     */
    public interface onConfirmOnclickListener {
        public void onConfirmClick();
    }
}
