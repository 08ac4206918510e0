/*
 * Shows a bottom-anchored dialog that lists payment choices from a list the caller supplies, with
 * a footer row under the list. Each constructor stores the activity, the list and the callback
 * before init() runs. init() inflates the layout, finds the views and sizes the window, then uses
 * mFrom to pick the back icon, the title and the footer layout. showView() then attaches a new
 * SelectPayWayAdapter fed with mList. Tapping a row passes mList's element to onItemClick and
 * dismisses, tapping the footer calls onAddDebitCardBack, and tapping the close area calls
 * onClickBack. mFrom must be set before init(), because init reads it once.
 */
package com.melnetec.sdk.android.yeahpay.ui.customview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.melnetec.sdk.android.yeahpay.util.BankUtils;
import com.melnetec.sdk.android.yeahpay.util.ResourceUtil;
import com.melnetec.sdk.android.yeahpay.ui.adapter.SelectPayWayAdapter;
import com.melnetec.sdk.android.yeahpay.ui.interfaces.IRechargePayWayCallBack;

import java.util.ArrayList;

/**
 * 选择支付方式弹框
 * */
@NBSInstrumented
@SuppressWarnings({ "deprecation", "rawtypes" })
public class DialogSelectPayWay extends Dialog implements View.OnClickListener {

	private LinearLayout mLYBack;
	private ImageButton mIBBack;

	private TextView mTVTitle;

	// Activity used to inflate views, look up resources by name through ResourceUtil, and convert
	// dp to pixels.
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
	private SelectPayWayAdapter mSelectPayWayAdapter;
	// Chooses the header and footer variant in init(): "1" (the default) or "2". Only the
	// four-argument constructor changes it.
	private String mFrom="1";

	// Footer view inflated in init() for the current mFrom. It is wrapped in a LinearLayout before
	// it goes into the list.
	private View mFooter;
	// Uses the right-dialog style and only runs init(). No adapter is set until showView() is
	// called.
	public DialogSelectPayWay(Activity context) {
		super(context, ResourceUtil.getStyleId(context, "yp_right_dialog"));
		mContext = context;
		init();
	}

	// Stores no list or callback, so row taps and close taps have nothing to report to.
	public DialogSelectPayWay(Activity context, int themeResId) {
		super(context, themeResId);
		mContext = context;
		init();
		showView();
	}

	public DialogSelectPayWay(Activity context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		mContext = context;
		init();
		showView();
	}
	/**
	 * 生成Dialog
	 * */
	public <T> DialogSelectPayWay(Activity context, ArrayList<T> list,
			IRechargePayWayCallBack callBack) {
		// mFrom keeps its default "1", so this dialog shows the back-arrow icon, the
		// yp_act_select_string1 title and the plain footer.
		super(context, ResourceUtil.getStyleId(context, "yp_right_dialog"));
		mContext = context;
		mList = list;
		mCallBack = callBack;
		init();
		showView();
	}

	/**
	 * 生成Dialog
	 * */
	public <T> DialogSelectPayWay(Activity context, ArrayList<T> list,
								  IRechargePayWayCallBack callBack, String from) {
		// Uses the bottom-dialog style, unlike the three-argument constructor. init() forces
		// bottom gravity in both cases.
		super(context, ResourceUtil.getStyleId(context, "yp_bottom_dialog"));
		mContext = context;
		mList = list;
		mCallBack = callBack;
		mFrom = from;
		init();
		showView();
	}

	/**
	 * 初始化布局
	 * */
	private void init() {
		// Runs from every constructor before showView(). mListView must exist here because
		// showView() sets its adapter.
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
		mTVTitle = (TextView) mMenuView.findViewById(ResourceUtil.getViewId(
				mContext, "tv_title"));
		mIBBack.setOnClickListener(this);
		mLYBack.setOnClickListener(this);

		// The window is full width and a fixed 470 dp tall (converted to pixels), whatever the
		// number of rows.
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
				// position indexes mList directly, so the adapter's rows must follow mList's
				// order. The callback runs before dismiss(), while the dialog is still showing.
				mCallBack.onItemClick(mList.get(position));
				dismiss();
				NBSActionInstrumentation.onItemClickExit();
			}
		});

		// Values other than "1" or "2" match neither branch, and mFooter stays unassigned.
		if(mFrom.equals("1")){
			mIBBack.setImageDrawable(mContext.getResources().getDrawable(ResourceUtil.getDrawableId(mContext, "yp_title_left_back")));

			mFooter = ((LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(ResourceUtil.getLayoutId(mContext,
							"yp_dialog_select_pay_way_footer_layout"), null);
			mTVTitle.setText(ResourceUtil.getString(mContext,
					"yp_act_select_string1"));
		}else if(mFrom.equals("2")){

			// Variant "2" shows a close icon, the wc footer layout and the yp_act_select_string5
			// title.
			mIBBack.setImageDrawable(mContext.getResources().getDrawable(ResourceUtil.getDrawableId(mContext, "yp_closed")));

			mFooter = ((LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(ResourceUtil.getLayoutId(mContext,
							"yp_dialog_select_pay_way_for_wc_footer_layout"), null);
			mTVTitle.setText(ResourceUtil.getString(mContext,
					"yp_act_select_string5"));
		}

		// The list receives the plain wrapper as its footer, while mFooter itself keeps the click
		// listener set below.
		LinearLayout ll= new LinearLayout(mContext);
		ll.addView(mFooter);
		// The footer is added here, before showView() sets the adapter, because older ListView
		// versions reject footers added after setAdapter. It is no list item: only mFooter's own
		// click reaches it, never onItemClick with a position past mList.
		mListView.addFooterView(ll, null, false);

		// A footer tap leaves the dialog open. Without a callback the tap does nothing.
		mFooter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				if (mCallBack != null) {
					mCallBack.onAddDebitCardBack();
				}
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	// Both ids are resolved by name on each click and compared with the tapped view's id.
	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// Both the close area and its icon report onClickBack(). Closing the dialog is left to the
		// callback; built without one, the tap does nothing.
		if (mCallBack != null && (v.getId() == ResourceUtil.getViewId(mContext, "ly_close")
				|| v.getId() == ResourceUtil.getViewId(mContext, "im_close"))) {
			mCallBack.onClickBack();
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	// Builds a new adapter on every call and replaces the list's adapter, then hands it mList.
	// Calling it again rebuilds the rows from the current mList.
	public void showView() {
		mSelectPayWayAdapter = new SelectPayWayAdapter(mContext);
		mListView.setAdapter(mSelectPayWayAdapter);
		if (null != mListView)
			mSelectPayWayAdapter.setList(mList);
	}
}
