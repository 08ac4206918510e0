/*
 * Home screen view contract: beyond BaseView, it lets callers reach the banner and the two
 * recycler lists and ask for another fragment.
 */
package com.lorvoza.app.payment.module.home;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lorvoza.app.payment.base.BaseView;

public interface IHomeAtView extends BaseView {

    void getOtherFragment();

    BGABanner getBannerView();  //获取轮播图视图

    RecyclerView getToolsRecycleView();  //获取工具列表视图

    RecyclerView getHotsRecycleView();  //获取热点列表视图

}
