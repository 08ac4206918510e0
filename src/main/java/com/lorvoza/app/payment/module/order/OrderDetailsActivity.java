/*
 * Order detail screen that fetches one trade by the "tradeId" extra and offers a refund, calling
 * DataManager directly because createPresenter returns null. initData calls getOrderDetails, which
 * uses the dataManager and provider that initView sets. A successful response goes to setInitView,
 * which fills the views from the first order and stores its orderId. refundOrderMoney later sends
 * that orderId. Both requests run on the io scheduler, deliver on the main thread and are disposed
 * at DESTROY, so results arriving after the screen is gone are dropped.
 */
package com.lorvoza.app.payment.module.order;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.base.manager.DataManager;
import com.lorvoza.app.payment.bean.DataRefreshEvent;
import com.lorvoza.app.payment.module.order.entity.OrderDetails;
import com.lorvoza.app.payment.module.order.response.ResponseOrderDetails;
import com.lorvoza.app.payment.module.order.response.ResponseRefund;
import com.lorvoza.app.payment.utils.TimeUtil;
import com.lorvoza.app.payment.utils.ToastUtils;
import com.lorvoza.app.payment.widget.SelfDialog;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailsActivity extends BaseActivity implements View.OnClickListener{

    private Context context;
    private DataManager dataManager;
    /**
     * Assigned this in initView, which compiles only because BaseActivity is a
     * LifecycleProvider<ActivityEvent>; used to tie each request to DESTROY.
     */
    private LifecycleProvider<ActivityEvent> provider;
    private String tradeId;
    /**
     * Set only by setInitView, so it is null until order details have loaded, and refundOrderMoney
     * sends whatever it holds.
     */
    private String orderId;
    @BindView(R.id.order_id)
    TextView order_id;
    @BindView(R.id.order_name)
    TextView order_name;
    @BindView(R.id.order_state)
    TextView order_state;
    @BindView(R.id.order_tip)
    TextView order_tip;
    @BindView(R.id.order_count)
    TextView order_count;
    @BindView(R.id.order_money)
    TextView order_money;
    @BindView(R.id.order_time)
    TextView order_time;
    @BindView(R.id.order_use_time)
    TextView order_use_time;
    @BindView(R.id.order_refund)
    TextView order_refund;
    @BindView(R.id.order_line)
    TextView order_line;
    @BindView(R.id.order_btn_layout)
    RelativeLayout order_btn_layout;
    @BindView(R.id.order_phone)
    TextView order_phone;
    @BindView(R.id.order_delete)
    TextView order_delete;
    @BindView(R.id.layout_details)
    RelativeLayout layout_details;
    @Override
    public void init(){
        super.init();
        // Unlike the login screens, getIntent() is not null-checked here; a missing extra leaves
        // tradeId null for the request.
        tradeId = getIntent().getStringExtra("tradeId");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_order_details;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        initStatusBar();
    }

    @Override
    public void initView() {
        super.initView();
        titleText.setText("订单详情");
        context = this;
        provider = this;
        dataManager = DataManager.getInstance();
    }

    @Override
    public void initData() {
        super.initData();
        getOrderDetails();
    }

    private void getOrderDetails(){
        // Both end paths close this dialog: onError, or onComplete after onNext. If the request is
        // disposed at DESTROY, neither runs.
        showWaitingDialog("",true);
        dataManager.getOrderDetails(tradeId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(provider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ResponseOrderDetails>() {
                    @Override
                    public void onNext(@NonNull ResponseOrderDetails value) {
                        // Status 200 with null data changes nothing on screen. Any other status
                        // shows the server message as a toast for 1000 ms.
                        if (value.getStatus() == 200) {
                            if (value.getData() != null) setInitView(value.getData());
                        }else {
                            ToastUtils.show(context,value.getMessage(),1000);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.show(context,e.getMessage(),1000);
                        hideWaitingDialog();
                    }

                    @Override
                    public void onComplete() {
                        hideWaitingDialog();
                    }
                });

    }

    private void setInitView(OrderDetails orderDetails){
        // Only the first entry of the orders list feeds the screen and supplies the orderId used
        // for refunds; the order number shown comes from the trade, not from this order.
        OrderDetails.Orders orders = orderDetails.getOrders().get(0);
        orderId = orders.getOrderId();
        Log.e("id-orderId",orderId);
        Log.e("id-tradeId",tradeId);
        order_id.setText("订单编号："+orderDetails.getTradeId());
        order_name.setText(orders.getGoodsName());
        order_time.setText(TimeUtil.formatLongDate(orders.getCreated()));
        order_count.setText(String.valueOf(orders.getQuantity()));
        // Shows the trade total with "元" appended, for example a total of 12.5 becomes "12.5元".
        order_money.setText(orderDetails.getTotalPrice()+"元");
        String tradeState = orders.getTradeState();
        boolean isPay = orders.isPay();
        boolean isRefund = orders.isRefund();
        // When tradeState is null, both the state text and the refund button stay as the layout
        // set them.
        if (tradeState != null) {
            // The refund button, its line and the button area are made visible only for a paid
            // order that is not yet refunded and is in PAID, OUT_TICKET, FAIL or APPROVED. For
            // example, isPay true, isRefund false and "FAIL" shows the button. Otherwise
            // visibility is left untouched.
            if(isPay && !isRefund){
                if (tradeState.equals("PAID") || tradeState.equals("OUT_TICKET") || tradeState.equals("FAIL") || tradeState.equals("APPROVED")) {
                    order_refund.setVisibility(View.VISIBLE);
                    order_refund.setClickable(true);
                    order_btn_layout.setVisibility(View.VISIBLE);
                    order_line.setVisibility(View.VISIBLE);
                }

            }
            // Runs after the refund check because it overwrites tradeState with a display label. A
            // code not in this chain is shown as the raw string.
            if (tradeState.equals("PAID")) {
                tradeState = "已支付";
            } else if (tradeState.equals("ORDERING")) {
                tradeState = "待付款";
            } else if (tradeState.equals("CANCELLED")) {
                tradeState = "已取消";
            } else if (tradeState.equals("FINISHED")) {
                tradeState = "已完成";
            } else if (tradeState.equals("FAIL")) {
                tradeState = "出票失败";
            } else if (tradeState.equals("ISSUE")) {
                tradeState = "出票中";
            } else if (tradeState.equals("ARRIVED")) {
                tradeState = "已收货";
            } else if (tradeState.equals("APPROVED")) {
                tradeState = "待发货";
            } else if (tradeState.equals("DELIVERED")) {
                tradeState = "已发货";
            } else if (tradeState.equals("OUT_TICKET")) {
                tradeState = "已出票";
            } else if (tradeState.equals("REJECT")) {
                tradeState = "审核拒绝";
            } else if (tradeState.equals("APPLYING")) {
                tradeState = "申请中";
            } else if (tradeState.equals("REFUNDED")) {
                tradeState = "已退款";
            }
            order_state.setText(tradeState);
        }
        // The details container is made visible only here, after a successful response that
        // carried data.
        layout_details.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.back, R.id.order_refund,R.id.order_delete})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.order_refund:
                SelfDialog refundDialog = new SelfDialog(this,"申请退款后订单服务将无法使用","退款完成后您所支付的钱款将退回至您支付时的账户",2);
                refundDialog.show();
                // Confirming dismisses the dialog and shows the waiting dialog before the request
                // starts; refundOrderMoney's onError or onComplete hides it again.
                refundDialog.setYesOnclickListener("确认",()->{
                    refundDialog.dismiss();
                    showWaitingDialog("",true);
                    refundOrderMoney();
                });
                refundDialog.setNoOnclickListener("取消",refundDialog::dismiss);
                break;
            case R.id.order_delete:
                SelfDialog deleteDialog = new SelfDialog(this,"提 示","确定删除此订单吗？",2);
                deleteDialog.show();
                // Confirming runs finish and closes this screen; cancelling only dismisses the
                // dialog.
                deleteDialog.setYesOnclickListener("确定",this::finish);
                deleteDialog.setNoOnclickListener("取消",deleteDialog::dismiss);
                break;
        }
    }
    private void refundOrderMoney() {
        // Uses the orderId stored by setInitView, so the refund targets the first order of the
        // loaded trade.
        dataManager.refundMoney(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(provider.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<ResponseRefund>() {
                    @Override
                    public void onNext(@NonNull ResponseRefund value) {
                        if (value.getStatus() == 200){
                            // With status 200 but null data nothing happens beyond onComplete
                            // hiding the waiting dialog.
                            if (value.getData() != null){
                                // Subscribers are notified before RefundActivity opens with the
                                // same orderId and this screen finishes, so pressing back from
                                // there does not return to these details.
                                EventBus.getDefault().post(new DataRefreshEvent(1,5,"退款申请","refund"));
                                Intent intent = new Intent();
                                intent.setClass(context,RefundActivity.class);
                                intent.putExtra("orderId",orderId);
                                jumpToActivity(intent);
                                finish();
                            }
                        }else {
                            ToastUtils.show(context,value.getMessage(),1000);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.show(context,e.getMessage(),1000);
                        hideWaitingDialog();
                    }

                    @Override
                    public void onComplete() {
                        hideWaitingDialog();
                    }
                });
    }
}
