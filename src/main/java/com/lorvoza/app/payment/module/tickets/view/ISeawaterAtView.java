/*
 * Hands the attraction screen's widgets to SeawaterAtPresenter, which writes texts, tags, tickets
 * and banner images into them directly rather than passing data through view methods.
 */
package com.lorvoza.app.payment.module.tickets.view;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lorvoza.app.payment.base.BaseView;
import com.lorvoza.app.payment.widget.myview.CustomNestedScrollView;
import com.lorvoza.app.payment.widget.myview.NoScrollListView;

public interface ISeawaterAtView extends BaseView {

    TextView getTitleTextView();//标题
    TextView getTipsTextView();//折扣价格
    TextView getAddressTextView();//地址
    TextView getTopTitleTextView();//顶部标题
    /**
     * Not called by SeawaterAtPresenter.
     */
    RelativeLayout getMapView();//地图界面
    LinearLayout getLabelLinearLayout();//标签
    NoScrollListView getTicketsListView();//门票列表
    BGABanner getBannerView();//轮播图
    CustomNestedScrollView getNestedScrollView();//滚动界面

    /**
     * Not called by SeawaterAtPresenter, which adds tags through getLabelLinearLayout instead.
     */
    TextView getLabelGridView();
}
