/*
 * Shows one tab of the order list, whose index comes from the "key" argument or from a message
 * sent to mHandler. Every load goes through getOrderListData. It asks OrderAtPresenter to reload
 * the list for currentItem, but only when a user id is present. The presenter then fills the
 * RecyclerView, empty view, error view and SwipeRefreshLayout it gets from this fragment's
 * getters. Only tab 0 loads in initData; other tabs wait for a handler message. Tapping the empty
 * or error view retries the same load.
 */
package com.lorvoza.app.payment.module.order.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.BaseFragment;
import com.lorvoza.app.payment.module.order.presenter.OrderAtPresenter;
import com.lorvoza.app.payment.module.order.view.IOrderAtView;
import com.lorvoza.app.payment.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class OrderChildFragment extends BaseFragment<IOrderAtView, OrderAtPresenter> implements IOrderAtView ,View.OnClickListener{
    /**
     * The tab index passed to reloadOrderList; set from the arguments in onCreate and replaced by
     * each handler message.
     */
    private int currentItem = 0;
    @BindView(R.id.order_swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.order_error_view)
    RelativeLayout wifiErrorView;

    public static OrderChildFragment newInstance(int param) {
        OrderChildFragment fragment = new OrderChildFragment();
        Bundle args = new Bundle();
        args.putInt("key", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    public OrderChildFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            currentItem = getArguments().getInt("key", 0);
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null && msg.what == 100) {
                currentItem = (int) msg.obj;
                getOrderListData();
            }
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_order_child;
    }

    @Override
    protected OrderAtPresenter createPresenter() {
        // The host (OrderActivity, or MainActivity for the order tab) is passed as both arguments.
        return new OrderAtPresenter((BaseActivity) getActivity(), (BaseActivity) getActivity());
    }

    /**
     * Starts true and is set to false once a reload request has been sent.
     */
    private boolean isNeedLoad = true;

    @Override
    public void initView(View view) {
        super.initView(view);
        swipeRefreshLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.refresh));
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        super.initData();
        // Only the first tab loads at start; other indexes load when mHandler delivers them.
        if (currentItem == 0) {
            getOrderListData();
        }
    }

    private void getOrderListData() {
        // When BaseActivity.userId is null or empty, or the presenter is not yet created, nothing
        // is requested and the views stay as they are.
        if (!TextUtils.isEmpty(BaseActivity.userId)) {
            if (mPresenter != null) {
                mPresenter.reloadOrderList(currentItem);
                isNeedLoad = false;
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mPresenter.initFreshListener();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.show(getActivity(), errorMsg, 1000);
    }

    @Override
    public RecyclerView getOrderListView() {
        return recyclerView;
    }

    @Override
    public RelativeLayout getEmptyView() {
        return emptyView;
    }

    @Override
    public void showProgressDialog() {
        
    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshView() {
        return swipeRefreshLayout;
    }

    @Override
    public RelativeLayout getWifiErrorView() {
        return wifiErrorView;
    }

    /**
     * Both ids share one case through fall-through, so a tap on either view retries loading the
     * current tab.
     */
    @OnClick({R.id.empty_view, R.id.order_error_view})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.empty_view:
            case R.id.order_error_view:
                getOrderListData();
        }
    }
}
