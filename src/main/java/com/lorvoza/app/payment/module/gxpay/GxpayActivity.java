/*
 * Pays for one trade whose id comes from the launching intent and goes into every request.
 * showTradeInfo fills in the first order's name, quantity, total and trade number, or shows the
 * error view when there is no order. Tapping a method row picks one of three pay types, and the
 * pay button asks the presenter for payment info. The presenter answers with onPioneerPay or
 * goAlipayWeb. Both return paths query the trade again, so success is judged only by the order's
 * paid flag.
 */
package com.lorvoza.app.payment.module.gxpay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.bean.DataRefreshEvent;
import com.lorvoza.app.payment.module.article.ArticleDetailsActivity;
import com.lorvoza.app.payment.module.gxpay.presenter.GxpayAtPresenter;
import com.lorvoza.app.payment.module.gxpay.response.TradeInfoResponse;
import com.lorvoza.app.payment.module.gxpay.view.IGxpayAtView;
import com.lorvoza.app.payment.module.order.OrderFinishActivity;
import com.lorvoza.app.payment.module.order.entity.OrderDetails;
import com.lorvoza.app.payment.utils.ToastUtils;
import com.melnetec.sdk.android.yeahpay.UPYeahPayInterface;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单支付：门票下单后打开（extra "TradeId"）。显示订单，选支付方式后支付；从支付回来时重新查询订单，
 * 订单已支付则切到订单页、打开支付成功页并以 400 返回门票页。
 */
public class GxpayActivity extends BaseActivity<IGxpayAtView, GxpayAtPresenter> implements IGxpayAtView, View.OnClickListener {

    private static final int REQUEST_ALIPAY = 300;
    /**
     * PAY_TYPES, PAY_ROWS and PAY_IMGS are parallel arrays: index i pairs a pay type with its row
     * and check image, so all three must keep the same length and order.
     */
    private static final String[] PAY_TYPES = {"PIONEER_APP", "WXPAY_APP", "ALIPAY_PSCAN"};
    private static final int[] PAY_ROWS = {R.id.gxpay_type_pioneer, R.id.gxpay_type_wx, R.id.gxpay_type_alipay};
    private static final int[] PAY_IMGS = {R.id.gxpay_pioneer_img, R.id.gxpay_wx_img, R.id.gxpay_alipay_img};

    private String tradeId;
    /**
     * Paying without tapping any row uses PAY_TYPES[0].
     */
    private String payType = PAY_TYPES[0];
    private View infoLayout;
    private View errorView;
    private TextView nameText;
    private TextView moneyText;
    private TextView tradeIdText;

    @Override
    public void init() {
        super.init();
        // A missing extra leaves tradeId null, and that null is passed to every presenter call.
        tradeId = getIntent().getStringExtra("TradeId");
    }

    @Override
    protected GxpayAtPresenter createPresenter() {
        return new GxpayAtPresenter(this, this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_gxpay;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        initStatusBar();
    }

    @Override
    public void initView() {
        super.initView();
        titleText.setText("订单支付");
        infoLayout = findViewById(R.id.gxpay_info);
        errorView = findViewById(R.id.gxpay_error);
        nameText = (TextView) findViewById(R.id.gxpay_name);
        moneyText = (TextView) findViewById(R.id.gxpay_money);
        tradeIdText = (TextView) findViewById(R.id.gxpay_trade_id);
    }

    @Override
    public void initListener() {
        super.initListener();
        back.setOnClickListener(this);
        errorView.setOnClickListener(this);
        findViewById(R.id.gxpay_pay).setOnClickListener(this);
        for (int row : PAY_ROWS) {
            findViewById(row).setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getTradeInfo(tradeId);
    }

    @Override
    public void onClick(View v) {
        // back and errorView are matched by reference and the pay button by id; any other click is
        // treated as a pay row.
        if (v == back) {
            finish();
        } else if (v == errorView) {
            mPresenter.getTradeInfo(tradeId);
        } else if (v.getId() == R.id.gxpay_pay) {
            mPresenter.getPayInfo(payType, tradeId);
        } else {
            // Tapping gxpay_type_wx (index 1) sets payType to WXPAY_APP, sets image 1 to pressed
            // and images 0 and 2 to normal, so exactly one image looks selected.
            for (int i = 0; i < PAY_ROWS.length; i++) {
                if (v.getId() == PAY_ROWS[i]) {
                    payType = PAY_TYPES[i];
                }
                ((ImageView) findViewById(PAY_IMGS[i])).setImageResource(v.getId() == PAY_ROWS[i]
                        ? R.mipmap.pay_select_pressed : R.mipmap.pay_select_normal);
            }
        }
    }

    @Override
    public void showTradeInfo(TradeInfoResponse response) {
        OrderDetails trade = response.getData();
        // Null data, null orders and an empty order list all fall back to the error view; only the
        // first order is checked and shown.
        if (trade == null || trade.getOrders() == null || trade.getOrders().isEmpty()) {
            showErroInfo();
            return;
        }
        if (trade.getOrders().get(0).isPay()) {
            EventBus.getDefault().post(new DataRefreshEvent(1, 0, "支付成功", "pay"));
            startActivity(new Intent(this, OrderFinishActivity.class));
            // setResult must come before finish for the caller to receive 400.
            setResult(400);
            finish();
            return;
        }
        nameText.setText(trade.getOrders().get(0).getGoodsName() + " x" + trade.getOrders().get(0).getQuantity());
        moneyText.setText("¥" + trade.getTotalPrice());
        tradeIdText.setText("订单编号：" + trade.getTradeId());
        infoLayout.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void showErroInfo() {
        infoLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPioneerPay(String payToken) {
        Bundle data = new Bundle();
        data.putString("payToken", payToken);
        // The Handler binds to the looper of the thread that calls onPioneerPay, and
        // onReceiveResult is delivered there.
        UPYeahPayInterface.gotoPay(this, data, new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                // The result code is ignored: any non-empty respMsg is shown, and then the trade
                // is fetched again to learn the real outcome.
                String message = resultData != null ? resultData.getString("respMsg") : null;
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.show(GxpayActivity.this, message, 1000);
                }
                mPresenter.getTradeInfo(tradeId);
            }
        });
    }

    @Override
    public void goAlipayWeb(String url) {
        Intent intent = new Intent(this, ArticleDetailsActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "支付宝扫码支付");
        startActivityForResult(intent, REQUEST_ALIPAY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither resultCode nor data is read; returning from the Alipay page is enough to trigger
        // the new query.
        if (requestCode == REQUEST_ALIPAY) {
            mPresenter.getTradeInfo(tradeId);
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
    public void showError(String message) {
        ToastUtils.show(this, message, 1000);
    }
}
