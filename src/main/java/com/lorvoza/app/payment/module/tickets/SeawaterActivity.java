/*
 * Shows an attraction's ticket page. initData asks SeawaterAtPresenter for the data, and the
 * getters below expose the bound views through ISeawaterAtView so that the code holding that
 * interface can fill them. The activity itself supplies Glide loading for the banner pages, and a
 * scroll listener that fades the overlay title bar in as the banner scrolls away. Map and
 * ticket-detail taps are passed on to the presenter. A child activity that returns result 400 for
 * request 200 closes this screen as well.
 */
package com.lorvoza.app.payment.module.tickets;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.net.ServiceAPI;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.module.tickets.presenter.SeawaterAtPresenter;
import com.lorvoza.app.payment.module.tickets.view.ISeawaterAtView;
import com.lorvoza.app.payment.utils.ActivityCollector;
import com.lorvoza.app.payment.utils.ToastUtils;
import com.lorvoza.app.payment.widget.myview.CustomNestedScrollView;
import com.lorvoza.app.payment.widget.myview.NoScrollListView;

/**
 * 海底世界门票
 */

public class SeawaterActivity extends BaseActivity<ISeawaterAtView, SeawaterAtPresenter> implements ISeawaterAtView, View.OnClickListener, BGABanner.Delegate<ImageView, String>, BGABanner.Adapter<ImageView, String> {


    @BindView(R.id.seawater_layout_banner)
    BGABanner mBanner;
    @BindView(R.id.seawater_title)
    TextView seawater_title;
    @BindView(R.id.seawater_tips)
    TextView seawater_tips;
    @BindView(R.id.seawater_address)
    TextView seawater_address;
    @BindView(R.id.layout_label)
    LinearLayout layout_label;
    @BindView(R.id.seawater_list)
    NoScrollListView noScrollListView;
    @BindView(R.id.map_info)
    RelativeLayout map_info;
    @BindView(R.id.seawater_nested_scroll)
    CustomNestedScrollView nestedScrollView;
    @BindView(R.id.water_title_layout)
    RelativeLayout water_title_layout;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title_line)
    View title_line;
    @BindView(R.id.title)
    TextView title;

    /**
     * The banner height in pixels, captured once the banner has been laid out. It is the scroll
     * distance over which the title bar goes from transparent to opaque.
     */
    private int imageHeight;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();//状态栏设置
        mImmersionBar.titleBar(R.id.water_title_layout).init();
        //初始化状态栏与导航栏，参数取值范围为0~1，若为0，则不改变默认颜色
        mImmersionBar.statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.black).init();
    }

    @Override
    public void initView() {
        super.initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The activity is added to ActivityCollector only when userId from the base activity is
        // non-empty, and this check repeats on every resume.
        if(!TextUtils.isEmpty(userId)){
            ActivityCollector.addActivity(this);
        }

    }

    @Override
    public void initData() {
        super.initData();

        // The presenter fetches the page content. Nothing below fills the banner or texts
        // directly.
        mPresenter.getSeawaterInfo();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change and adds a new layout listener each time. The listener waits
        // for layout because the banner reports a height of 0 until it has been measured.
        if (null != nestedScrollView) {
            mBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    //remove listener
                    water_title_layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    // Read inside the layout callback so the measured banner height is available.
                    imageHeight = mBanner.getHeight();

                    // The scroll offset t chooses one of three title states. If imageHeight is 0,
                    // every positive t falls through to the opaque branch, so the division below
                    // never divides by zero.
                    nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, l, t, o, o1) -> {
                        if (t <= 0) {  //设置标题的背景颜色
                            title.setTextColor(Color.argb(0, 255, 255, 255));
                            title_line.setVisibility(View.GONE);
                            water_title_layout.setBackgroundColor(Color.argb(0, 255, 255, 255));
                        } else if (t > 0 && t <= imageHeight) {
                            // Alpha grows linearly with the scroll offset. With imageHeight 600
                            // and t 150, scale is 0.25 and alpha is 63.75, cast to 63. That value
                            // is used for both the black title text and the white background.
                            float scale = (float) t / imageHeight;
                            float alpha = (255 * scale);
                            title.setTextColor(Color.argb((int) alpha, 0, 0, 0));
                            title_line.setVisibility(View.GONE);
                            water_title_layout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                        } else {    //滑动到banner下面设置普通颜色
                            title.setTextColor(Color.argb(255, 0, 0, 0));
                            title_line.setVisibility(View.VISIBLE);
                            water_title_layout.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        }

                        // When t equals the content height minus the viewport height, the view is
                        // at the bottom. The bar is then forced opaque, even if the content is too
                        // short to scroll past the banner.
                        if (t == (view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight())) { //滑动到底部
                            title.setTextColor(Color.argb(255, 0, 0, 0));
                            title_line.setVisibility(View.VISIBLE);
                            water_title_layout.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        }
                    });
                }
            });

        }
    }


    @Override
    public void initListener() {
        super.initListener();
        mBanner.setDelegate(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request 200 paired with result 400 closes this screen. The isFinishing check
        // prevents a second finish call.
        if (requestCode == 200 && resultCode == 400) {
            if (!isFinishing())
                finish();
        }
    }

    @OnClick({R.id.back, R.id.map_info, R.id.tickets_info})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.map_info://地图搜索精点
                mPresenter.toMap();
                break;
            case R.id.tickets_info://门票详情
                mPresenter.toDetails();
                break;
        }
    }

    @Override
    public void showProgressDialog() {
        showWaitingDialog("", true);
    }

    @Override
    public void hideProgressDialog() {
        hideWaitingDialog();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_seawater;
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(this, message, 1000);
    }

    @Override
    protected SeawaterAtPresenter createPresenter() {
        return new SeawaterAtPresenter(this, this);
    }

    /**
     * These getters expose the bound views through ISeawaterAtView so that code holding the
     * interface can write into them.
     */
    @Override
    public CustomNestedScrollView getNestedScrollView() {
        return this.nestedScrollView;
    }

    @Override
    public NoScrollListView getTicketsListView() {
        return this.noScrollListView;
    }

    @Override
    public TextView getTopTitleTextView() {
        return this.title;
    }

    @Override
    public TextView getTitleTextView() {
        return this.seawater_title;
    }

    @Override
    public TextView getTipsTextView() {
        return this.seawater_tips;
    }

    @Override
    public TextView getAddressTextView() {
        return this.seawater_address;
    }

    @Override
    public LinearLayout getLabelLinearLayout() {
        return this.layout_label;
    }

    @Override
    public RelativeLayout getMapView() {
        return this.map_info;
    }

    @Override
    public BGABanner getBannerView() {
        return this.mBanner;
    }

    @Override
    public TextView getLabelGridView() {
        return null;
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
        // The banner image URL is ServiceAPI.IMAGE_URL plus the model path plus the fixed suffix
        // "@!0". One drawable serves as both placeholder and error image. DiskCacheStrategy.ALL
        // keeps both the source and the resized copies on disk, dontAnimate drops the fade-in, and
        // centerCrop fills the item view.
        Glide.with(itemView.getContext())
                .load(ServiceAPI.IMAGE_URL + model + "@!0")
                .placeholder(R.drawable.drawer_shadow)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.drawer_shadow)
                .dontAnimate()
                .centerCrop()
                .into(itemView);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable String model, int position) {

    }

    @Override
    protected void setStatusBar() {
    }
}
