/*
 * Shows the living page: a pull-to-refresh list of sections built from a server response, under a
 * title bar that fades in as the page scrolls. initView registers for events and sets up the
 * adapter over dataList, initData starts the first load with a progress dialog, and initListener
 * wires refresh and scroll handling. getHttpData fetches on an IO thread and delivers on the main
 * thread, rebuilding dataList on each successful response. The request is tied to the host
 * activity's lifecycle, and the fragment assumes that host is MainActivity.
 */
package com.lorvoza.app.payment.module.living;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvoza.app.payment.MainActivity;
import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.AppApplication;
import com.lorvoza.app.payment.base.BaseFragment;
import com.lorvoza.app.payment.base.manager.DataManager;
import com.lorvoza.app.payment.bean.DataRefreshEvent;
import com.lorvoza.app.payment.bean.PageMainData;
import com.lorvoza.app.payment.module.living.adapter.MyRecyclerViewAdapter;
import com.lorvoza.app.payment.module.living.entity.LivingData;
import com.lorvoza.app.payment.module.living.presenter.LivingAtPresenter;
import com.lorvoza.app.payment.module.living.response.LivingResponse;
import com.lorvoza.app.payment.module.living.view.ILivingAtView;
import com.lorvoza.app.payment.utils.LogUtils;
import com.lorvoza.app.payment.utils.NetworkUtils;
import com.lorvoza.app.payment.utils.ToastUtils;
import com.lorvoza.app.payment.utils.UIUtils;
import com.lorvoza.app.payment.widget.myview.CustomNestedScrollView;
import com.gyf.barlibrary.ImmersionBar;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@NBSInstrumented
public class LivingFragment extends BaseFragment<ILivingAtView, LivingAtPresenter>
        implements ILivingAtView, View.OnClickListener {


    @BindView(R.id.living_top_img)
    ImageView topImg;

    @BindView(R.id.service_scroll_view)
    CustomNestedScrollView serviceScrollView;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.living_recycler_view)
    RecyclerView recyclerView;

    /**
     * Holds the same dataList instance the fragment mutates, so clearing and refilling that list
     * and then calling setAdapterData updates the visible rows.
     */
    MyRecyclerViewAdapter adapter;

    /**
     * Height of the top image in pixels, captured once after layout, used as the scale for the
     * title fade.
     */
    int imageHeight;
    Context context;
    /**
     * Stays false until the first successful response; while false, a missing network gives no
     * toast, so the first silent failure does not show an error.
     */
    boolean isLoadFirst = false;
    /**
     * Raw sections from the latest successful response, kept so the next successful load can clear
     * them before replacing them.
     */
    List<PageMainData> livingData;

    List<LivingData> dataList;

    private LifecycleProvider<ActivityEvent> provider;
    @Override
    protected LivingAtPresenter createPresenter() {
        // Casting getActivity() means the fragment must be hosted by MainActivity, otherwise this
        // throws ClassCastException.
        return new LivingAtPresenter((MainActivity) getActivity(),(MainActivity) getActivity());
    }

    // recyclerView条目的点击事件(当前不做处理)
    private MyRecyclerViewAdapter.OnItemClickListener MyItemClickListener = new MyRecyclerViewAdapter.OnItemClickListener()
    {
        @Override
        public void onItemClick(View view, int postion)
        {
        }
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only above Lollipop is the title padded by the status bar height.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // title添加状态栏高度
            ImmersionBar.setTitleBar(getActivity(), title);
        }
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        // Paired with the unregister in onDestroyView so refresh events reach this fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        context = getActivity();
        // The same MainActivity serves as lifecycle provider, so each request is disposed when the
        // activity is destroyed.
        provider = (MainActivity) getActivity();
        swipeRefreshLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.refresh));
        // The refresh gesture must pull 100 pixels before it triggers.
        swipeRefreshLayout.setDistanceToTriggerSync(100);

        dataList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
// 设置adapter
        adapter = new MyRecyclerViewAdapter(dataList, getActivity(), this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(MyItemClickListener);
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter call runs before the first list load, and that load shows the progress
        // dialog.
        mPresenter.getHomeData(this);
        getHttpData(true);
    }

    @Override
    public void initListener() {
        super.initListener();
        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(() -> {
            LogUtils.a("");
            getHttpData(false);
        });

        //监听scrollview自定义透明度
        if (null != serviceScrollView){
            // Waits for layout because topImg has no height before it is measured.
            topImg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    title.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    imageHeight = topImg.getHeight();
                    // Fades the title with scroll depth: for example, with imageHeight 400 and
                    // scrollY 100, alpha is 100/400*255 = 63.75, truncated to 63.
                    serviceScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                        //开始位置
                        if (scrollY <= 0) {
                            title.setBackgroundColor(Color.argb(0, 255, 255, 255));
                            title.setTextColor(Color.argb(0, 255, 255, 255));
                            //渐变背景色,白色
                        } else if (scrollY > 0 && scrollY <= imageHeight / 2) {
                            title.setTextColor(Color.argb((int) ((float) scrollY / (float)imageHeight*255), 0, 0, 0));
                            title.setBackgroundColor(Color.argb((int) ((float) scrollY / (float)imageHeight*255), 255, 255, 255));
                        } else {
                            title.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        }
                        //滑动事件到终点
                        if(scrollY == (v.getChildAt(0).getMeasuredHeight()-v.getMeasuredHeight())){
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
        showWaitingDialog(context, "", true);
    }

    @Override
    public void hideProgressDialog() {
        hideWaitingDialog();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(context, msg, 1000);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_living;
    }

    @Override
    public void onClick(View v) {
        // Click handling is limited to these instrumentation enter and exit hooks, so clicks are
        // only recorded.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 获取生活首页数据
     * @param showProgress 是否显示进度条
     */
    private void getHttpData(boolean showProgress){
        // With no network, no request is made; any running refresh spinner is stopped after 1000
        // ms so it does not spin forever.
        if (!NetworkUtils.isNetAvailable(AppApplication.getContext())){
            swipeRefreshLayout.postDelayed(() -> {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }, 1000);


            if (isLoadFirst)
                showError(UIUtils.getString(R.string.error_net));
            return;
        }
        // The progress dialog is shown only when the caller asks; it is hidden in onError or
        // onComplete.
        if (showProgress)showProgressDialog();

        DataManager.getInstance().getLivingData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(provider.<LivingResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<LivingResponse>(){

                    @Override
                    public void onNext(@NonNull LivingResponse livingResponse) {
                        if (livingResponse.getSuccess().equals("true")) {

                            // On a reload, the previous sections and rows are cleared so they are
                            // not appended to the new ones.
                            if (isLoadFirst) {
                                livingData.clear();
                                dataList.clear();
                            }
                            livingData = livingResponse.getData();
                            isLoadFirst = true;
                            //将请求的数据按类型包装成列表条目
                            for (int i = 0; i < livingData.size(); i++) {
                                int type;
                                switch (livingData.get(i).getType()){
                                    case "banner":
                                        type = 2;
                                        break;
                                    case "transport":
                                        type = 5;
                                        break;
                                    case "pay":
                                        type = 4;
                                        break;
                                    case "today":
                                        type = 3;
                                        break;
                                    case "top":
                                        type = 1;
                                        break;
                                    case "gov":
                                        type = 5;
                                        break;
                                    case "icon":
                                        type = 6;
                                        break;
                                    default:
                                        type = 0;
                                        break;
                                }

                                LivingData data = new LivingData(type, livingData.get(i));
                                dataList.add(data);
                            }
                            adapter.setAdapterData(dataList);
                        }else {
                            // When success is not "true", the server's message is toasted and the
                            // current list is left as it is.
                            ToastUtils.show(context, livingResponse.getMessage(), 1000);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Empty error messages are not toasted, but the dialog and spinner are
                        // still cleared.
                        if (!TextUtils.isEmpty(e.getMessage()))
                            showError(e.getMessage());

                        hideProgressDialog();
                        // The 1000 ms delay keeps the spinner visible briefly; the null check
                        // guards against the view being cleared by then.
                        swipeRefreshLayout.postDelayed(() -> {
                            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }, 1000);
                    }

                    @Override
                    public void onComplete() {
                        hideProgressDialog();
                        swipeRefreshLayout.postDelayed(() -> {
                            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }, 1000);
                    }
                });
    }

    @Subscribe
    public void onLivingRefreshEvent(DataRefreshEvent event){
        // Only events of type 0 trigger a silent reload; other types are ignored.
        if (event.type == 0){
            getHttpData(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
