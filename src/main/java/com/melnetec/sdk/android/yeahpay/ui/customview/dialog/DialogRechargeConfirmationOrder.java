/*
 * Bottom-sheet dialog that confirms a recharge. It shows the amount, the chosen bank card and an
 * optional "not enough" notice, and passes close, card-selection and pay taps to an
 * IRechargeConfirmationOrderCallBack. init finds the views; initData takes the list's first card
 * as current and marks each entry current or not; showView writes the amount and the current
 * card's text. The list constructor runs all three, show(ArrayList) repeats the last two with a
 * new list, and setBankCardInfo swaps the shown card without changing the list marks.
 */
package com.melnetec.sdk.android.yeahpay.ui.customview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.melnetec.sdk.android.yeahpay.bean.BankCardInfoBean;
import com.melnetec.sdk.android.yeahpay.ui.interfaces.IRechargeConfirmationOrderCallBack;
import com.melnetec.sdk.android.yeahpay.util.BankUtils;
import com.melnetec.sdk.android.yeahpay.util.ResourceUtil;

import java.util.ArrayList;

@NBSInstrumented
public class DialogRechargeConfirmationOrder extends Dialog implements View.OnClickListener {
    private View mMenuView;
    private Activity mContext;
    private LinearLayout mLYClose;
    private ImageButton mIBClose;
    private TextView mTVPayMoney;
    private RelativeLayout mRYBank;
    private TextView mTVBankInof;
    private TextView mTVNotEnough;
    private Button mBtNext;
    /**
     * Shown as given, with no formatting; only the list constructor sets it, so the other
     * constructors keep the layout's default amount text.
     */
    private String mRechargeMoney;
    private BankCardInfoBean mCurrentCard;
    /**
     * Held by reference, so initData writes currentCard into the caller's own entries.
     */
    private ArrayList<BankCardInfoBean> mCardInfo;
    private IRechargeConfirmationOrderCallBack mCallBack;

    /**
     * Runs init only, with no list, amount or callback; the card text appears only after
     * show(ArrayList), and taps do nothing.
     */
    public DialogRechargeConfirmationOrder(Activity context) {
        super(context, ResourceUtil.getStyleId(context, "yp_bottom_dialog"));
        mContext = context;
        init();
    }

    public <T> DialogRechargeConfirmationOrder(Activity context
            , ArrayList<BankCardInfoBean> cardInfo
            , String rechargeMoney
            , IRechargeConfirmationOrderCallBack callBack) {
        super(context, ResourceUtil.getStyleId(context, "yp_bottom_dialog"));
        mContext = context;
        mCardInfo = cardInfo;
        mRechargeMoney = rechargeMoney;
        mCallBack = callBack;
        init();
        initData();
        showView();
    }

    /**
     * With no list, initData returns at once and showView finds nothing to write, so these calls
     * change no view here.
     */
    public DialogRechargeConfirmationOrder(Activity context, int theme) {
        super(context, theme);
        mContext = context;
        init();
        initData();
        showView();
    }

    public DialogRechargeConfirmationOrder(Activity context, boolean cancelable
            , DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        init();
        initData();
        showView();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mMenuView = inflater.inflate(ResourceUtil.getLayoutId(mContext,
                "yp_dialog_recharge_confirmation_order_layout"), null);

        setContentView(mMenuView);

        mLYClose = (LinearLayout) mMenuView.findViewById
                (ResourceUtil.getViewId(mContext, "ly_close"));

        mIBClose = (ImageButton) mMenuView.findViewById
                (ResourceUtil.getViewId(mContext, "im_close"));

        mTVPayMoney = (TextView) mMenuView.findViewById
                (ResourceUtil.getViewId(mContext, "tv_pay_money"));

        mRYBank = (RelativeLayout) mMenuView.findViewById
                (ResourceUtil.getViewId(mContext, "ly_bank"));

        mTVBankInof = (TextView) mMenuView.findViewById
                (ResourceUtil.getViewId(mContext, "tv_bank_info"));

        mTVNotEnough = (TextView) mMenuView.findViewById
                (ResourceUtil.getViewId(mContext, "tv_not_enough"));

        mBtNext = (Button) mMenuView.findViewById
                (ResourceUtil.getViewId(mContext, "bt_goto_pay"));

        // All five views route to this class's onClick; the bank row and its text both lead to
        // card selection.
        mLYClose.setOnClickListener(this);
        mBtNext.setOnClickListener(this);
        mIBClose.setOnClickListener(this);
        mRYBank.setOnClickListener(this);
        mTVBankInof.setOnClickListener(this);

        //设置Dialog的显示的宽高
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;//宽高可设置具体大小
        // 470 dp in pixels; the dialog fills the width along the bottom of the screen.
        layoutParams.height = BankUtils.dpToPx(mContext, 470.0F);

        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setGravity(Gravity.BOTTOM);

    }

    /**
     * Always makes the first card current, so a card chosen through setBankCardInfo is replaced on
     * the next show(ArrayList). An empty list throws on get(0); with no list yet (the theme and
     * cancelable constructors) it does nothing.
     */
    public void initData() {
        if (mCardInfo == null) {
            return;
        }
        // If the first entry is null, mCurrentCard keeps its earlier value, which the loop below
        // then reads.
        if (mCardInfo.get(0) != null) {
            mCurrentCard = mCardInfo.get(0);
        }

        for (int i = 0; i < mCardInfo.size(); i++) {
            // Cards are matched by bank card id: with ids A, B, A, where A is first, the marks
            // become "1", "2", "1". Every entry and its id must be non-null.
            if (mCardInfo.get(i).getBankCardId().equals(mCurrentCard.getBankCardId())) {
                mCardInfo.get(i).currentCard = "1";
            } else {
                mCardInfo.get(i).currentCard = "2";
            }
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Close views go to onClickBack, the bank row or its text to card selection, and the pay
        // button to onClickPay. Built without a callback (every constructor but the list one), a
        // tap does nothing.
        if (mCallBack == null) {
            // 无回调
        } else if (v.getId() == ResourceUtil.getViewId(mContext, "ly_close")
                || v.getId() == ResourceUtil.getViewId(mContext, "im_close")) {

            mCallBack.onClickBack();

        } else if (v.getId() == ResourceUtil.getViewId(mContext, "ly_bank")
                || v.getId() == ResourceUtil.getViewId(mContext, "tv_bank_info")) {

            mCallBack.onClickSelectBankCardClick();

        } else if (v.getId() == ResourceUtil.getViewId(mContext, "bt_goto_pay")) {
            mCallBack.onClickPay();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 设置选中的银行卡信息
     */
    public void setBankCardInfo(BankCardInfoBean bankCardInfo) {
        // A null card throws on the field reads below; the list's currentCard marks stay as
        // initData set them.
        mCurrentCard = bankCardInfo;

        // The text reads "name (number)"; if either part is empty, the previous text stays on
        // screen.
        if (!TextUtils.isEmpty(mCurrentCard.bankName) && !TextUtils.isEmpty(mCurrentCard.cardNo)) {
            mTVBankInof.setText(mCurrentCard.bankName + " (" + mCurrentCard.cardNo + ")");
        }
    }

    /**
     * 显示
     */
    public void show(ArrayList<BankCardInfoBean> bankCardInfo) {
        // Replaces any earlier list; the views are filled before show, so the new card text is in
        // place when the dialog appears.
        mCardInfo = bankCardInfo;
        initData();
        showView();
        show();
    }

    /**
     * true makes the notice visible; false uses GONE, so it also takes no space in the layout.
     */
    public void showNotEnough(boolean showStatus) {
        if (showStatus) {
            mTVNotEnough.setVisibility(View.VISIBLE);
        } else {
            mTVNotEnough.setVisibility(View.GONE);
        }
    }

    public void showView() {
        // A null or empty amount leaves the view's current text unchanged.
        if (!TextUtils.isEmpty(mRechargeMoney)) {
            mTVPayMoney.setText(mRechargeMoney);
        }

        // Same "name (number)" format as setBankCardInfo; with no current card, or one missing
        // either part, the old text stays.
        if (mCurrentCard != null && !TextUtils.isEmpty(mCurrentCard.bankName) && !TextUtils.isEmpty(mCurrentCard.cardNo)) {
            mTVBankInof.setText(mCurrentCard.bankName + " (" + mCurrentCard.cardNo + ")");
        }
    }
}
