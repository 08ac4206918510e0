/*
 * Standalone order screen with no presenter: it sets the title, wires the back button to finish,
 * and hosts one OrderFragment that opens on the first tab.
 */
package com.lorvoza.app.payment.module.order;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.BasePresenter;

/**
 * 我的订单（个人页打开）：标题栏下放一个 OrderFragment，从“全部”开始
 */
public class OrderActivity extends BaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        // Null because the screen sends no requests itself; all loading happens inside
        // OrderFragment.
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_order;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        initStatusBar();
    }

    @Override
    public void initView() {
        super.initView();
        titleText.setText("我的订单");
        back.setOnClickListener(v -> finish());
        // Uses add, not replace, into an empty container; position 0 means the child list loads
        // itself, so no extra switch is needed.
        getSupportFragmentManager().beginTransaction().add(R.id.order_fragment, OrderFragment.newInstance(0)).commit();
    }
}
