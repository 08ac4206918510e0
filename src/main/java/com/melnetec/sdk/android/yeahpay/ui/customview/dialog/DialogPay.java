/*
 * Bottom payment dialog that takes a six-digit password through a custom keyboard and reports it,
 * along with close taps, to an IPayCallBack. init inflates the layout, picks the close icon from
 * mFrom, keeps the system keyboard off the password field and sizes the window. showView then ties
 * the custom keyboard to the field and adds the listener that calls onPay at six characters. Every
 * constructor but the Activity-only one runs showView itself, and only the two that take a
 * callback report anything.
 */
package com.melnetec.sdk.android.yeahpay.ui.customview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.melnetec.sdk.android.yeahpay.ui.customview.sixcode.OnPasswdInputListener;
import com.melnetec.sdk.android.yeahpay.ui.customview.sixcode.SixCodeMyKeyboardWindow;
import com.melnetec.sdk.android.yeahpay.ui.customview.sixcode.SixPasswdEditText;
import com.melnetec.sdk.android.yeahpay.ui.interfaces.IPayCallBack;
import com.melnetec.sdk.android.yeahpay.util.BankUtils;
import com.melnetec.sdk.android.yeahpay.util.ResourceUtil;

@NBSInstrumented
public class DialogPay extends Dialog implements View.OnClickListener {

    /**
     * "1" shows a back arrow on the close button and any other value a close icon; only the
     * three-argument constructor changes it, and a null value throws in init.
     */
    private String mFrom = "1";


    private Activity mContext;
    private RelativeLayout mRYRoot;
    private ImageButton mIBClose;
    private SixPasswdEditText mGridPasswordView;
    private LinearLayout mLYClose;
    private SixCodeMyKeyboardWindow mSixCodeMyKeyboardWindow;

    private View mMenuView;

    /**
     * Null unless a constructor taking a callback was used; onClick and the password listener
     * check it before calling.
     */
    private IPayCallBack mCallBack;

    /**
     * Runs init only, so the keyboard is not bound and no password listener exists until showView
     * is called.
     */
    public DialogPay(Activity context) {
        super(context, ResourceUtil.getStyleId(context, "yp_right_dialog"));
        mContext = context;
        init();
    }

    /**
     * mFrom must be set before init, which reads it to choose the icon; this is also the only
     * constructor using the "yp_bottom_dialog" style.
     */
    public DialogPay(Activity context, IPayCallBack callBack, String from) {
        super(context, ResourceUtil.getStyleId(context, "yp_bottom_dialog"));
        mContext = context;
        mCallBack = callBack;
        mFrom = from;
        init();
        showView();
    }

    public DialogPay(Activity context, IPayCallBack callBack) {
        super(context, ResourceUtil.getStyleId(context, "yp_right_dialog"));
        mContext = context;
        mCallBack = callBack;
        init();
        showView();
    }

    /**
     * This and the cancelable constructor take no callback, so six digits or a close tap have no
     * effect.
     */
    public DialogPay(Activity context, int theme) {
        super(context, theme);
        mContext = context;
        init();

        showView();
    }

    public DialogPay(Activity context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        init();

        showView();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mMenuView = inflater.inflate(ResourceUtil.getLayoutId(mContext, "yp_dialog_pay_layout"), null);

        setContentView(mMenuView);

        mRYRoot = (RelativeLayout) mMenuView.findViewById(ResourceUtil.getViewId(mContext, "root_layout"));
        mIBClose = (ImageButton) mMenuView.findViewById(ResourceUtil.getViewId(mContext, "im_close"));
        mLYClose = (LinearLayout) mMenuView.findViewById(ResourceUtil.getViewId(mContext, "ly_close"));
        mGridPasswordView = (SixPasswdEditText) mMenuView.findViewById(ResourceUtil.getViewId(mContext, "g_password"));
        mSixCodeMyKeyboardWindow = (SixCodeMyKeyboardWindow) mMenuView.findViewById(ResourceUtil.getViewId(mContext, "custom_keyboard"));

        if (mFrom.equals("1")) {
            mIBClose.setImageDrawable(mContext.getResources().getDrawable(ResourceUtil.getDrawableId(mContext, "yp_title_left_back")));
        } else {
            mIBClose.setImageDrawable(mContext.getResources().getDrawable(ResourceUtil.getDrawableId(mContext, "yp_closed")));
        }

        // TYPE_NULL keeps the system soft keyboard from opening for this field, leaving the custom
        // keyboard as its input.
        mGridPasswordView.setInputType(InputType.TYPE_NULL);

        mIBClose.setOnClickListener(this);
        mLYClose.setOnClickListener(this);

        //设置Dialog的显示的宽高
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;//宽高可设置具体大小
        // 470 dp converted to pixels for the screen density; with full width and bottom gravity
        // the dialog covers the lower part of the screen.
        layoutParams.height = BankUtils.dpToPx(mContext, 470.0F);


        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setGravity(Gravity.BOTTOM);


    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // IDs are resolved by name on each click because views are not referenced through R. Built
        // without a callback, the close tap does nothing.
        if (mCallBack != null && (v.getId() == ResourceUtil.getViewId(mContext, "im_close") || v.getId() == ResourceUtil.getViewId(mContext, "ly_close"))) {
            mCallBack.onClickBack();
        }
        NBSActionInstrumentation.onClickEventExit();

    }

    /**
     * Empties the password field so a new six-digit entry can start.
     */
    public void pwClear() {
        if (mGridPasswordView != null) {
            mGridPasswordView.setInputText("");
        }
    }

    public void showView() {
        // Gives the keyboard the root layout and the field its keys write into.
        mSixCodeMyKeyboardWindow.setView(mRYRoot);
        mSixCodeMyKeyboardWindow.setInputEditText(mGridPasswordView);

        mGridPasswordView.setOnPasswdInputListener(new OnPasswdInputListener() {
            @Override
            public void onTextChange() {
                // Fires on every change that leaves exactly six characters, so deleting one digit
                // and retyping it calls onPay again; built without a callback, nothing is called.
                if (mCallBack != null && mGridPasswordView.getInputText().length() == 6) {
                    mCallBack.onPay(mGridPasswordView.getInputText());
                }
            }
        });
        mGridPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // A tap on the field brings it back if it was hidden; nothing in this class hides
                // it.
                if (mGridPasswordView.getVisibility() == View.GONE) {
                    mGridPasswordView.setVisibility(View.VISIBLE);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
