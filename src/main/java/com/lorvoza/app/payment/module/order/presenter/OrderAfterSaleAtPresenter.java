/*
 * Loads refund orders from DataManager page by page and shows them in a RecyclerView whose adapter
 * is wrapped by a LoadMoreWrapper. getRefundOrderList is the only request path: it shows the
 * progress dialog, runs the request on the io scheduler, and handles the result on the main thread
 * until the activity reaches DESTROY. A first-page result clears orderLists and builds a new
 * adapter and wrapper, while a later page appends rows and notifies the existing wrapper. Every
 * successful response reinstalls the swipe-refresh and load-more listeners, which reset or advance
 * page and call getRefundOrderList again, so page, total and orderLists are shared between the
 * callbacks and the listeners.
 */
package com.lorvoza.app.payment.module.order.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.base.manager.DataManager;
import com.lorvoza.app.payment.module.order.adapter.OrderAfterSaleDataAdapter;
import com.lorvoza.app.payment.module.order.entity.OrderList;
import com.lorvoza.app.payment.module.order.entity.OrderListData;
import com.lorvoza.app.payment.module.order.response.ResponseOrderList;
import com.lorvoza.app.payment.module.order.view.IOrderAfterSaleAtView;
import com.lorvoza.app.payment.utils.ToastUtils;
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

public class OrderAfterSaleAtPresenter extends BasePresenter<IOrderAfterSaleAtView> {
    /**
     * Rows gathered from every page loaded so far; on page 1 this list is handed to the new
     * adapter, and later pages addAll into it before the wrapper is notified.
     */
    List<OrderList> orderLists = new ArrayList<>();
    /**
     * Starts large so that orderLists.size() < total holds before any response; each 200 response
     * replaces it with the server's total.
     */
    int total = 100000;
    private int pageSize = 10;
    /**
     * One-based page to request next; each response overwrites it with the page the server
     * reports.
     */
    int page=1;
    LoadMoreWrapper loadMoreWrapper;
    OrderAfterSaleDataAdapter orderDataAdapter;
    int totalPages;

    private DataManager dataManager;

    /**
     * The DataManager is fetched once here and used for every request.
     */
    public OrderAfterSaleAtPresenter(LifecycleProvider<ActivityEvent> mProvider, BaseActivity mContext) {
        super(mProvider, mContext);
        dataManager = DataManager.getInstance();
    }


    /**
     * Reloads the refund list from its first page.
     */
    public void reload() {
        page = 1;
        getRefundOrderList();
    }

    /**
     * Requests page number page; the page in the response decides whether the list is rebuilt or
     * appended to. For example, with 10 rows shown and a total of 25, scrolling to the end sets
     * page to 2 and calls this again, and the 10 new rows bring the list to 20.
     */
    public void getRefundOrderList() {
        showRefundProgress();
        // The binding to ActivityEvent.DESTROY stops the callbacks below from running once the
        // activity is destroyed.
        Observable<ResponseOrderList> observable = dataManager.getRefundOrder(page, pageSize);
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
                            // when the server total is 0, so an empty later page leaves the
                            // current rows on screen.
                            if (orderLists != null && orderLists.size() > 0) {

                                if (page == 1) {

                                    // Clearing on page 1 makes a refresh replace the rows instead
                                    // of duplicating them.
                                    OrderAfterSaleAtPresenter.this.orderLists.clear();
                                }

                                OrderAfterSaleAtPresenter.this.orderLists.addAll(orderLists);

                                if (page == 1) {
                                    getView().getEmptyView().setVisibility(View.GONE);
                                    getView().getOrderListView().setVisibility(View.VISIBLE);

                                    // The adapter and wrapper are rebuilt on every first page, and
                                    // later pages rely on loadMoreWrapper having been set by an
                                    // earlier first-page response.
                                    orderDataAdapter = new OrderAfterSaleDataAdapter(OrderAfterSaleAtPresenter.this.orderLists);

                                    loadMoreWrapper = new LoadMoreWrapper(orderDataAdapter);
                                    getView().getOrderListView().setLayoutManager(new LinearLayoutManager(mContext));
                                    getView().getOrderListView().setAdapter(loadMoreWrapper);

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

                            // Set again on each successful response; a pull resets page to 1 and
                            // unhides the list before fetching again.
                            getView().getSwipeRefreshView().setOnRefreshListener(() -> {
                                page = 1;
                                getView().getEmptyView().setVisibility(View.GONE);
                                getView().getOrderListView().setVisibility(View.VISIBLE);
                                getRefundOrderList();
                            });

                            // one load-more listener, however many pages have loaded
                            getView().getOrderListView().clearOnScrollListeners();
                            getView().getOrderListView().addOnScrollListener(new EndlessRecyclerOnScrollListener() {
                                @Override
                                public void onLoadMore() {
                                    loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING);
                                    // Loading continues only while fewer rows are held than the
                                    // server total: 20 of 25 requests the next page, while 25 of
                                    // 25 ends with LOADING_END.
                                    if (OrderAfterSaleAtPresenter.this.orderLists.size() < total) {
                                        mContext.runOnUiThread(() -> {
                                            page++;
                                            getRefundOrderList();
                                            loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_COMPLETE);
                                        });
                                    } else {
                                        loadMoreWrapper.setLoadState(loadMoreWrapper.LOADING_END);
                                    }
                                }
                            });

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

                        // The spinner check runs after a 1000 ms delay, so it sees the refresh
                        // state at that moment and not at the time of the error.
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

    private void showRefundProgress() {
        getView().showProgressDialog();
    }

    private void hideRefundProgress() {
        getView().hideProgressDialog();
    }

}
