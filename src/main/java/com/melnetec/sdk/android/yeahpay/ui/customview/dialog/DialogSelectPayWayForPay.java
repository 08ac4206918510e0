/*
 * Shows a bottom-anchored dialog for choosing how to pay, where each row is a PayTypesBean whose
 * flags decide what a tap does. It inflates the same layout name as the plain selector, but sets
 * no title, icon or footer. Constructors store the activity, list and callback, then init() binds
 * views and sizes the window, and showView() attaches a SelectPayWayForPayAdapter over mList. The
 * close controls report onClickBack and leave dismissal to the callback.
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
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.melnetec.sdk.android.yeahpay.util.BankUtils;
import com.melnetec.sdk.android.yeahpay.util.ResourceUtil;
import com.melnetec.sdk.android.yeahpay.bean.PayTypesBean;
import com.melnetec.sdk.android.yeahpay.ui.adapter.SelectPayWayForPayAdapter;
import com.melnetec.sdk.android.yeahpay.ui.interfaces.IRechargePayWayCallBack;

import java.util.ArrayList;

/**
 * 选择银行卡选择器，特殊处理，继承dialog
 * */
@NBSInstrumented
public class DialogSelectPayWayForPay extends Dialog implements View.OnClickListener {
	private LinearLayout mLYBack;

	private ImageButton mIBBack;
	private Activity mContext;
	private View mMenuView;
	/**
	 * 展示的列表
	 * */
	private ListView mListView;
	/**
	 * 逻辑处理
	 * */
	private IRechargePayWayCallBack mCallBack;
	/**
	 * 展示数据集
	 * */
	private ArrayList mList;
	/**
	 * 适配器
	 * */
	private SelectPayWayForPayAdapter mSelectPayWayAdapter;

	/**
	 * Runs only init() and sets no adapter until showView() is called.
	 */
	public DialogSelectPayWayForPay(Activity context) {
		super(context, ResourceUtil.getStyleId(context, "yp_right_dialog"));
		mContext = context;
		init();
	}

	public DialogSelectPayWayForPay(Activity context, int themeResId) {
		super(context, themeResId);
		mContext = context;
		init();
		showView();
	}

	public DialogSelectPayWayForPay(Activity context, boolean cancelable,
                                    DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		mContext = context;
		init();
		showView();
	}
	/**
	 * 生成Dialog
	 * */
	public <T> DialogSelectPayWayForPay(Activity context, ArrayList<T> list,
										IRechargePayWayCallBack callBack) {
		// Here the three-argument constructor uses the bottom-dialog style.
		super(context, ResourceUtil.getStyleId(context, "yp_bottom_dialog"));
		mContext = context;
		mList = list;
		mCallBack = callBack;
		init();
		showView();
	}

	/**
	 * 初始化布局
	 * */
	private void init() {
		// Binds the close controls and the list, then fixes the window at full width and 470 dp
		// tall, anchored to the bottom.
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(ResourceUtil.getLayoutId(mContext,
				"yp_dialog_select_pay_way_layout"), null);
		// 设置弹窗布局
		setContentView(mMenuView);
		// 初始化控件
		mLYBack = (LinearLayout) mMenuView.findViewById(ResourceUtil
				.getViewId(mContext, "ly_close"));
		mIBBack = (ImageButton) mMenuView.findViewById(ResourceUtil.getViewId(
				mContext, "im_close"));
		mListView = (ListView) mMenuView.findViewById(ResourceUtil.getViewId(
				mContext, "lv_card"));

		mIBBack.setOnClickListener(this);
		mLYBack.setOnClickListener(this);

		Window dialogWindow = getWindow();
		WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();

		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = BankUtils.dpToPx(mContext, 470.0F);

		dialogWindow.setAttributes(layoutParams);
		dialogWindow.setGravity(Gravity.BOTTOM);// dialog在底部显示

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
				NBSActionInstrumentation.onItemClickEnter(view, position, this);
				// 添加卡条目不关闭弹框，其余条目仅在可用时选中并关闭
				if(((PayTypesBean)mList.get(position)).getIsAddCard()==1){
					mCallBack.onItemClick(mList.get(position));
				}else if(!TextUtils.isEmpty(((PayTypesBean)mList.get(position)).getIsEnabled()) && "1".equals(((PayTypesBean)mList.get(position)).getIsEnabled())){
					mCallBack.onItemClick(mList.get(position));
					dismiss();
				}
				NBSActionInstrumentation.onItemClickExit();
			}
		});
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (mCallBack != null && (v.getId() == ResourceUtil.getViewId(mContext, "ly_close")
				|| v.getId() == ResourceUtil.getViewId(mContext, "im_close"))) {
			// The dialog is not dismissed here; the callback decides (built without one, nothing
			// happens).
			mCallBack.onClickBack();
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * Replaces the list's adapter with a new one on each call and loads mList into it.
	 */
	public void showView() {
		mSelectPayWayAdapter = new SelectPayWayForPayAdapter(mContext);
		mListView.setAdapter(mSelectPayWayAdapter);
		if (null != mListView)
			mSelectPayWayAdapter.setList(mList);
	}
}
