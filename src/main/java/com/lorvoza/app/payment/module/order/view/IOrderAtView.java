/*
 * Declares what an order list screen exposes to its presenter beyond BaseView: the order
 * RecyclerView, its pull-to-refresh container, an empty-list layout and a separate layout for
 * network errors, so a presenter can switch between them.
 */
package com.lorvoza.app.payment.module.order.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.lorvoza.app.payment.base.BaseView;

@SuppressWarnings("unused")
public interface IOrderAtView extends BaseView
{

    /**
     * 主表格视图
     *
     * @return 主表格视图
     */
    RecyclerView getOrderListView();

    /**
     * 下拉刷新控件
     *
     * @return 主表格刷新
     */
    SwipeRefreshLayout getSwipeRefreshView();

    /**
     * 前端空布局
     *
     * @return 前端空布局
     */
    RelativeLayout getEmptyView();

    /**
     * WiFi错误布局
     *
     * @return WiFi错误布局
     */
    RelativeLayout getWifiErrorView();
}
