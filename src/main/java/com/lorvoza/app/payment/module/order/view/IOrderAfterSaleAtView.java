/*
 * Declares what an after-sale order screen exposes to its presenter beyond BaseView: the order
 * RecyclerView, its pull-to-refresh container and the layout shown for an empty list.
 */
package com.lorvoza.app.payment.module.order.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.lorvoza.app.payment.base.BaseView;

@SuppressWarnings("unused")
public interface IOrderAfterSaleAtView extends BaseView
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

}
