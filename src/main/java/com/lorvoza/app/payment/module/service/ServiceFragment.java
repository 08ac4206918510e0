/*
 * Shows the service tab: a scrollable page of payment and service tiles whose title bar fades in
 * as the top image scrolls out of view. Every tile click goes through onClick. Most tiles first
 * check the network and the static BaseActivity.userId login flag. An empty userId sends users to
 * the login screen; otherwise the tile opens PeoplepayActivity with a pay type, a web page, or the
 * transit screen. The presenter is built around the hosting MainActivity and answers through
 * IServiceAtView callbacks such as toPeoplePayAcitivity.
 */
package com.lorvoza.app.payment.module.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvoza.app.payment.MainActivity;
import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.BaseFragment;
import com.lorvoza.app.payment.module.home.e_tunnel.EtunnelWebview;
import com.lorvoza.app.payment.module.home.peoplepay.PeoplepayActivity;
import com.lorvoza.app.payment.module.login.LoginPasswordActivity;
import com.lorvoza.app.payment.module.service.presenter.ServiceAtPresenter;
import com.lorvoza.app.payment.module.service.view.IServiceAtView;
import com.lorvoza.app.payment.module.tickets.SeawaterActivity;
import com.lorvoza.app.payment.utils.NetworkUtils;
import com.lorvoza.app.payment.utils.ToastUtils;
import com.lorvoza.app.payment.utils.UIUtils;
import com.lorvoza.app.payment.widget.myview.CustomNestedScrollView;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class ServiceFragment extends BaseFragment<IServiceAtView, ServiceAtPresenter> implements IServiceAtView, View.OnClickListener {
    /**
     * Height of the top image, measured on the first global layout and read by the scroll listener
     * to scale the title's alpha; it stays 0 until then.
     */
    int imageHeight;
    @BindView(R.id.service_top_img)
    ImageView topImg;//顶部logo
    @BindView(R.id.service_scroll_view)
    CustomNestedScrollView serviceScrollView;
    @BindView(R.id.title)
    TextView title;

    private Context context;
    private Intent intent;


    @Override
    protected ServiceAtPresenter createPresenter() {
        // Both presenter arguments are the host activity cast to MainActivity, so hosting this
        // fragment in any other activity throws ClassCastException here.
        return new ServiceAtPresenter((MainActivity) getActivity(), (MainActivity) getActivity());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_service;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only on API levels above Lollipop does ImmersionBar adjust the title view for the status
        // bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            ImmersionBar.setTitleBar(getActivity(), title);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Cached for the ticket tile and its toast; the other handlers call getContext() instead.
        context = getActivity();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Only the scroll view is null-checked; topImg and title are assumed to be bound as well.
        if (null != serviceScrollView) {
            // The image height is only known after layout, so the scroll listener is attached from
            // inside the layout callback rather than directly.
            topImg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    title.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    imageHeight = topImg.getHeight();
                    // fade the title bar in as the top image scrolls away
                    serviceScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                        // At or above the top of the page, both the title text and its background
                        // are fully transparent.
                        if (scrollY <= 0) {
                            title.setBackgroundColor(Color.argb(0, 255, 255, 255));
                            title.setTextColor(Color.argb(0, 255, 255, 255));
                        } else if (scrollY <= imageHeight / 2) {
                            // In the first half of the image, alpha grows linearly. With
                            // imageHeight 400, scrollY 100 gives 63 and scrollY 200 gives 127, so
                            // the title reaches only about half opacity here. If imageHeight is 0,
                            // any positive scroll skips this branch, so the division never runs
                            // with a zero height.
                            float alpha = (float) scrollY / imageHeight * 255;
                            title.setTextColor(Color.argb((int) alpha, 0, 0, 0));
                            title.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                        } else {
                            // Past half the image, the background turns opaque white, but the text
                            // keeps the last color set in the fading branch.
                            title.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        }
                        // When scrolled to the very bottom (content height minus viewport height),
                        // text and background are forced opaque, whatever the image height.
                        if (scrollY == view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight()) {
                            title.setTextColor(Color.argb(255, 0, 0, 0));
                            title.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        }
                    });
                }
            });
        }
    }

    /**
     * ServiceFragment_ViewBinding wires each listed tile ID to this method. An ID with no matching
     * case in the switch below does nothing when clicked.
     */
    @OnClick({R.id.service_item_layout_buy, R.id.service_item_layout_water, R.id.service_item_layout_dian, R.id.service_item_layout_ran,
            R.id.service_item_layout_nuan, R.id.service_item_layout_gong, R.id.service_item_layout_she, R.id.service_item_layout_sui, R.id.service_item_layout_phone,
            R.id.service_item_layout_telewater, R.id.service_item_layout_telephone})
    @Override
    public void onClick(View v) {
        // Instrumentation brackets the whole click; the exit call after the switch pairs with this
        // one.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A fresh Intent is made on each click, though only the ticket tile uses this field.
        intent = new Intent();
        switch (v.getId()) {
            case R.id.service_item_layout_buy://售票 shop
                // The ticket tile checks the network but not the login flag.
                if (!NetworkUtils.isNetAvailable(context)) {
                    ToastUtils.show(context, UIUtils.getString(R.string.error_net), 1000);
                } else {
                    intent.setClass(context, SeawaterActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.service_item_layout_water://自来水
                // Utility and recharge tiles share getElectricityfees and differ only in the pay
                // type string handed to PeoplepayActivity.
                getElectricityfees("water");
                break;
            case R.id.service_item_layout_dian://电费
                getElectricityfees("elec");
                break;
            case R.id.service_item_layout_ran://燃气费
                getElectricityfees("gas");
                break;
            case R.id.service_item_layout_nuan://供热费
                getElectricityfees("warm");
                break;
            case R.id.service_item_layout_gong://电信
                getElectricityfees("tele");
                break;
            case R.id.service_item_layout_she://社保
                getSocialsecurity();
                break;
            case R.id.service_item_layout_sui://过境速通
                getEtinnel();
                break;
            case R.id.service_item_layout_phone://手机充值
                getElectricityfees("telephone");
                break;
            case R.id.service_item_layout_telewater:
                getElectricityfees("flow");
                break;
            case R.id.service_item_layout_telephone:
                // The phone-service tile skips the network and login checks and asks the presenter
                // for a tools URL using this fixed code.
                mPresenter.getToolsUrl("755060302");
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 社保
     */
    private void getSocialsecurity() {
        // Uses the same gate as getElectricityfees. No network shows the network error toast, an
        // empty userId opens the login screen tagged from=home, and only a logged-in user reaches
        // the social security web page in WebViewTitleActivity.
        if (!NetworkUtils.isNetAvailable(getContext())) {
            ToastUtils.show(getContext(), UIUtils.getString(R.string.error_net), 1000);
        } else if (TextUtils.isEmpty(BaseActivity.userId)) {
            Intent intent = new Intent(getContext(), LoginPasswordActivity.class);
            intent.putExtra("from", "home");
            getContext().startActivity(intent);
        } else {
            Intent webIntent = new Intent();
            webIntent.putExtra("url", "http://zhrs.qingdao.gov.cn/zfbApp/");
            webIntent.putExtra("title", "社保");
            webIntent.setClass(getContext(), WebViewTitleActivity.class);
            getContext().startActivity(webIntent);
        }
    }

    /**
     * Launches PeoplepayActivity with the tile's type under the paytype key, after the network and
     * login checks; for example, the water tile passes water.
     */
    private void getElectricityfees(String type) {
        if (!NetworkUtils.isNetAvailable(getContext())) {
            ToastUtils.show(getContext(), UIUtils.getString(R.string.error_net), 1000);
        } else if (TextUtils.isEmpty(BaseActivity.userId)) {
            Intent intent = new Intent(getContext(), LoginPasswordActivity.class);
            intent.putExtra("from", "home");
            getContext().startActivity(intent);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("paytype", type);
            PeoplepayActivity.start(getContext(), bundle);
        }
    }

    /**
     * 过境速通
     */
    private void getEtinnel() {
        // Uses the same network and login gate, then opens EtunnelWebview with an empty bundle.
        if (!NetworkUtils.isNetAvailable(getContext())) {
            ToastUtils.show(getContext(), UIUtils.getString(R.string.error_net), 1000);
        } else if (TextUtils.isEmpty(BaseActivity.userId)) {
            Intent intent = new Intent(getContext(), LoginPasswordActivity.class);
            intent.putExtra("from", "home");
            getContext().startActivity(intent);
        } else {
            Bundle bundle = new Bundle();
            EtunnelWebview.start(getContext(), bundle);
        }
    }

    @Override
    public void toPeoplePayAcitivity(String payUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("paytype", "cellphone");
        bundle.putString("payurl", payUrl);
        PeoplepayActivity.start(getContext(), bundle);
    }

    /**
     * 显示错误信息
     */
    @Override
    public void showError(String message) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}
