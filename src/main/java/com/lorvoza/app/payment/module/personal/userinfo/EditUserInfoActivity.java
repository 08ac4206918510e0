/*
 * Nickname editing screen that exposes the nickname field through IEditUserInfoAtView. The
 * title-bar button right_btn3, made visible in initView, asks EditUserInfoAtPresenter to act on
 * the field. The presenter reports back through the progress and error callbacks, which show a
 * waiting dialog or a toast.
 */
package com.lorvoza.app.payment.module.personal.userinfo;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.module.personal.userinfo.presenter.EditUserInfoAtPresenter;
import com.lorvoza.app.payment.module.personal.userinfo.view.IEditUserInfoAtView;
import com.lorvoza.app.payment.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditUserInfoActivity extends BaseActivity<IEditUserInfoAtView,EditUserInfoAtPresenter> implements IEditUserInfoAtView, View.OnClickListener {

    @BindView(R.id.nickname) EditText nickname;

    @Override
    protected int initLayout() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        initStatusBar();
    }

    @Override
    public void initView() {
        super.initView();
        titleText.setText("修改昵称");
        rightBtn3.setVisibility(View.VISIBLE);
    }

    @Override
    protected EditUserInfoAtPresenter createPresenter() {
        // The activity is passed as both the first and second argument, and the third argument is
        // true.
        return  new EditUserInfoAtPresenter(this, this, true);
    }

    @OnClick( {R.id.back,R.id.right_btn3} )
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.right_btn3:
                // Only forwards to the presenter, which can reach the field through
                // getNicknameTextView.
                mPresenter.editUserInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public EditText getNicknameTextView() {
        return nickname;
    }

    @Override
    public void showProgressDialog() {
        showWaitingDialog("",true);
    }

    @Override
    public void hideProgressDialog() {
        hideWaitingDialog();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(this, msg, 1000);
    }

    /**
     * This screen has no avatar view, so the view contract's image getter returns null here.
     */
    @Override
    public CircleImageView getCircleImageView() {
        return null;
    }
}
