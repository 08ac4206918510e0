/*
 * Shows the after-sale order list inside MainActivity. The fragment builds an
 * OrderAfterSaleAtPresenter with the host cast to MainActivity for both arguments, and asks it for
 * the refund order list in initData. The IOrderAfterSaleAtView getters hand the presenter the
 * RecyclerView, empty view and SwipeRefreshLayout to fill and toggle. Sending mHandler a message
 * whose what is 100 makes the presenter reload.
 */
package com.lorvoza.app.payment.module.order.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lorvoza.app.payment.MainActivity;
import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseFragment;
import com.lorvoza.app.payment.module.order.presenter.OrderAfterSaleAtPresenter;
import com.lorvoza.app.payment.module.order.view.IOrderAfterSaleAtView;
import com.lorvoza.app.payment.utils.ToastUtils;

public class OrderAfterSaleFragment extends BaseFragment<IOrderAfterSaleAtView, OrderAfterSaleAtPresenter> implements IOrderAfterSaleAtView {
    /**
     * Read from the "key" argument in onCreate; it stays 0 when the fragment has no arguments.
     */
    private int currentItem = 0;
    @BindView(R.id.order_swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    /**
     * The value goes into the arguments bundle, so it is restored when the system recreates the
     * fragment through the empty constructor.
     */
    public static OrderAfterSaleFragment newInstance(int param) {
        OrderAfterSaleFragment fragment = new OrderAfterSaleFragment();
        Bundle args = new Bundle();
        args.putInt("key", param);
        fragment.setArguments(args);
        return fragment;
    }

    public OrderAfterSaleFragment() {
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
                mPresenter.reload();
            }
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_order_child;
    }

    @Override
    protected OrderAfterSaleAtPresenter createPresenter() {
        // The host must be a MainActivity; any other activity makes this cast throw
        // ClassCastException.
        return new OrderAfterSaleAtPresenter((MainActivity) getActivity(), (MainActivity) getActivity());
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        recyclerView.setNestedScrollingEnabled(false);
        swipeRefreshLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.refresh));
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getRefundOrderList();
    }

    @Override
    public void initListener() {
        super.initListener();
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

    /**
     * Both progress callbacks do nothing, so presenter calls to them have no visible effect.
     */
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
}
