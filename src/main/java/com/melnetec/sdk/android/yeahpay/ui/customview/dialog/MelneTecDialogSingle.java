/*
 * Builds a one-button prompt from the yp_melnetec_dialog_single layout. The constructor binds the
 * content text and the button through init(), and callers then set the content, the button's label
 * and its listener before show(). Closing after a tap is left to the caller's listener.
 */
package com.melnetec.sdk.android.yeahpay.ui.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melnetec.sdk.android.yeahpay.util.ResourceUtil;

/**
 * 公共提示框（单按钮）
 * */
public class MelneTecDialogSingle extends Dialog {

	private Context mContext;
	private TextView mContent;
	private TextView mLeft;

	/**
	 * Like MelneTecDialog, but its layout has only the left button, so there is no setRightBtn.
	 */
	public MelneTecDialogSingle(Context context, int theme, boolean cancelable) {
		super(context, theme);
		init(context, cancelable);
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	/**
	 * 初始化布局、组件
	 */
	protected void init(Context context, boolean cancelable) {
		mContext = context;
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View view = inflater.inflate(ResourceUtil.getLayoutId(mContext, "yp_melnetec_dialog_single"), null);
		setContentView(view);
		mContent = (TextView) view.findViewById(ResourceUtil.getViewId(mContext,
				"tv_content"));
		mLeft = (TextView) view.findViewById(ResourceUtil.getViewId(mContext,
				"tv_left"));
		
		setCancelable(cancelable);
	}

	public void setContent(CharSequence text){
		mContent.setText(text);
	}
	/**
	 * The listener replaces any earlier one, and the dialog does not dismiss itself when the
	 * button is tapped.
	 */
	public void setLeftBtn(String text, View.OnClickListener listener){
		mLeft.setText(text);
		mLeft.setOnClickListener(listener);
	}

	@Override
	public void show() {
		super.show();
	}

}
