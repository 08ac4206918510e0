/*
 * Confirms a ticket order before payment. The pay bundle arrives as a serialized "order" extra;
 * its first order fills the summary views, and that order's spec names fill a label grid. Tapping
 * one of three payment rows stores a pay-way code and moves the selected marker. The pay button
 * then asks ConfirmOrderAtPresenter to create the order, or, when the static tradeId is already
 * set, to pay against it directly. init must have run before initView, and initView before
 * initData, because each reads fields the earlier step set.
 */
package com.lorvoza.app.payment.module.tickets;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.bean.UserInfo;
import com.lorvoza.app.payment.module.tickets.adapter.LabelAdapter;
import com.lorvoza.app.payment.module.tickets.entity.OrderInfo;
import com.lorvoza.app.payment.module.tickets.entity.OrderPayInfo;
import com.lorvoza.app.payment.module.tickets.presenter.ConfirmOrderAtPresenter;
import com.lorvoza.app.payment.module.tickets.view.IConfirmOrderAtView;
import com.lorvoza.app.payment.utils.ActivityCollector;
import com.lorvoza.app.payment.utils.NetworkUtils;
import com.lorvoza.app.payment.utils.SpOpe;
import com.lorvoza.app.payment.utils.TimeUtil;
import com.lorvoza.app.payment.utils.ToastUtils;
import com.lorvoza.app.payment.utils.UIUtils;
import com.lorvoza.app.payment.widget.myview.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单
 */

public class ConfirmOrderActivity extends BaseActivity<IConfirmOrderAtView, ConfirmOrderAtPresenter> implements IConfirmOrderAtView, View.OnClickListener {

    @BindView(R.id.confirm_order_title)
    TextView confirm_order_title;
    @BindView(R.id.confirm_order_time)
    TextView confirm_order_time;
    @BindView(R.id.confirm_order_price)
    TextView confirm_order_price;
    @BindView(R.id.confirm_order_count)
    TextView confirm_order_count;
    @BindView(R.id.confirm_order_money)
    TextView confirm_order_money;
    @BindView(R.id.confirm_order_total)
    TextView confirm_order_total;
    @BindView(R.id.confirm_grid)
    MyGridView gridView;
    @BindView(R.id.pay_zfb_img)
    ImageView imgZfb;
    @BindView(R.id.pay_yl_img)
    ImageView imgYl;
    @BindView(R.id.pay_wx_img)
    ImageView imgWx;
    //单条info
    private OrderInfo orderInfo;
    //多条info
    private OrderPayInfo orderPayInfo;
    /**
     * Being static, the value outlives this activity and is shared by every instance. A non-empty
     * value makes the pay button skip order creation and pay against that trade.
     */
    public static String tradeId = "";
    //用户信息
    private UserInfo userInfo;
    //支付标记，微信默认
    private String payWay = "14";
    /**
     * Set to the activity itself in initView, and used for the network check and the error toast
     * in onClick.
     */
    private Context context;

    @Override
    public void init() {
        super.init();
        // initView reads orderPayInfo directly, so an "order" extra in the intent is a
        // precondition of this screen.
        orderPayInfo = (OrderPayInfo) getIntent().getSerializableExtra("order");


    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //状态栏设置
        initStatusBar();
    }

    @Override
    public void initView() {
        super.initView();
        context = this;
        ActivityCollector.addActivity(this);
        // Clearing the shared static here stops a trade id left from an earlier visit from being
        // reused. The first pay tap goes through createOrder unless tradeId is set again in the
        // meantime.
        tradeId = "";
        titleText.setText("订单确认");
        // The stored user under the "user" key supplies the nick and phone that are sent with
        // createOrder.
        userInfo = SpOpe.querySp("user", new UserInfo());

        // Only the first order in the bundle is shown and later sent for payment. getOrders must
        // hold at least one entry, or get(0) throws.
        orderInfo = orderPayInfo.getOrders().get(0);
        confirm_order_title.setText(orderInfo.getGoodsName());
        confirm_order_time.setText(TimeUtil.geTimeYearMonthDay());
        confirm_order_price.setText("¥" + orderInfo.getSalePrice());
        // Concatenating with an empty string makes the argument text, so setText never receives a
        // bare number that it would read as a resource id.
        confirm_order_count.setText("" + orderInfo.getQuantity());
        // The money and total fields come from the whole pay bundle (invoice amount and total
        // price), not from the single order shown above.
        confirm_order_money.setText("¥" + orderPayInfo.getInvoiceAmount());
        confirm_order_total.setText("¥" + orderPayInfo.getTotalPrice());


    }


    @Override
    public void initData() {
        super.initData();
        //多个门票规格
        OrderInfo.GoodsSpecNamesBean goodsBean = orderInfo.getGoodsSpecNames();
        // Up to four spec names are kept in slot order, and TextUtils.isEmpty skips both null and
        // empty slots. For example, slots "A", "", "B", null give the list [A, B].
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(goodsBean.get_$001())) {
            list.add(goodsBean.get_$001());
        }
        if (!TextUtils.isEmpty(goodsBean.get_$002())) {
            list.add(goodsBean.get_$002());
        }
        if (!TextUtils.isEmpty(goodsBean.get_$003())) {
            list.add(goodsBean.get_$003());
        }
        if (!TextUtils.isEmpty(goodsBean.get_$004())) {
            list.add(goodsBean.get_$004());
        }

        LabelAdapter adapter = new LabelAdapter(this, list);
        gridView.setAdapter(adapter);
    }

    @OnClick({R.id.back, R.id.confirm_layout_wx, R.id.confirm_layout_yl, R.id.confirm_layout_zfb, R.id.confirm_pay})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm_layout_wx://微信
                selectPayType(101);
                break;
            case R.id.confirm_layout_zfb://支付宝
                selectPayType(102);
                break;
            case R.id.confirm_layout_yl://银联
                selectPayType(103);
                break;
            case R.id.confirm_pay://支付
                // Nothing is sent without a network; the user only sees the network error toast.
                if (!NetworkUtils.isNetAvailable(context)) {
                    ToastUtils.show(context, UIUtils.getString(R.string.error_net), 1000);
                } else {
                    if (TextUtils.isEmpty(tradeId)) {
                        //tradeid为空，先创建订单，后支付
                        mPresenter.createOrder(orderInfo.getItemId(), orderInfo.getGoodsId(), orderInfo.getQuantity(), userInfo.getUserNick(), userInfo.getPhone(), payWay);

                    } else {
                        //tradeid不为空，直接进入支付
                        mPresenter.createPayOrder(tradeId, payWay);
                    }
                }

                break;
        }
    }

    /**
     * Maps a row code to a pay-way string and marks only that row's image as pressed. For example,
     * 102 stores "24" and resets the other two images to normal. Any other code leaves both payWay
     * and the images unchanged.
     */
    private void selectPayType(int type) {
        switch (type) {
            case 101:
                payWay = "14";
                imgWx.setImageResource(R.mipmap.pay_select_pressed);
                imgZfb.setImageResource(R.mipmap.pay_select_normal);
                imgYl.setImageResource(R.mipmap.pay_select_normal);
                break;
            case 102:
                payWay = "24";
                imgZfb.setImageResource(R.mipmap.pay_select_pressed);
                imgWx.setImageResource(R.mipmap.pay_select_normal);
                imgYl.setImageResource(R.mipmap.pay_select_normal);
                break;
            case 103:
                payWay = "yinlian";
                imgYl.setImageResource(R.mipmap.pay_select_pressed);
                imgZfb.setImageResource(R.mipmap.pay_select_normal);
                imgWx.setImageResource(R.mipmap.pay_select_normal);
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
        return R.layout.activity_confirm_order;
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(this, message, 1000);
    }

    @Override
    protected ConfirmOrderAtPresenter createPresenter() {
        return new ConfirmOrderAtPresenter(this, this);
    }
}
