/*
 * Builds a prompt dialog with one content text and two text buttons from the yp_melnetec_dialog
 * layout. The constructor binds the views through init(), and callers then fill the text and
 * attach listeners with the setters before calling show(). The buttons carry only the caller's
 * listener, so closing after a tap is up to that listener.
 */
package com.melnetec.sdk.android.yeahpay.ui.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melnetec.sdk.android.yeahpay.util.ResourceUtil;

/**
 * 公共提示框
 * */
public class MelneTecDialog extends Dialog {

	private Context mContext;
	private TextView mContent;
	private TextView mLeft;
	private TextView mRight;

	/**
	 * cancelable goes to setCancelable. With false, the back key does not cancel the dialog.
	 */
	public MelneTecDialog(Context context, int theme, boolean cancelable) {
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
		View view = inflater.inflate(ResourceUtil.getLayoutId(mContext, "yp_melnetec_dialog"), null);
		setContentView(view);
		mContent = (TextView) view.findViewById(ResourceUtil.getViewId(mContext,
				"tv_content"));
		mLeft = (TextView) view.findViewById(ResourceUtil.getViewId(mContext,
				"tv_left"));
		mRight = (TextView) view.findViewById(ResourceUtil.getViewId(mContext,
				"tv_right"));

		setCancelable(cancelable);

	}

	public void setContent(CharSequence text){
		mContent.setText(text);
	}
	/**
	 * Sets the button's label and its click listener together. A later call replaces both.
	 */
	public void setLeftBtn(String text, View.OnClickListener listener){
		mLeft.setText(text);
		mLeft.setOnClickListener(listener);
	}
	public void setRightBtn(String text, View.OnClickListener listener){
		mRight.setText(text);
		mRight.setOnClickListener(listener);
	}

	@Override
	public void show() {
		super.show();
	}

}
