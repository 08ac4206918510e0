/*
 * Collects a phone number, a verification code and a new password, and lets the presenter drive
 * the recovery flow: requesting a code, submitting the reset and clearing input. The activity only
 * binds views, forwards clicks and exposes the views through getters. Every check on the entered
 * values therefore sits in ForgetPasswordAtPresenter rather than here.
 */
package com.lorvoza.app.payment.module.personal.password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.module.personal.password.presenter.ForgetPasswordAtPresenter;
import com.lorvoza.app.payment.module.personal.password.view.IForgetPasswordAtView;
import com.lorvoza.app.payment.utils.ActivityCollector;
import com.lorvoza.app.payment.utils.ToastUtils;

/**
 * @description:忘记密码
 */

public class ForgetPasswordActivity extends BaseActivity<IForgetPasswordAtView, ForgetPasswordAtPresenter> implements IForgetPasswordAtView, View.OnClickListener {

    @BindView(R.id.etPhone)
    EditText mEtPhone;
    @BindView(R.id.etCode)
    EditText mEtCode;
    @BindView(R.id.etNewPwd)
    EditText mEtNewPwd;
    @BindView(R.id.etConfirm)
    EditText mEtNewPwdConfirm;
    @BindView(R.id.btnConfirm)
    Button   btnConfirm;
    @BindView(R.id.get_code)
    TextView djsView;
    @BindView(R.id.layout_input_phone)
    RelativeLayout inputPhone;

    @BindView(R.id.forget_scroll)
    ScrollView mScrollView;

    @BindView(R.id.icon_edit_clear)
    ImageView mEditClear;
    @BindView(R.id.pwd_new_tip)
    TextView pwd_new_tip;

    @Override
    protected ForgetPasswordAtPresenter createPresenter() {
        return new ForgetPasswordAtPresenter(this, this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        initStatusBar();
    }

    @Override
    public void initView() {
        super.initView();

        // Adds this activity to ActivityCollector during view setup, so it is registered as soon
        // as its views exist.
        ActivityCollector.addActivity(this);
        titleText.setText("找回密码");
    }

    @Override
    public void initListener() {
        super.initListener();
        // Text-watcher setup is left to the presenter and is called once, from initListener rather
        // than from initView.
        mPresenter.addEditTextWatcher();
    }



    @OnClick({R.id.back, R.id.get_code, R.id.btnConfirm, R.id.icon_edit_clear})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.get_code:
                // The get_code view both triggers the code request and is the view that
                // getVerifyCodeView returns, so the presenter works on the same view that was
                // clicked.
                mPresenter.getVerifyCode();
                break;
            case R.id.btnConfirm:
                mPresenter.forgetPassword();
                break;
            case R.id.icon_edit_clear:
                // Clearing is left to the presenter; the activity does not touch the field
                // contents itself.
                mPresenter.clearEditText();
                break;
        }
    }

    @Override
    public EditText getEtPhoneView() {
        return mEtPhone;
    }

    @Override
    public EditText getEtCodeView() {
        return mEtCode;
    }

    @Override
    public TextView getVerifyCodeView() {
        return djsView;
    }

    @Override
    public EditText getEtNewPwdView() {
        return mEtNewPwd;
    }

    @Override
    public EditText getEtConfirmPwdView() {
        return mEtNewPwdConfirm;
    }

    /**
     * The scroll container is exposed alongside the fields, so the presenter has access to the
     * whole scrolled layout and not only the inputs.
     */
    @Override
    public ScrollView getScrollView() {
        return mScrollView;
    }

    @Override
    public ImageView getEditClear() {
        return mEditClear;
    }

    @Override
    public void showProgressDialog() {
        showWaitingDialog("", true);
    }

    @Override
    public void hideProgressDialog() {
        hideWaitingDialog();
    }

    /**
     * Errors reported by the presenter appear as a toast rather than next to a field.
     */
    @Override
    public void showError(String s) {
        ToastUtils.show(this, s, 1000);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_forget_password;
    }
}
