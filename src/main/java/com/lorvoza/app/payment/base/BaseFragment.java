/*
 * Base for fragments driven by a presenter. onCreate builds the presenter and attaches the
 * fragment to it as its view. onCreateView inflates the subclass layout, binds the annotated views
 * and calls initView. onActivityCreated then calls initData and initListener, so those hooks can
 * use both the bound views and the host activity. Visibility changes from setUserVisibleHint and
 * from show/hide both reach onFragmentVisibleChange.
 */
package com.lorvoza.app.payment.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.widget.CustomDialog;

/**
 * Fragment 基类：创建并绑定 Presenter，加载布局、绑定控件，依次调用 initView、initData、initListener
 */
public abstract class BaseFragment<V, T extends BasePresenter<V>> extends Fragment {

    protected T mPresenter;
    private View rootView;
    private CustomDialog mDialogWaiting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 子类在 createPresenter 中转换 getActivity()，所以要在依附 Activity 之后创建
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // The unchecked cast assumes the subclass implements V; if it does not, nothing fails
            // here, and the ClassCastException appears where the presenter first uses the view.
            mPresenter.attachView((V) this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(provideContentViewId(), container, false);
        ButterKnife.bind(this, rootView);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before onCreateView; the null check holds back the
        // visibility callback until the layout exists.
        if (rootView != null) {
            onFragmentVisibleChange(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Unlike the hint path, this one has no layout check; hidden true is reported as not
        // visible.
        onFragmentVisibleChange(!hidden);
    }

    /**
     * 页面可见性变化（懒加载用）
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    protected abstract T createPresenter();

    protected abstract int provideContentViewId();

    public void initView(View view) {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public Dialog showWaitingDialog(Context context, String tip, boolean isShowProgress) {
        // Any earlier dialog is dismissed first, so at most one waiting dialog is open; a null or
        // empty tip hides the text row.
        hideWaitingDialog();
        View view = View.inflate(context, R.layout.dialog_waiting, null);
        TextView tvTip = (TextView) view.findViewById(R.id.tvTip);
        if (!TextUtils.isEmpty(tip)) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText(tip);
        } else {
            tvTip.setVisibility(View.GONE);
        }
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        progressBar.setVisibility(isShowProgress ? View.VISIBLE : View.GONE);
        mDialogWaiting = new CustomDialog(context, view, R.style.MyDialog);
        mDialogWaiting.show();
        // Because the dialog is not cancelable, neither back nor an outside touch closes it, and
        // only hideWaitingDialog dismisses it.
        mDialogWaiting.setCancelable(false);
        return mDialogWaiting;
    }

    public void hideWaitingDialog() {
        if (mDialogWaiting != null) {
            mDialogWaiting.dismiss();
            mDialogWaiting = null;
        }
    }
}
