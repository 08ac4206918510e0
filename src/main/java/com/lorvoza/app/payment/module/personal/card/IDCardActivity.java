/*
 * Real-name screen that acts as the view for IDCardAtPresenter. initData asks the presenter to
 * load any stored ID card info, and tapping create asks it to submit the form. The presenter reads
 * and updates the name and number fields, create button and message views through the getters
 * below. Progress is shown with the base class waiting dialog and errors as a toast.
 */
package com.lorvoza.app.payment.module.personal.card;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.module.personal.card.presenter.IDCardAtPresenter;
import com.lorvoza.app.payment.module.personal.card.view.IDCardAtView;
import com.lorvoza.app.payment.utils.ToastUtils;

/**
 * Real-name (ID card) screen: shows the stored name and number locked, or the form to create them.
 */
public class IDCardActivity extends BaseActivity<IDCardAtView, IDCardAtPresenter> implements IDCardAtView, View.OnClickListener {

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_idcard)
    EditText mEtIdcard;
    @BindView(R.id.card_create)
    Button mBtnCreate;
    @BindView(R.id.tv_errorinfo)
    TextView mTvErrorinfo;
    @BindView(R.id.tv_warn)
    TextView mTvWarn;
    @BindView(R.id.tv_explain)
    TextView mTvExplain;
    @BindView(R.id.tv_success)
    TextView mTvSuccess;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        initStatusBar();
    }

    @Override
    public void initView() {
        super.initView();
        titleText.setText("实名认证");
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter decides from the loaded info which of the views below to show or lock.
        mPresenter.getIdCardInfo();
    }

    @Override
    protected IDCardAtPresenter createPresenter() {
        // The activity passes itself twice, once as the presenter's view.
        return new IDCardAtPresenter(this, this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_id_card;
    }

    @OnClick({R.id.card_create, R.id.back})
    @Override
    public void onClick(View v) {
        // Only these two ids lead anywhere; any other view id is ignored.
        switch (v.getId()) {
            case R.id.card_create:
                mPresenter.createIdCardInfo();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * The getters return the bound widgets so the presenter can read input and change visibility
     * without touching the layout itself.
     */
    @Override
    public EditText getEtNameView() {
        return mEtName;
    }

    @Override
    public EditText getEtIDCardView() {
        return mEtIdcard;
    }

    @Override
    public Button getBtnCreateView() {
        return mBtnCreate;
    }

    @Override
    public TextView getTvWarnVIew() {
        return mTvWarn;
    }

    @Override
    public TextView getTvErrorView() {
        return mTvErrorinfo;
    }

    @Override
    public TextView getTvExplainView() {
        return mTvExplain;
    }

    @Override
    public TextView getTvSuccessVIew() {
        return mTvSuccess;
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
        ToastUtils.show(this, msg, 1000);
    }
}
