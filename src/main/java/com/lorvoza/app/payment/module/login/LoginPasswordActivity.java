/*
 * Password login screen that lets LoginAtPresenter work on its phone, password and image-code
 * fields through the ILoginAtView getters. The CodeUtils singleton draws the image code and keeps
 * its text, so the image on screen and the code passed to passwordLogin stay paired; each tap on
 * the image replaces both. The "from" extra is read in init, passed to passwordLogin and forwarded
 * to the verify-code screen. A result code of 400 from a screen started here closes this screen as
 * well.
 */
package com.lorvoza.app.payment.module.login;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.module.login.presenter.LoginAtPresenter;
import com.lorvoza.app.payment.module.login.view.ILoginAtView;
import com.lorvoza.app.payment.module.personal.password.ForgetPasswordActivity;
import com.lorvoza.app.payment.utils.ActivityCollector;
import com.lorvoza.app.payment.utils.ToastUtils;
import com.lorvoza.app.payment.widget.tools.CodeUtils;

public class LoginPasswordActivity extends BaseActivity<ILoginAtView, LoginAtPresenter> implements ILoginAtView, View.OnClickListener {


    @BindView(R.id.etPhone)
    EditText mEtPhone;
    @BindView(R.id.etPwd)
    EditText mEtPwd;
    @BindView(R.id.icon_edit_clear)
    ImageView mEditClear;
    @BindView(R.id.etCode)
    EditText mEtCode;
    @BindView(R.id.img_verify_code)
    ImageView mVerifyCode;

    /**
     * Defaults to "exit", but init overwrites it whenever getIntent() is non-null, so a missing
     * "from" extra leaves null here rather than "exit".
     */
    private String from = "exit";

    @Override
    public void init() {
        super.init();
        if (getIntent() != null) {
            from = getIntent().getStringExtra("from");
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        initStatusBar();
    }

    @Override
    public void initView() {
        super.initView();
        // Registers with ActivityCollector in the same way the verify-code screen does.
        ActivityCollector.addActivity(this);
        setSwipeBackEnable(true);
        titleText.setText("密码登录");
        backImg.setImageResource(R.mipmap.icon_close);
    }

    @Override
    public void initData() {
        // After the base setup, a first image code is drawn; CodeUtils holds its text until the
        // next createBitmap call.
        super.initData();

        /*创建随机验证码图片*/
        mVerifyCode.setImageBitmap(CodeUtils.getInstance().createBitmap());
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginAtPresenter createPresenter() {
        return new LoginAtPresenter(this, this);
    }

    @Override
    public EditText getEtPhone() {
        return mEtPhone;
    }

    @Override
    public EditText getEtPwd() {
        return mEtPwd;
    }

    @Override
    public EditText getEtCode() {
        return mEtCode;
    }

    @Override
    public ImageView getEditClear() {
        return mEditClear;
    }

    @Override
    public ImageView getVerifyCodeView() {
        return mVerifyCode;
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
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    @Override
    @OnClick({R.id.btnLogin, R.id.login_forget, R.id.back, R.id.login_other_way, R.id.icon_edit_clear, R.id.img_verify_code,R.id.login_see_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLogin:
                // Passes the text CodeUtils holds for the image currently shown, plus the from
                // value, so the presenter can check the typed code against the image the user
                // sees.
                mPresenter.passwordLogin(CodeUtils.getInstance().getCode(), from);
                break;
            case R.id.login_forget:
                /*忘记密码*/
                jumpToActivity(new Intent(LoginPasswordActivity.this, ForgetPasswordActivity.class));
                break;
            case R.id.back:
                finish();
                break;
            case R.id.login_other_way:
                /*其他登录方式*/
                Intent otherIntent = new Intent(this, LoginVerifyCodeActivity.class);
                otherIntent.putExtra("from", from);
                // Request code 200 is not checked later: onActivityResult looks only at the result
                // code, so any started screen that returns 400 closes this one.
                startActivityForResult(otherIntent, 200);
                break;
            case R.id.icon_edit_clear:
                /*清空账号框文字*/
                mPresenter.clearEditText();
                break;
            case R.id.img_verify_code:
                /*切换验证码图片 */
                mVerifyCode.setImageBitmap(CodeUtils.getInstance().createBitmap());
                break;
            case R.id.login_see_layout:
                // Toggles only the password field; the phone and code fields keep their input
                // types.
                showOrHide(mEtPwd);
                break;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        /*监听账号名 设置账号清除按钮的出现，隐藏*/
        mPresenter.addEditTextWatcher();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 400 matters; request code and data are ignored. The isFinishing check
        // skips finish when the screen is already closing.
        if (resultCode == 400) {
            if (!isFinishing()) {
                finish();
            }
        }
    }

    //切换密码显示/隐藏
    private void showOrHide(EditText editText) {
        //记住光标开始的位置
        int pos = editText.getSelectionStart();
        // Compares against the exact combined flags, so any other input type is first switched to
        // hidden password. Only that exact hidden type is switched to visible. For example, a
        // field set to TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD shows its text on the first
        // tap and hides it on the second.
        if (editText.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            //隐藏密码
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            //显示密码
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        //将光标移动到原先的位置
        editText.setSelection(pos);
    }
}
