/*
 * Shows a completion screen after a password change or a face capture, choosing the title, image
 * and message in initView from the "from" extra that init reads. There is no presenter, and both
 * the back button and the right title button simply close the screen.
 */
package com.lorvoza.app.payment.module.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.BasePresenter;

/**
 * @description:人脸识别/修改密码完成后的页面显示
 */
public class FinishShowActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.finish_img)
    ImageView finish_img;
    @BindView(R.id.finish_msg)
    TextView  finish_msg;

    private                                   String from = "done";

    @Override
    public void init() {
        super.init();
        // getStringExtra returns null when the extra is absent, which replaces the "done" default.
        // The equals calls in initView put the constant first, so a null value matches no branch
        // instead of throwing.
        from = getIntent().getStringExtra("from");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        initStatusBar();
    }

    @Override
    public void initView() {
        super.initView();

        // Any value other than "password" or "face" leaves the layout's own image and text and the
        // base title unchanged.
        if ("password".equals(from)) {
            titleText.setText("修改密码");
            finish_img.setImageResource(R.mipmap.icon_password_finish);
            finish_msg.setText("密码修改成功！");
        } else if ("face".equals(from)) {
            titleText.setText("完成认证");
            finish_img.setImageResource(R.mipmap.icon_face_finish);
            finish_msg.setText("已完成人脸采集！");
        }

        rightBtn3.setVisibility(View.VISIBLE);
    }
    
    @OnClick({R.id.back, R.id.right_btn3})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            case R.id.right_btn3:
                finish();
                break;
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_face_finish;
    }
}
