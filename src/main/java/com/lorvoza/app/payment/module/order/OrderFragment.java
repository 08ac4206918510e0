/*
 * Order list screen with six status tabs over one child container. initData adds an
 * OrderChildFragment for the starting tab and then listens for tab changes. Each selection or
 * reselection calls switchTo, which picks the fragment to show, asks it to reload from its first
 * page with handler message 100, and hides every other child. A type 5 DataRefreshEvent reaches
 * the same path by selecting a tab. The EventBus subscription runs from initData until
 * onDestroyView.
 */
package com.lorvoza.app.payment.module.order;

import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.lorvoza.app.payment.MainActivity;
import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseFragment;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.bean.DataRefreshEvent;
import com.lorvoza.app.payment.config.AppConstants;
import com.lorvoza.app.payment.module.order.fragment.OrderAfterSaleFragment;
import com.lorvoza.app.payment.module.order.fragment.OrderChildFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单页：MainActivity 的订单 tab（FragmentFactory 用 OrderFragment.newInstance(position) 创建），
 * 也放在 OrderActivity 里。六个状态 tab 共用一个 OrderChildFragment（消息 100 切换 tab）；
 * 在 MainActivity 里退货退款 tab 由 OrderAfterSaleFragment 显示（它的 presenter 要求宿主是 MainActivity）。
 * type 5 的刷新事件切换到事件的 tab 并重新加载。
 */
public class OrderFragment extends BaseFragment<Object, BasePresenter<Object>> implements TabLayout.OnTabSelectedListener {

    /**
     * The array index is the tab position used everywhere below, so index 5, the after-sale tab,
     * is what switchTo checks for.
     */
    private static final String[] TABS = {"全部", AppConstants.ORDERING, AppConstants.PAID, AppConstants.FINISHED,
            AppConstants.CANCELLED, "退货退款"};
    private TabLayout tabLayout;
    private OrderChildFragment orderChild;
    private OrderAfterSaleFragment afterSale;

    /**
     * The position is stored in the arguments, not in a field, so it survives the fragment being
     * recreated; initData reads it back.
     */
    public static OrderFragment newInstance(int position) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter<Object> createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        tabLayout = (TabLayout) view.findViewById(R.id.order_tabs);
        for (String tab : TABS) {
            tabLayout.addTab(tabLayout.newTab().setText(tab));
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Falls back to tab 0 when there are no arguments or no stored position; any value used
        // must be between 0 and 5 to match a tab.
        int position = getArguments() != null ? getArguments().getInt("position", 0) : 0;
        // 子页面的 key 不为 0 时不自动加载，由下面的 switchTo 发消息加载
        orderChild = OrderChildFragment.newInstance(position);
        // Committed synchronously so orderChild is already attached and listed in getFragments()
        // before switchTo shows or hides children.
        getChildFragmentManager().beginTransaction().add(R.id.order_container, orderChild).commitNowAllowingStateLoss();
        // Selected before the listener is added, so this first selection does not trigger
        // switchTo; a non-zero start is loaded explicitly just below.
        tabLayout.getTabAt(position).select();
        tabLayout.addOnTabSelectedListener(this);
        if (position != 0) {
            switchTo(position);
        }
        // Registered last, after the views and child are ready, so an early event cannot select a
        // tab before the listener is in place.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /** 切到 tab 并从第一页加载 */
    private void switchTo(int tab) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        Fragment shown;
        // Tab 5 uses OrderAfterSaleFragment only when hosted by MainActivity; in OrderActivity tab
        // 5 goes to orderChild like any other tab.
        if (tab == 5 && getActivity() instanceof MainActivity) {
            if (afterSale == null) {
                // 创建时自己加载
                afterSale = OrderAfterSaleFragment.newInstance(tab);
                ft.add(R.id.order_container, afterSale);
            } else {
                // An existing after-sale fragment gets message 100 with no tab, since it only ever
                // shows the after-sale list.
                afterSale.mHandler.sendEmptyMessage(100);
            }
            shown = afterSale;
        } else {
            // The tab index travels as the message's obj, for example tab 2 sends what 100 with
            // obj 2, so orderChild knows which state to reload.
            orderChild.mHandler.sendMessage(Message.obtain(orderChild.mHandler, 100, tab));
            shown = orderChild;
        }
        // Hides every child except the chosen one; after the after-sale tab has been shown once,
        // switching to tab 2 hides afterSale and shows orderChild.
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f != shown) {
                ft.hide(f);
            }
        }
        ft.show(shown).commitNowAllowingStateLoss();
    }

    @Subscribe
    public void onRefreshEvent(DataRefreshEvent event) {
        // Other event types and positions outside 0 to 5 are ignored, which keeps getTabAt from
        // being asked for a missing tab.
        if (event.type == 5 && event.getPosition() >= 0 && event.getPosition() < TABS.length) {
            // 已选中的 tab 走 onTabReselected，同样重新加载
            tabLayout.getTabAt(event.getPosition()).select();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switchTo(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting the current tab reloads it from the first page, the same as a new selection.
        switchTo(tab.getPosition());
    }
}
