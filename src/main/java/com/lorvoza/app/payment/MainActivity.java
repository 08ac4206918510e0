/*
 * Hosts the main screen's four tabs in one container: home, service, order and personal. initView
 * registers with EventBus and shows the home tab, and initData asks the presenter for update info,
 * which returns through onShowUpdate. Each tab's fragment is created on first use, kept in a
 * field, and later only hidden or shown, with currentItem recording the active one. Tab clicks,
 * the HomeFragment callback and order events all end in showFragment, after reSetBackground has
 * cleared every tab's highlight. Back must be pressed twice within two seconds to exit.
 */
package com.lorvoza.app.payment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvoza.app.payment.base.AppApplication;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.bean.DataRefreshEvent;
import com.lorvoza.app.payment.down_load.DownLoadDialog;
import com.lorvoza.app.payment.module.home.HomeFragment;
import com.lorvoza.app.payment.module.main.IMainAtView;
import com.lorvoza.app.payment.module.main.MainAtPresenter;
import com.lorvoza.app.payment.module.order.OrderFragment;
import com.lorvoza.app.payment.module.personal.PersonalFragment;
import com.lorvoza.app.payment.module.personal.setting.entity.ApkUpdateResponse;
import com.lorvoza.app.payment.module.service.ServiceFragment;
import com.lorvoza.app.payment.utils.DialogUtil;
import com.lorvoza.app.payment.utils.FragmentFactory;
import com.lorvoza.app.payment.utils.TimeUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity<IMainAtView, MainAtPresenter> implements HomeFragment.CallBackListener, IMainAtView {
    public static final String TAG = "MainActivity";

    /**
     * Values 0 to 3 map to home, service, order and personal, matching the switch in showFragment.
     */
    private int currentItem = 0;// 要展示的fragment位置


    private HomeFragment mHomeFragment;
    private ServiceFragment mServiceFragment;
    private OrderFragment mOrderFragment;
    private PersonalFragment mPersonalFragment;
    private FragmentManager fm;
    private Context mContext;
    private Intent intent;
    public static int marginTop;

    // 退出时间
    private long oldTime = 0;

    /**
     * 启动方法
     */
    public static void stat(Context context) {
        // Used by GuideActivity when its timer ends; starts this activity from whatever context is
        // passed in.
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected MainAtPresenter createPresenter() {
        // This activity is passed both as the context and as the IMainAtView that receives
        // results.
        return new MainAtPresenter(this, this);
    }

    @Override
    public void onBackPressed() {
        long newTime = System.currentTimeMillis();
        // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500 is 1500
        // apart, which is not above 2000, so the app exits. A press at 12500 instead shows the
        // toast again and restarts the window.
        if (newTime - oldTime > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            oldTime = newTime;
        } else {
            AppApplication.appExit();
            finish();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        super.initView();
        mContext = this;
        // 左右手势滑动返回禁用
        setSwipeBackEnable(false);
        // Needed for onTabSelectEvent to receive events; it is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        fm = getSupportFragmentManager();
        // On first display no fragment exists yet, so this adds the home fragment to the
        // container.
        showFragment(0, 0);
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter calls back onShowUpdate when a newer version is available.
        mPresenter.getApkUpdateInfo();
    }

    /**
     * 服务器上有新版本：显示版本说明，确认后打开下载地址
     */
    @Override
    public void onShowUpdate(ApkUpdateResponse response) {
        ApkUpdateResponse.DataBean data = response.getData();
        // The version name and the release notes are shown on separate lines.
        DownLoadDialog dialog = new DownLoadDialog(this, "发现新版本 " + data.getVName() + "\n" + data.getNotes());
        // Confirming closes the dialog and hands the download URL to any app that handles
        // ACTION_VIEW.
        dialog.setConfirmOnclickListener("立即更新", () -> {
            dialog.dismiss();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getUrl())));
        });
        dialog.show();
    }

    @Override
    protected void setStatusBar() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the dialog can come back each time the screen returns. It
        // cannot be cancelled, and it only appears when both TimeUtil checks return true.
        if (TimeUtil.getTimeCompareSize("2018-12-01 00:00") && TimeUtil.getLocalVersion(getApplication())) {
            DialogUtil.showDialogNotCancelAble(this, "提示", "应用有新的更新，请升级后使用", "去升级",
                    new DialogUtil.OnPositiveClickedListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            Uri uri = Uri.parse("http://update.example/");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    });

        }
    }


    @Subscribe
    public void onTabSelectEvent(DataRefreshEvent event) {
        // Only type 1 is handled; it switches to the order tab, passing along the event's
        // position.
        if (event.type == 1) {
            showOtherFragment(2, event.getPosition());
        }
    }

    @OnClick({R.id.parent_home, R.id.parent_order, R.id.parent_service, R.id.parent_mine})
    public void onViewClicked(View v) {
        // 修改背景
        reSetBackground();
        // 修改内容fragment
        switch (v.getId()) {
            case R.id.parent_home:
                showFragment(0, 0);
                break;
            case R.id.parent_service:
                showFragment(1, 0);
                break;
            case R.id.parent_order:
                showFragment(2, 0);
                break;
            case R.id.parent_mine:
                showFragment(3, 0);
                break;
        }
    }

    @BindView(R.id.img_home)
    ImageView mImgHome;
    @BindView(R.id.img_service)
    ImageView mImgService;
    @BindView(R.id.img_order)
    ImageView mImgOrder;
    @BindView(R.id.img_mine)
    ImageView mImgMine;
    @BindView(R.id.tv_home)
    TextView mTvHome;
    @BindView(R.id.tv_service)
    TextView mTvService;
    @BindView(R.id.tv_order)
    TextView mTvOrder;
    @BindView(R.id.tv_mine)
    TextView mTvMine;
    @BindView(R.id.main_fragment)
    FrameLayout mMainFragment;

    // 切换显示的fragment
    private void showFragment(int item, int position) {
        // Every existing fragment is hidden in the same transaction before the chosen one is shown
        // or added, so exactly one is visible. position only reaches the order fragment when it is
        // first created; later calls just show the existing one. commitAllowingStateLoss avoids an
        // exception when this runs after state is saved, for example from an EventBus event, but
        // that change may be lost on restore. An item outside 0 to 3 commits nothing.
        FragmentTransaction ft = fm.beginTransaction();
        hideFragment(ft);
        currentItem = item;
        switch (currentItem) {
            case 0:
                mImgHome.setImageResource(R.mipmap.tab_home_pressed);
                mTvHome.setTextColor(getResources().getColor(R.color.color_blue));
                if (mHomeFragment != null) {
                    ft.show(mHomeFragment);
                } else {
                    mHomeFragment = FragmentFactory.getInstance().getHomeFragment();
                    ft.add(R.id.main_fragment, mHomeFragment, "home");
                }
                ft.commitAllowingStateLoss();
                break;
            case 1:
                mImgService.setImageResource(R.mipmap.tab_service_pressed);
                mTvService.setTextColor(getResources().getColor(R.color.color_blue));
                if (mServiceFragment != null) {
                    ft.show(mServiceFragment);
                } else {
                    mServiceFragment = FragmentFactory.getInstance().getServiceFragment();
                    ft.add(R.id.main_fragment, mServiceFragment, "service");
                }
                ft.commitAllowingStateLoss();
                break;
            case 2:
                mImgOrder.setImageResource(R.mipmap.tab_order_pressed);
                mTvOrder.setTextColor(getResources().getColor(R.color.color_blue));
                if (mOrderFragment != null) {
                    ft.show(mOrderFragment);
                } else {
                    mOrderFragment = FragmentFactory.getInstance().getOrderFragment(position);
                    ft.add(R.id.main_fragment, mOrderFragment, "order");
                }
                ft.commitAllowingStateLoss();
                break;
            case 3:
                mImgMine.setImageResource(R.mipmap.tab_personal_pressed);
                mTvMine.setTextColor(getResources().getColor(R.color.color_blue));
                if (mPersonalFragment != null) {
                    ft.show(mPersonalFragment);
                } else {
                    mPersonalFragment = FragmentFactory.getInstance().getPersonalFragment();
                    ft.add(R.id.main_fragment, mPersonalFragment, "personal");
                }
                ft.commitAllowingStateLoss();
                break;
        }
    }


    /**
     * Only fragments that have already been created are hidden; ones not yet made are simply
     * skipped.
     */
    private void hideFragment(FragmentTransaction ft) {

        if (mHomeFragment != null)
            ft.hide(mHomeFragment);
        if (mServiceFragment != null)
            ft.hide(mServiceFragment);
        if (mOrderFragment != null)
            ft.hide(mOrderFragment);
        if (mPersonalFragment != null)
            ft.hide(mPersonalFragment);

    }

    /**
     * Sets all four tabs to their normal icon and text colour.
     */
    private void reSetBackground() {
        // 设置为未选中
        mImgHome.setImageResource(R.mipmap.tab_home_normal);
        mTvHome.setTextColor(getResources().getColor(R.color.color6));
        mImgService.setImageResource(R.mipmap.tab_service_normal);
        mTvService.setTextColor(getResources().getColor(R.color.color6));
        mImgOrder.setImageResource(R.mipmap.tab_order_normal);
        mTvOrder.setTextColor(getResources().getColor(R.color.color6));
        mImgMine.setImageResource(R.mipmap.tab_personal_normal);
        mTvMine.setTextColor(getResources().getColor(R.color.color6));
    }


    // 其他fragment切换，可接受参数
    @Override
    public void showOtherFragment(int item, int position) {
        // Gives HomeFragment the same path as a tab click: clear every highlight, then switch.
        reSetBackground();
        showFragment(item, position);
    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void showError(String error) {

    }

}
