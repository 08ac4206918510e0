/*
 * Account-and-security menu that shows the phone number passed in by the caller and opens the
 * password or phone editing screens. It has no presenter, so createPresenter returns null and all
 * work stays in the click handler.
 */
package com.lorvoza.app.payment.module.personal.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.module.personal.password.EditPasswordActivity;
import com.lorvoza.app.payment.utils.CommonUtils;

public class SafeManagerActivity extends BaseActivity implements View.OnClickListener {

    private String phoneNum;
    @BindView(R.id.phone) TextView phone;

    @Override
    public void init() {
        super.init();
        Intent intent = getIntent();
        // The number arrives as the "phone" extra, which SettingActivity puts there. It is null
        // when the extra is missing.
        phoneNum = intent.getStringExtra("phone");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        initStatusBar();
    }

    @Override
    public void initView() {
        super.initView();
        titleText.setText("账号与安全");
        phone.setText(CommonUtils.settingPhone(phoneNum));
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_safe_manager;
    }

    @OnClick({R.id.back,R.id.manager_item_password,R.id.manager_item_phone})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.manager_item_password:
                jumpToActivity( EditPasswordActivity.class);
                break;
            case R.id.manager_item_phone:
                // EditPhoneActivity gets no extra because it reads the number from the stored user
                // itself.
                jumpToActivity( EditPhoneActivity.class);
                break;
        }
    }
}
