/*
 * Displays the message screen. It only sets the title in initView and closes on the back button,
 * with no presenter and no data loading, so its content is whatever the activity_message layout
 * defines.
 */
package com.lorvoza.app.payment.module.personal.message;

import android.view.View;

import butterknife.OnClick;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.BasePresenter;

public class MessageActivity extends BaseActivity implements View.OnClickListener{

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        initStatusBar();
    }

    @Override
    public void initView() {
        super.initView();
        titleText.setText("我的消息");
    }

    @OnClick({R.id.back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because this screen makes no presenter calls.
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_message;
    }
}
