/*
 * Lets the user either set a first password or change an existing one, choosing the mode once in
 * initView from the user stored under "user_log". The right title button hands off to the
 * presenter, which reads the password fields through the getter methods. The forgot-password link
 * opens the recovery screen.
 */
package com.lorvoza.app.payment.module.personal.password;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.bean.UserInfo;
import com.lorvoza.app.payment.module.personal.password.presenter.EditPasswordAtPresenter;
import com.lorvoza.app.payment.module.personal.password.view.IEditPasswordAtView;
import com.lorvoza.app.payment.utils.SpOpe;
import com.lorvoza.app.payment.utils.ToastUtils;

/**
 * @description:修改密码
 */
public class EditPasswordActivity extends BaseActivity<IEditPasswordAtView, EditPasswordAtPresenter> implements IEditPasswordAtView, View.OnClickListener {
    @BindView(R.id.edit_pwd_old)
    EditText mEtPwdOld;
    @BindView(R.id.edit_pwd_new)
    EditText mEtPwdNew;
    @BindView(R.id.edit_pwd_new_confirm)
    EditText mEtPwdNewConfirm;
    @BindView(R.id.edit_layout)
    RelativeLayout edit_layout;
    @BindView(R.id.layout_top)
    TextView       layout_top;

    /**
     * Written only in initView, so the mode chosen there holds for as long as this activity lives.
     * It decides whether the confirm button calls settingPassword or editPassword.
     */
    private boolean isSettingPassword = false;

    @Override
    protected EditPasswordAtPresenter createPresenter() {
        return new EditPasswordAtPresenter(this, this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        initStatusBar();
    }

    @Override
    public void initView() {
        super.initView();
        UserInfo user = (UserInfo) SpOpe.querySp("user_log", new UserInfo());

        // A missing record or an empty stored password puts the screen into setting mode, which
        // shows layout_top and hides edit_layout.
        if(user == null || TextUtils.isEmpty(user.getPassword())) {
            titleText.setText("设置密码");
            isSettingPassword = true;
            layout_top.setVisibility(View.VISIBLE);
            edit_layout.setVisibility(View.GONE);
        }else {
            titleText.setText("修改密码");
        }

        // The right title button is the confirm action in both modes.
        rightBtn3.setVisibility(View.VISIBLE);

    }

    @OnClick({R.id.back, R.id.right_btn3, R.id.tv_forgetpw})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_btn3:
                if(isSettingPassword) {
                    mPresenter.settingPassword();
                }else {
                    mPresenter.editPassword();
                }

                break;
            case R.id.tv_forgetpw:
                jumpToActivity(ForgetPasswordActivity.class);
                break;
        }

    }

    /**
     * These getters are how the presenter reaches the input fields; the activity itself never
     * reads or checks their text.
     */
    @Override
    public EditText getEtOldPwdView() {
        return mEtPwdOld;
    }

    @Override
    public EditText getEtNewPwdView() {
        return mEtPwdNew;
    }

    @Override
    public EditText getEtConfirmPwdView() {
        return mEtPwdNewConfirm;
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
        return R.layout.activity_edit_password;
    }
}
