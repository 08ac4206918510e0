/*
 * Shows the home screen: a banner carousel, a four-column tools grid and a list of hot articles,
 * all filled from one home-data request. getHttpData first redraws the tools grid from the copy
 * cached in shared preferences. It then checks the network and, if online, subscribes to the
 * request and sends each section of the response to its view by its type string. The tools and
 * basic-data sections are written back to preferences on background threads for later offline
 * display. Pull-to-refresh, the retry views and EventBus refresh events all rerun the same load,
 * and scrolling fades the title bar in over the banner.
 */
package com.lorvoza.app.payment.module.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvoza.app.payment.MainActivity;
import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.net.ServiceAPI;
import com.lorvoza.app.payment.base.AppApplication;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.BaseFragment;
import com.lorvoza.app.payment.base.manager.DataManager;
import com.lorvoza.app.payment.bean.BasicAllData;
import com.lorvoza.app.payment.bean.DataRefreshEvent;
import com.lorvoza.app.payment.bean.PageClassData;
import com.lorvoza.app.payment.bean.PageMainData;
import com.lorvoza.app.payment.config.AppConstants;
import com.lorvoza.app.payment.module.article.HotsDetailsActivity;
import com.lorvoza.app.payment.module.home.adapter.HotsDataAdapter;
import com.lorvoza.app.payment.module.home.adapter.ToolsDataAdapter;
import com.lorvoza.app.payment.module.home.response.HomeResponse;
import com.lorvoza.app.payment.module.login.LoginPasswordActivity;
import com.lorvoza.app.payment.utils.ActivityGoPageUtils;
import com.lorvoza.app.payment.utils.NetworkUtils;
import com.lorvoza.app.payment.utils.SpOpe;
import com.lorvoza.app.payment.utils.ToastUtils;
import com.lorvoza.app.payment.utils.UIUtils;
import com.lorvoza.app.payment.widget.image.GlideRoundTransform;
import com.lorvoza.app.payment.widget.myview.CustomNestedScrollView;
import com.lorvoza.app.payment.widget.wrapper.LoadMoreWrapper;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.annotations.NonNull;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@NBSInstrumented
public class HomeFragment extends BaseFragment<IHomeAtView, HomeAtPresenter> implements IHomeAtView,
        BGABanner.Delegate<ImageView, PageClassData>, BGABanner.Adapter<ImageView, PageClassData>, View.OnClickListener {

    @BindView(R.id.home_layout_banner)
    BGABanner mHomeBanner;

    @BindView(R.id.home_tools_recycler_view)
    RecyclerView recyclerToolsView;

    @BindView(R.id.home_hots_recycler_view)
    RecyclerView recyclerHotsView;
    @BindView(R.id.home_error_wifi)
    RelativeLayout errorWifiView;
    @BindView(R.id.home_empty)
    RelativeLayout emptyLayout;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.home_scroll_view)
    CustomNestedScrollView homeScrollView;
    @BindView(R.id.home_layout_main)
    RelativeLayout homeMainLayout;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_line)
    View title_line;

    /**
     * Taken from the first hot item's total in each successful response.
     */
    int total;//数据总数

    /**
     * Banner height in pixels, measured after layout, used as the scroll distance over which the
     * title fades in.
     */
    int imageHeight;

    Intent intent;

    CallBackListener callBackListener;

    //上下文
    Context context;

    List<PageClassData> dataList = new ArrayList<>();//热点数据

    /**
     * Stays false until the first successful response is parsed. Before that, an offline load
     * shows the full no-network view. After it, offline loads only show a toast so the content
     * already on screen stays.
     */
    boolean isLoadFirst = false;//是否为第一次加载

    //Rxjava2 生命周期管理
    private LifecycleProvider<ActivityEvent> provider;

    private ToolsDataAdapter toolsDataAdapter;

    HotsDataAdapter hotsDataAdapter;

    private int pageSize = 30;

    private int page = 1;

    LoadMoreWrapper loadMoreWrapper;

    @Override
    protected HomeAtPresenter createPresenter() {
        // The host activity is cast to MainActivity for both presenter arguments, so this fragment
        // only works inside MainActivity.
        return new HomeAtPresenter((MainActivity) getActivity(), (MainActivity) getActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only above API 21 does ImmersionBar adjust the title view for the status bar drawn over
        // the content.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            ImmersionBar.setTitleBar(getActivity(), title);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Paired with the unregister in onDestroyView. Without it, onHomeRefreshEvent never
        // receives DataRefreshEvent posts.
        EventBus.getDefault().register(this);
        callBackListener = (CallBackListener) getActivity();
        context = getActivity();
        provider = (MainActivity) getActivity();
        // Both lists sit inside the outer scroll view, so their own nested scrolling is turned off
        // and the page scrolls as one.
        recyclerHotsView.setNestedScrollingEnabled(false);
        recyclerToolsView.setNestedScrollingEnabled(false);
        swipeRefreshLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.refresh));
        emptyText.setText("加载失败");
    }

    @Override
    public void initData() {
        super.initData();
        // The first load shows the waiting dialog. Pull-to-refresh and refresh events load without
        // it.
        getHttpData(true);
    }

    /**
     * Parameter showDialog only controls the waiting dialog. The cached tools grid, the network
     * check and the request run the same way in every case.
     */
    private void getHttpData(boolean showDialog) {
        // Runs before the network check, so an offline load still fills the tools grid from the
        // last saved copy.
        loginInitView();
        if (!NetworkUtils.isNetAvailable(AppApplication.getContext())) {
            // The one-second delay lets the refresh spinner finish its animation before it is
            // stopped. The title hidden when the pull began is shown again. The null check guards
            // against the view being gone by the time this runs.
            swipeRefreshLayout.postDelayed(() -> {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                    title.setVisibility(View.VISIBLE);
                }
            }, 1000);
            if (isLoadFirst) {
                showError(UIUtils.getString(R.string.error_net));
            } else {
                errorWifiView.setVisibility(View.VISIBLE);
            }
            // Stops here when offline, so no request is sent and the progress dialog is never
            // shown.
            return;
        }
        errorWifiView.setVisibility(View.GONE);
        if (showDialog)
            showProgressDialog();
        DataManager.getInstance().getHomeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(provider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<HomeResponse>() {
                    @Override
                    public void onNext(@NonNull HomeResponse homeResponse) {
                        emptyLayout.setVisibility(View.GONE);
                        homeMainLayout.setVisibility(View.VISIBLE);
                        // Success is compared as the string "true". Any other value, including
                        // "false", only toasts the server message and leaves the current views and
                        // isLoadFirst as they are.
                        if (homeResponse.getSuccess().equals("true")) {
                            // Each section of the response is handled by its type string. Unknown
                            // types fall through the switch and are ignored, and the order of
                            // sections does not matter.
                            for (int i = 0; i < homeResponse.getData().size(); i++) {
                                switch (homeResponse.getData().get(i).getType()) {
                                    case "icon"://工具
                                        ArrayList<PageClassData> data = homeResponse.getData().get(i).getData();
                                        setToolsData(data);
                                        //将toolsdata保存至本地，用于缓存加载
                                        new Thread() {
                                            @Override
                                            public void run() {
                                                Gson gson = new Gson();
                                                String s = NBSGsonInstrumentation.toJson(gson, data);
                                                BasicAllData basicAllData = new BasicAllData();
                                                basicAllData.setData(s);
                                                SpOpe.saveToSp("self_data", basicAllData);
                                            }
                                        }.start();
                                        break;
                                    case "banner"://BANNER
                                        if (homeResponse.getData().get(i) != null) {
                                            // An empty banner section is skipped, so the banner
                                            // keeps whatever data it had before.
                                            if (homeResponse.getData().get(i).getData().size() > 0) {
                                                List<PageClassData> pageClassDataArrayList = homeResponse.getData().get(i).getData();
                                                List<String> testBanners = new ArrayList<>();
                                                for (int j = 0; j < pageClassDataArrayList.size(); j++) {
                                                    // BGABanner takes a caption list next to the models.
                                                    // One empty caption is added per item so both lists
                                                    // have the same length, for example three banners
                                                    // give three empty strings.
                                                    testBanners.add("");
                                                }
                                                //自动轮播
                                                mHomeBanner.setAutoPlayAble(pageClassDataArrayList.size() > 1);
                                                mHomeBanner.setAdapter(HomeFragment.this);
                                                mHomeBanner.setData(pageClassDataArrayList, testBanners);
                                            }
                                        }
                                        break;
                                    case "hots"://热点

                                        PageMainData pageMainData = homeResponse.getData().get(i);
                                        final List<PageClassData> dataN = pageMainData.getData();
                                        // An empty or missing hots section leaves the old list and
                                        // adapter in place.
                                        if (dataN != null && dataN.size() > 0) {
                                            // The server nests the articles: each hots element
                                            // carries its own inner list, and only the first
                                            // element's total and inner list are used.
                                            total = pageMainData.getData().get(0).getTotal();
                                            dataList.clear();
                                            dataList.addAll(dataN);
                                            hotsDataAdapter = new HotsDataAdapter(context, dataList.get(0).getData());
                                            // A new adapter and LoadMoreWrapper are built on each
                                            // load, so the old click listener goes with the old
                                            // adapter.
                                            loadMoreWrapper = new LoadMoreWrapper(hotsDataAdapter);
                                            recyclerHotsView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                            recyclerHotsView.setAdapter(loadMoreWrapper);
                                            // Opening an article needs the network. If offline,
                                            // only a toast is shown and no screen opens.
                                            hotsDataAdapter.setOnItemClickListener((view, position) -> {
                                                if (!NetworkUtils.isNetAvailable(AppApplication.getContext())) {
                                                    showError(UIUtils.getString(R.string.error_net));
                                                    return;
                                                }
                                                intent = new Intent();
                                                intent.putExtra("from", "hots");
                                                // position indexes the first hots element's inner
                                                // list, the same list the adapter was built on.
                                                intent.putExtra("feedId", dataList.get(0).getData().get(position).getFeedId());
                                                intent.setClass(getActivity(), HotsDetailsActivity.class);
                                                startActivity(intent);
                                            });
                                        }
                                        break;
                                    case "basicdata"://basic_data
                                        ArrayList<PageClassData> basicData = homeResponse.getData().get(i).getData();
                                        new Thread() {
                                            @Override
                                            public void run() {
                                                Gson gson = new Gson();
                                                String s = NBSGsonInstrumentation.toJson(gson, basicData);
                                                BasicAllData basicAllData = new BasicAllData();
                                                basicAllData.setData(s);
                                                // Saved under its own key beside "self_data", so the
                                                // two caches are read and replaced separately.
                                                SpOpe.saveToSp("basic_data", basicAllData);
                                            }
                                        }.start();
                                        break;
                                }
                            }
                            isLoadFirst = true;
                        } else {
                            ToastUtils.show(context, homeResponse.getMessage(), 1000);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On failure the main content is hidden and the empty view is shown.
                        // Tapping it calls getHttpData again.
                        emptyLayout.setVisibility(View.VISIBLE);
                        homeMainLayout.setVisibility(View.GONE);
                        // A throwable without a message gives no toast, but the error view is
                        // still shown.
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            showError(e.getMessage());
                        }
                        // Needed here because onComplete is not called after onError, so without
                        // it the dialog would stay open.
                        hideProgressDialog();
                        swipeRefreshLayout.postDelayed(() -> {
                            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                                title.setVisibility(View.VISIBLE);
                            }
                        }, 1000);
                    }

                    @Override
                    public void onComplete() {
                        //停止刷新
                        hideProgressDialog();
                        swipeRefreshLayout.postDelayed(() -> {
                            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                                title.setVisibility(View.VISIBLE);
                            }
                        }, 1000);
                    }
                });
    }

    @Override
    public void initListener() {
        super.initListener();
        mHomeBanner.setDelegate(this);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // A pull resets paging to the first page and hides the title while the spinner is
            // shown. The delayed callbacks in getHttpData show it again.
            page = 1;
            title.setVisibility(View.GONE);
            getHttpData(false);
        });
        if (homeScrollView != null) {
            // The banner height is only known after layout, so the scroll handling is attached
            // once the first global layout pass has run.
            mHomeBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    title.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    imageHeight = mHomeBanner.getHeight();//图片高度

                    homeScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                        // At the top, or during an overscroll below zero, the title bar is fully
                        // clear with white text.
                        if (scrollY <= 0) {
                            title.setBackgroundColor(Color.argb(0, 255, 255, 255));
                            title.setTextColor(Color.argb(255, 255, 255, 255));
                            title_line.setVisibility(View.GONE);
                        } else if (scrollY > 0 && scrollY <= imageHeight) {//滑动距离小于banner图的高度时，设置背景和字体颜色透明度渐变
                            // Alpha grows in proportion to the scroll distance. With imageHeight
                            // 600 and scrollY 150, scale is 0.25 and alpha is 63.75, cast to 63.
                            // The text goes from clear black to solid black and the background
                            // from clear white to solid white.
                            float scale = (float) scrollY / imageHeight;
                            float alpha = (255 * scale);
                            title.setTextColor(Color.argb((int) alpha, 0, 0, 0));
                            title.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                            title_line.setVisibility(View.GONE);
                        } else {//滑动到banner下面设置普通颜色
                            // Past the banner the background is solid white and the divider
                            // appears. The text colour is left at the value last set by the fade
                            // branch.
                            title.setBackgroundColor(Color.argb(255, 255, 255, 255));
                            title_line.setVisibility(View.VISIBLE);
                        }
                        // At the very bottom of the scroll range, which is the content height
                        // minus the viewport height, both colours are set to solid in case the
                        // fade branch last left them partly clear.
                        if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                            title.setTextColor(Color.argb(255, 0, 0, 0));
                            title.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        }
                    });
                }
            });
        }
    }

    @Override
    public void showProgressDialog() {
        // The waiting dialog has an empty message. The true flag is passed straight to the base
        // class helper.
        showWaitingDialog(context, "", true);
    }

    @Override
    public void hideProgressDialog() {
        hideWaitingDialog();
    }

    @Override
    public void showError(String msg) {
        // Every error message is shown as a toast for 1000 ms.
        ToastUtils.show(context, msg, 1000);
    }

    @Override
    public BGABanner getBannerView() {
        return mHomeBanner;
    }

    @Override
    public RecyclerView getToolsRecycleView() {
        return recyclerToolsView;
    }

    @Override
    public RecyclerView getHotsRecycleView() {
        return recyclerHotsView;
    }

    @Override
    public void getOtherFragment() {
        if (callBackListener != null) {
            // Asks the host to show another fragment with index 1 and request code 0. Nothing
            // happens if no listener was set.
            callBackListener.showOtherFragment(1, 0);
        }
    }

    //接受更新消息，刷新页面数据
    @Subscribe
    public void onHomeRefreshEvent(DataRefreshEvent dataRefreshEvent) {
        // Only events with type 0 reload this page, without the progress dialog. Other types are
        // ignored here.
        if (dataRefreshEvent.type == 0) {
            getHttpData(false);
        }
    }

    /**
     * 登录之后根据缓存加载SELF_DATA
     */
    private void loginInitView() {
        // A new empty BasicAllData is the default when nothing is saved. The empty-text check then
        // skips parsing, so the grid is left as it is.
        BasicAllData basicAllData = SpOpe.querySp("self_data", new BasicAllData());
        if (!TextUtils.isEmpty(basicAllData.getData())) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the List<PageClassData> element type so Gson
            // builds PageClassData objects and not generic maps.
            Type classType = new TypeToken<List<PageClassData>>() {
            }.getType();
            List<PageClassData> list = (List<PageClassData>) NBSGsonInstrumentation.fromJson(gson, basicAllData.getData(), classType);
            setToolsData(list);
        }
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable PageClassData model, int position) {
        // The image address is the shared image base plus the item's icon path, with "@!0"
        // appended.
        String produceInnerUrl = ServiceAPI.IMAGE_URL + model.getAppIconUrl() + "@!0";
        // Glide caches all sizes on disk and uses the same drawable as the placeholder and on
        // failure. dontAnimate comes after crossFade in the chain.
        Glide.with(itemView.getContext())
                .load(produceInnerUrl)
                .transform(new GlideRoundTransform(context, AppConstants.RoundTransformDip))
                .crossFade()
                .placeholder(R.drawable.drawer_shadow)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.drawer_shadow)
                .dontAnimate()
                .into(itemView);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable PageClassData model, int position) {
        // Items flagged login 1 send a signed-out user (empty BaseActivity.userId) to the password
        // login screen tagged "home" instead of their target.
        if (model != null && model.getLogin() == 1 && TextUtils.isEmpty(BaseActivity.userId)) {
            Intent intent = new Intent(getActivity(), LoginPasswordActivity.class);
            intent.putExtra("from", "home");
            startActivity(intent);
            return;
        }
        ActivityGoPageUtils.goActivityPage(context, model);
    }

    @OnClick({R.id.home_error_wifi, R.id.home_empty})
    @Override
    public void onClick(View v) {
        // The enter and exit calls wrap the click handling for the instrumentation agent and must
        // stay paired around the switch.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.home_error_wifi://wifi错误页面
                // Both retry views reload with the waiting dialog, as on the first load.
                getHttpData(true);
                break;
            case R.id.home_empty://无数据，加载失败页面
                getHttpData(true);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 设置九宫格工具数据
     */
    final void setToolsData(final List<PageClassData> list) {
        // Called for both cached and fresh data. Each call replaces the adapter and the layout
        // manager, so the newest list always wins.
        toolsDataAdapter = new ToolsDataAdapter(list);
        // Four columns, so ten tools take three rows.
        recyclerToolsView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerToolsView.setAdapter(toolsDataAdapter);
        toolsDataAdapter.setOnItemClickListener((View v, int position) -> {
            // The listener reads the list it was built with, so a click maps to the same item the
            // adapter showed at that position.
            PageClassData pageClassData = list.get(position);
            if (pageClassData.getLogin() == 1 && TextUtils.isEmpty(BaseActivity.userId)) {
                Intent intent = new Intent(getActivity(), LoginPasswordActivity.class);
                intent.putExtra("from", "home");
                startActivity(intent);
                return;
            }
            ActivityGoPageUtils.goActivityPage(context, pageClassData);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered with the view, so events posted while the view is gone do not reach views
        // that no longer exist.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int provideContentViewId() {
        // The layout must contain every view bound with @BindView above.
        return R.layout.fragment_home;
    }

    public interface CallBackListener {
        /**
         * mStartIndex picks what the host shows, and requestCode is passed along to it.
         */
        void showOtherFragment(int mStartIndex, int requestCode);
    }

}
