/*
 * Verification-code login screen that lets LoginVerifyAtPresenter read and update the phone field,
 * code field, get_code text view and clear icon through the ILoginVerifyAtView getters. The "from"
 * extra read in init is passed unchanged to verifyCodeLogin. Back, the close button and "other
 * login way" all just finish, which returns to whichever screen started this one; the password
 * screen starts it for result with request code 200.
 */
package com.lorvoza.app.payment.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.module.login.presenter.LoginVerifyAtPresenter;
import com.lorvoza.app.payment.module.login.view.ILoginVerifyAtView;
import com.lorvoza.app.payment.utils.ActivityCollector;
import com.lorvoza.app.payment.utils.ToastUtils;

public class LoginVerifyCodeActivity extends BaseActivity<ILoginVerifyAtView, LoginVerifyAtPresenter> implements ILoginVerifyAtView, View.OnClickListener {

    /**
     * Has no default, so it stays null when no "from" extra was supplied.
     */
    private String from;
    @BindView(R.id.etPhone)
    EditText mEtPhone;
    @BindView(R.id.etCode)
    EditText mEtCode;
    @BindView(R.id.get_code)
    TextView djsView;
    @BindView(R.id.icon_edit_clear)
    ImageView mEditClear;

    @Override
    public void init() {
        super.init();
        if (getIntent() != null) {
            from = getIntent().getStringExtra("from");
        }
    }

    @Override
    protected LoginVerifyAtPresenter createPresenter() {
        return new LoginVerifyAtPresenter(this, this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_vertify_code_login;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        initStatusBar();
    }

    @Override
    public void initView() {
        super.initView();
        ActivityCollector.addActivity(this);
        setSwipeBackEnable(true);
        titleText.setText("验证码登录");
        backImg.setImageResource(R.mipmap.icon_close);
    }

    @Override
    public void initListener() {
        super.initListener();
        /*监听账号名 设置账号清除按钮的出现，隐藏*/
        mPresenter.addEditTextWatcher();
    }

    @Override
    @OnClick({R.id.btnLogin, R.id.back, R.id.get_code, R.id.login_other_way, R.id.icon_edit_clear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLogin:
                /*验证码登录*/
                mPresenter.verifyCodeLogin(from);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.get_code:
                /*获取验证码*/
                mPresenter.getVerifyCode();
                break;
            // Switching login method only closes this screen, so the screen that opened it,
            // normally the password screen, shows again.
            case R.id.login_other_way:
                finish();
                break;
            case R.id.icon_edit_clear:
                /*清空账号框文字*/
                mPresenter.clearEditText();
                break;
        }
    }

    @Override
    public void showProgressDialog() {
        showWaitingDialog("正在登录...", true);
    }

    @Override
    public void hideProgressDialog() {
        hideWaitingDialog();
    }

    @Override
    public void showError(String error) {
        ToastUtils.show(this, error, 1000);
    }

    @Override
    public EditText getEtPhoneView() {
        return mEtPhone;
    }

    @Override
    public EditText getEtCodeView() {
        return mEtCode;
    }

    /**
     * Returns a TextView, unlike the password screen, whose getVerifyCodeView returns the
     * image-code ImageView.
     */
    @Override
    public TextView getVerifyCodeView() {
        return djsView;
    }

    @Override
    public ImageView getEditClear() {
        return mEditClear;
    }
}
