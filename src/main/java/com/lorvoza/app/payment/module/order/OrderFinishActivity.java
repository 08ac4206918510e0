/*
 * Payment-success screen whose show-order and back buttons both call onBackPressed. The back key
 * also goes through onBackPressed, so leaving by any of the three posts one DataRefreshEvent
 * tagged "pay_success" through EventBus and then finishes. initView turns off swipe-back through
 * setSwipeBackState(false).
 */
package com.lorvoza.app.payment.module.order;

import android.view.View;

import butterknife.OnClick;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.bean.DataRefreshEvent;

import org.greenrobot.eventbus.EventBus;

public class OrderFinishActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int initLayout() {
        return R.layout.activity_order_finish;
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
        titleText.setText("支付成功");
        setSwipeBackState(false);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after the default back handling and before finish, so subscribers hear of the
        // payment when this screen closes.
        EventBus.getDefault().post(new DataRefreshEvent(5, 0, "支付成功-切换tab", "pay_success"));
        finish();
    }

    @OnClick({R.id.show_order, R.id.back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.show_order:
                onBackPressed();
                break;
            case R.id.back:
                onBackPressed();
                break;
        }
    }
}
