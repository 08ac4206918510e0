/*
 * Builds a success prompt from the yp_melnetec_dialog_success layout that exposes only a content
 * text. The constructor binds it through init() and applies the cancelable flag. The class
 * attaches no button listener, so closing is left to the back key when cancelable or to a
 * dismiss() call.
 */
package com.melnetec.sdk.android.yeahpay.ui.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melnetec.sdk.android.yeahpay.util.ResourceUtil;

/**
 * 公共提示框（成功）
 * */
public class MelneTecDialogSuccess extends Dialog {

	private Context mContext;
	private TextView mContent;

	public MelneTecDialogSuccess(Context context, int theme, boolean cancelable) {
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
		View view = inflater.inflate(ResourceUtil.getLayoutId(mContext, "yp_melnetec_dialog_success"), null);
		setContentView(view);
		mContent = (TextView) view.findViewById(ResourceUtil.getViewId(mContext,
				"tv_content"));
		
		setCancelable(cancelable);
	}

	/**
	 * Can be called any time after construction, before or after show().
	 */
	public void setContent(CharSequence text){
		mContent.setText(text);
	}

	@Override
	public void show() {
		super.show();
	}

}
