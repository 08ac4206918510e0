/*
 * Drives a tabbed order list: tabs 0 to 4 fetch orders filtered by a status string through
 * getDataFromServer, tab 5 fetches refund orders through getRefundOrderList, and both fill the
 * same orderLists, page and total. getOrderList records the tab in currentItem, so the
 * swipe-refresh and load-more listeners that initFreshListener installs fetch the same tab again.
 * Both fetch methods first check the network; when it is down they stop the spinners and show
 * either a toast or the wifi error view, depending on isLoadDataSuccess. Otherwise they run the
 * request on io, handle it on the main thread bound to DESTROY, and rebuild the adapter and
 * LoadMoreWrapper on page 1 or append on later pages. The load-more listener uses loadMoreWrapper,
 * which exists only after a first page with rows has arrived.
 */
package com.lorvoza.app.payment.module.order.presenter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.base.manager.DataManager;
import com.lorvoza.app.payment.module.order.OrderDetailsActivity;
import com.lorvoza.app.payment.module.order.adapter.OrderAfterSaleDataAdapter;
import com.lorvoza.app.payment.module.order.adapter.OrderListDataAdapter;
import com.lorvoza.app.payment.module.order.entity.OrderList;
import com.lorvoza.app.payment.module.order.entity.OrderListData;
import com.lorvoza.app.payment.module.order.response.ResponseOrderList;
import com.lorvoza.app.payment.module.order.view.IOrderAtView;
import com.lorvoza.app.payment.utils.NetworkUtils;
import com.lorvoza.app.payment.utils.ToastUtils;
import com.lorvoza.app.payment.utils.UIUtils;
import com.lorvoza.app.payment.widget.EndlessRecyclerOnScrollListener;
import com.lorvoza.app.payment.widget.wrapper.LoadMoreWrapper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class OrderAtPresenter extends BasePresenter<IOrderAtView> {
    /**
     * Holds the rows of whichever tab was fetched last; both fetch paths clear it on a first page
     * and append to it on later pages.
     */
    List<OrderList> orderLists = new ArrayList<>();
    /**
     * Starts large so that the load-more check passes before any response; each 200 response
     * replaces it with the server total.
     */
    int total = 100000;
    private int pageSize = 10;
    /**
     * One-based page to request; responses overwrite it with the server's page, and the reload and
     * refresh paths set it back to 1.
     */
    int page=1;
    /**
     * Tab index of the last getOrderList call, which the refresh and load-more listeners fetch
     * again.
     */
    int currentItem;
    LoadMoreWrapper loadMoreWrapper;
    OrderListDataAdapter orderDataAdapter;
    OrderAfterSaleDataAdapter orderRefundDataAdapter;
    int totalPages;
    /**
     * Set to true when a first page with rows arrives on either path and never set back to false
     * here; when it is true, being offline shows a toast and keeps the list, otherwise the wifi
     * error view is shown.
     */
    boolean isLoadDataSuccess=false;

    private DataManager dataManager;

    /**
     * The DataManager is fetched once here and used by both fetch paths.
     */
    public OrderAtPresenter(LifecycleProvider<ActivityEvent> mProvider, BaseActivity mContext) {
        super(mProvider, mContext);
        dataManager = DataManager.getInstance();
    }

    /**
     * Shows tab item from its first page: a tab switch, a reload or a retry.
     */
    public void reloadOrderList(int item) {
        // getOrderList requests whatever page is current, so without this reset a tab switch would
        // ask the new tab for the old tab's page.
        page = 1;
        getOrderList(item);
    }

    public void getOrderList(int item) {
        // Stored before the attachment check, so the listeners target this tab even when no
        // request is made now.
        this.currentItem = item;

        if (!isViewAttached()) {
            return;
        }

        showOrderProgress();
        // Maps the tab index to a status filter or to the refund request; any value other than 0
        // to 5 makes no request.
        switch (item) {
            case 0: //全部
                getDataFromServer("");
                break;
            case 1:
                getDataFromServer("ORDERING");
                break;
            case 2:
                getDataFromServer("PAID");
                break;
            case 3:
                getDataFromServer("FINISHED");
                break;
            case 4:
                getDataFromServer("CANCELLED");
                break;
            case 5:// 退货退款

                getRefundOrderList();
                break;
            default:
                break;
        }
    }


    private void showOrderProgress() {
        getView().showProgressDialog();
    }

    private void hideOrderProgress() {
        getView().hideProgressDialog();
    }

    /**
     * Fetches page number page of orders with the given status; the page in the response decides
     * whether the list is rebuilt or appended to.
     */
    private void getDataFromServer(String orderStatus) {

        // Without a network no request is made. The progress and the refresh spinner are stopped,
        // and the wifi error view appears only if nothing has loaded yet.
        if (!NetworkUtils.isNetAvailable(mContext)) {
            hideOrderProgress();
            if (getView().getSwipeRefreshView() != null && getView().getSwipeRefreshView().isRefreshing()) {
                getView().getSwipeRefreshView().setRefreshing(false);
            }

            if (isLoadDataSuccess) {
                ToastUtils.show(mContext, UIUtils.getString(R.string.error_net), 1000);
            } else {
                getView().getEmptyView().setVisibility(View.GONE);
                getView().getWifiErrorView().setVisibility(View.VISIBLE);
            }
            return;
        } else {
            // When online, the empty view and wifi error view from an earlier failure are hidden
            // before the request is sent.
            getView().getEmptyView().setVisibility(View.GONE);
            getView().getWifiErrorView().setVisibility(View.GONE);
        }

        // The binding to ActivityEvent.DESTROY stops the callbacks below from running once the
        // activity is destroyed.
        Observable<ResponseOrderList> observable = dataManager.getOrderList(orderStatus, page, pageSize);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().<ResponseOrderList>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ResponseOrderList>() {
                    @Override
                    public void onNext(@NonNull ResponseOrderList response) {
                        // The view can detach while the request is in flight, so every callback
                        // checks this before it calls getView().
                        if (!isViewAttached()) {
                            return;
                        }

                        if (response.getStatus() == 200) {
                            OrderListData orderListData = response.getData();
                            total = orderListData.getTotal();
                            // The page reported by the server, not the one requested, decides
                            // below whether this counts as a first page.
                            page = orderListData.getPage();
                            totalPages = orderListData.getTotalPages();

                            List<OrderList> orderLists = response.getData().getItems();

                            // A null or empty page adds nothing, and the empty view appears only
                            // when the total is 0, so an empty later page keeps the current rows.
                            if (orderLists != null && orderLists.size() > 0) {

                                if (page == 1) {
                                    // Clearing on page 1 makes a refresh or tab switch replace the
                                    // rows instead of mixing them.
                                    OrderAtPresenter.this.orderLists.clear();
                                }

                                OrderAtPresenter.this.orderLists.addAll(orderLists);

                                if (page == 1) {
                                    isLoadDataSuccess=true;
                                    getView().getOrderListView().setVisibility(View.VISIBLE);
                                    // A new adapter and wrapper are built for every first page,
                                    // which is what later pages notify.
                                    orderDataAdapter = new OrderListDataAdapter(OrderAtPresenter.this.orderLists);

                                    loadMoreWrapper = new LoadMoreWrapper(orderDataAdapter);
                                    getView().getOrderListView().setLayoutManager(new LinearLayoutManager(mContext));
                                    getView().getOrderListView().setAdapter(loadMoreWrapper);

                                    // position indexes orderLists, the list passed to this
                                    // adapter. When offline, a tap only shows a toast; otherwise
                                    // it opens the details screen for that row's tradeId with
                                    // request code 101.
                                    orderDataAdapter.setOnItemClickListener((view, position) -> {
                                        if (!NetworkUtils.isNetAvailable(mContext)) {
                                            ToastUtils.show(mContext, UIUtils.getString(R.string.error_net), 1000);
                                            return;
                                        }

                                        Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                                        intent.putExtra("tradeId", OrderAtPresenter.this.orderLists.get(position).getTradeId());
                                        mContext.startActivityForResult(intent, 101);
                                    });

                                    // everything fits on the first page: nothing more to load
                                    if (OrderAtPresenter.this.orderLists.size() >= total) {
                                        // For example, a total of 7 with 7 rows loaded puts the
                                        // footer straight into LOADING_END, and a later scroll
                                        // does not request page 2.
                                        loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_END);
                                    }

                                } else {
                                    loadMoreWrapper.notifyDataSetChanged();
                                    // Swaps the loading footer back to its idle state once the
                                    // appended rows are shown.
                                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_COMPLETE);
                                }
                            } else {
                                if (total == 0) {
                                    getView().getEmptyView().setVisibility(View.VISIBLE);
                                    getView().getOrderListView().setVisibility(View.GONE);
                                }
                            }

                        } else {

                            // A non-200 status shows the server message for 1000 ms and puts the
                            // empty view in place of the list.
                            ToastUtils.show(mContext, response.getMessage(), 1000);
                            getView().getEmptyView().setVisibility(View.VISIBLE);
                            getView().getOrderListView().setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (!isViewAttached()) {
                            return;
                        }

                        // On failure the error is shown, the list is hidden behind the empty view,
                        // and on this path the spinner stops at once.
                        getView().showError(e.getMessage());

                        hideOrderProgress();

                        getView().getEmptyView().setVisibility(View.VISIBLE);
                        getView().getOrderListView().setVisibility(View.GONE);

                        if (getView().getSwipeRefreshView() != null && getView().getSwipeRefreshView().
                                isRefreshing()) {
                            getView().getSwipeRefreshView().setRefreshing(false);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Both the progress dialog and the refresh spinner end here after a normal
                        // response.
                        hideOrderProgress();
                        if (getView().getSwipeRefreshView() != null && getView().getSwipeRefreshView().isRefreshing()) {
                            getView().getSwipeRefreshView().setRefreshing(false);
                        }
                    }

                });
    }

    /**
     * Installs the pull-to-refresh and load-more listeners. addOnScrollListener adds to the
     * existing listeners, so each call adds another load-more listener, and a refresh or scroll
     * uses page and currentItem as they are at that moment.
     */
    public void initFreshListener() {
        // A pull fetches the current tab from page 1, with the list unhidden and the empty view
        // hidden first.
        getView().getSwipeRefreshView().setOnRefreshListener(() -> {
            page = 1;
            getView().getEmptyView().setVisibility(View.GONE);
            getView().getOrderListView().setVisibility(View.VISIBLE);
            getOrderList(currentItem);
        });

        getView().getOrderListView().addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING);
                // Loading continues only while fewer rows are held than the server total: 20 of 25
                // schedules page 3, while 25 of 25 ends with LOADING_END.
                if (orderLists.size() < total) {

                    // The TimerTask runs off the main thread, so page++ and the request move to
                    // the UI thread. The 1000 ms delay keeps the loading footer up for at least a
                    // second. Without a network no request is made, so the page stays.
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            mContext.runOnUiThread(() -> {
                                if (NetworkUtils.isNetAvailable(mContext)) {
                                    page++;
                                }
                                // When offline, page stays the same and getOrderList takes the
                                // offline branch, which shows a toast or the wifi error view and
                                // makes no request.
                                getOrderList(currentItem);

                                loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_COMPLETE);
                            });
                        }
                    }, 1000);
                } else {
                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_END);
                }
            }
        });
    }

    /**
     * Fetches page number page of refund orders in the same way as getDataFromServer, but it
     * builds an OrderAfterSaleDataAdapter with no item click handler, skips the first-page
     * LOADING_END check, and stops the spinner after a 1000 ms delay.
     */
    private void getRefundOrderList() {

        // Offline handling matches getDataFromServer: no request, spinners stopped, and a toast or
        // the wifi error view depending on isLoadDataSuccess.
        if (!NetworkUtils.isNetAvailable(mContext)) {
            hideRefundProgress();
            if (getView().getSwipeRefreshView() != null && getView().getSwipeRefreshView().isRefreshing()) {
                getView().getSwipeRefreshView().setRefreshing(false);
            }

            if (isLoadDataSuccess) {
                ToastUtils.show(mContext, UIUtils.getString(R.string.error_net), 1000);
            } else {
                getView().getEmptyView().setVisibility(View.GONE);
                getView().getWifiErrorView().setVisibility(View.VISIBLE);
            }
            return;
        } else {
            getView().getEmptyView().setVisibility(View.GONE);
            getView().getWifiErrorView().setVisibility(View.GONE);
        }

        // Uses the shared page, so a load-more from tab 5 asks for the next refund page.
        Observable<ResponseOrderList> observable = dataManager.getRefundOrder(page, pageSize);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getProvider().<ResponseOrderList>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ResponseOrderList>() {
                    @Override
                    public void onNext(@NonNull ResponseOrderList response) {
                        if (!isViewAttached()) {
                            return;
                        }

                        if (response.getStatus() == 200) {
                            OrderListData orderListData = response.getData();
                            total = orderListData.getTotal();
                            // The page reported by the server decides below whether the shared
                            // list is rebuilt or appended to.
                            page = orderListData.getPage();
                            totalPages = orderListData.getTotalPages();


                            List<OrderList> orderLists = response.getData().getItems();

                            if (orderLists != null && orderLists.size() > 0) {

                                if (page == 1) {

                                    OrderAtPresenter.this.orderLists.clear();
                                }

                                OrderAtPresenter.this.orderLists.addAll(orderLists);

                                if (page == 1) {
                                    isLoadDataSuccess=true;
                                    getView().getOrderListView().setVisibility(View.VISIBLE);

                                    // This replaces the status adapter in the same RecyclerView,
                                    // so switching from tab 5 to another tab rebuilds on that
                                    // tab's first page.
                                    orderRefundDataAdapter = new OrderAfterSaleDataAdapter(OrderAtPresenter.this.orderLists);

                                    loadMoreWrapper = new LoadMoreWrapper(orderRefundDataAdapter);
                                    getView().getOrderListView().setLayoutManager(new LinearLayoutManager(mContext));
                                    getView().getOrderListView().setAdapter(loadMoreWrapper);

                                } else {
                                    loadMoreWrapper.notifyDataSetChanged();
                                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_COMPLETE);
                                }
                            } else {
                                if (total == 0) {
                                    getView().getEmptyView().setVisibility(View.VISIBLE);
                                    getView().getOrderListView().setVisibility(View.GONE);
                                }
                            }


                        } else {

                            // A non-200 status shows the server message for 1000 ms and puts the
                            // empty view in place of the list.
                            ToastUtils.show(mContext, response.getMessage(), 1000);
                            getView().getEmptyView().setVisibility(View.VISIBLE);
                            getView().getOrderListView().setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (!isViewAttached()) {
                            return;
                        }

                        getView().showError(e.getMessage());

                        hideRefundProgress();

                        getView().getEmptyView().setVisibility(View.VISIBLE);
                        getView().getOrderListView().setVisibility(View.GONE);

                        // The spinner check runs after a 1000 ms delay and sees the refresh state
                        // at that moment.
                        getView().getSwipeRefreshView().postDelayed(() -> {
                            if (getView().getSwipeRefreshView() != null && getView().getSwipeRefreshView().
                                    isRefreshing()) {
                                getView().getSwipeRefreshView()
                                        .setRefreshing(false);
                            }
                        }, 1000);

                    }

                    @Override
                    public void onComplete() {
                        if (!isViewAttached()) {
                            return;
                        }
                        hideRefundProgress();
                        // As in onError, the spinner is stopped only after a 1000 ms delay.
                        getView().getSwipeRefreshView().postDelayed(() -> {
                            if (getView().getSwipeRefreshView() != null && getView().getSwipeRefreshView().isRefreshing()) {
                                getView().getSwipeRefreshView()
                                        .setRefreshing(false);
                            }
                        }, 1000);
                    }

                });
    }

    /**
     * Hides the same progress dialog that showOrderProgress opened in getOrderList.
     */
    private void hideRefundProgress() {
        getView().hideProgressDialog();
    }
}
