/*
 * Refund-request confirmation screen that shows the order number passed in the "orderId" extra.
 * The back button goes through onBackPressed, the same as the back key, so either way a
 * DataRefreshEvent tagged "refund" is posted through EventBus before the screen finishes.
 */
package com.lorvoza.app.payment.module.order;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.bean.DataRefreshEvent;

import org.greenrobot.eventbus.EventBus;

public class RefundActivity extends BaseActivity implements View.OnClickListener {
    private String orderId;
    @BindView(R.id.refund_orderId)
    TextView refund_orderId;

    @Override
    protected int initLayout() {
        return R.layout.activity_refund;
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
        // Read in initView, not init; a missing extra leaves orderId null, and the label then
        // reads "订单编号：null".
        orderId = getIntent().getStringExtra("orderId");
        titleText.setText("退款申请");
        refund_orderId.setText("订单编号："+orderId);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //退款后更新订单列表并切换tab
        EventBus.getDefault().post(new DataRefreshEvent(5,5,"退款申请-切换tab","refund"));
        finish();
    }

    @OnClick(R.id.back)
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                // Routed through onBackPressed rather than finish, so the refresh event is posted
                // here too.
                onBackPressed();
                break;
        }
    }
}
