/*
 * Lets the user change the account's bound phone number. It shows the stored number, then hands
 * every input and action to EditPhoneAtPresenter, which reaches the form back through the
 * IEditPhoneAtView getters. The presenter is built with this activity passed twice, and
 * initListener asks it to watch the text fields, so those getters must already return bound views
 * by then. Clicks on get-code, confirm and clear only forward to the presenter, which reports back
 * through the progress and error callbacks.
 */
package com.lorvoza.app.payment.module.personal.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.bean.UserInfo;
import com.lorvoza.app.payment.module.personal.setting.presenter.EditPhoneAtPresenter;
import com.lorvoza.app.payment.module.personal.setting.view.IEditPhoneAtView;
import com.lorvoza.app.payment.utils.CommonUtils;
import com.lorvoza.app.payment.utils.SpOpe;
import com.lorvoza.app.payment.utils.ToastUtils;

public class EditPhoneActivity extends BaseActivity<IEditPhoneAtView, EditPhoneAtPresenter> implements View.OnClickListener, IEditPhoneAtView {

    @BindView(R.id.edit_phone_tip)
    TextView phoneTip;
    @BindView(R.id.tv_phone_old)
    TextView phoneOldText;
    @BindView(R.id.etPhone)
    EditText mEtPhone;
    @BindView(R.id.etCode)
    EditText mEtCode;
    @BindView(R.id.icon_edit_clear)
    ImageView mEditClear;
    /**
     * Bound to the get_code button and handed to the presenter through getVerifyCodeView.
     */
    @BindView(R.id.get_code)
    TextView djsView;

    @Override
    protected EditPhoneAtPresenter createPresenter() {
        return new EditPhoneAtPresenter(this,this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_edit_phone;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        initStatusBar();
    }

    @Override
    public void initView() {
        super.initView();
        titleText.setText("修改手机号");

        // The saved user is read from SpOpe under the "user" key with an empty UserInfo as
        // template. Both texts are filled only when a logged-in user is found; otherwise the
        // layout's defaults stay.
        UserInfo userInfo = (UserInfo) SpOpe.querySp("user", new UserInfo());
        if (null != userInfo && userInfo.isLogin()) {
            String phoneNumber = userInfo.getPhone();
            String phone = "当前手机号：" + phoneNumber;
            // The tip shows the number after CommonUtils.settingPhone, while the old-number line
            // shows it unchanged.
            String tip = "您的账号目前绑定的手机号是" + CommonUtils.settingPhone(phoneNumber) + "，请输入您希望绑定的手机号。";
            phoneTip.setText(tip);
            phoneOldText.setText(phone);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mPresenter.addEditTextWatcher();
    }

    /**
     * The whole handler only dispatches by view id, so the presenter holds all the logic for code
     * requests, submission and clearing.
     */
    @OnClick({R.id.back,R.id.get_code,R.id.confirm_edit,R.id.icon_edit_clear})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.get_code:
                mPresenter.getVerifyCode();
                break;
            case R.id.confirm_edit:
                mPresenter.editPhoneNumber();
                break;
            case R.id.icon_edit_clear:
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

    @Override
    public void showError(String msg) {
        // Errors from the presenter appear as a toast with 1000 as its duration.
        ToastUtils.show(this,msg,1000);
    }
}
