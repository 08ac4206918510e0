/*
 * Shows a web page inside a WebViewWrapper. init reads the optional "url", "title" and "show"
 * intent extras, initView applies the title and the right-hand buttons, and initData loads the
 * URL. The activity's resume, pause and destroy callbacks are passed on to the wrapper, and the
 * back key first tries the wrapper's own page history.
 */
package com.lorvoza.app.payment.module.article;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.utils.ToastUtils;
import com.lorvoza.app.payment.widget.WebViewWrapper;

/**
 * 文章详情
 */
public class ArticleDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.webViewWrapper)
    WebViewWrapper webViewWrapper;
    RelativeLayout relativeLayout;

    /**
     * Default page, kept only when the intent carries no "url" extra, because init overwrites it
     * only with a non-null value.
     */
    private String url = "file:///android_asset/html/index.html";//预留参数url
    private String titleStr = "文章详情";
    private boolean isShowRight = true;  //是否显示右上角按钮

    @Override
    public void init() {
        super.init();
        if (getIntent().getStringExtra("url") != null) {
            url = getIntent().getStringExtra("url");
        }
        // Unlike url, the title is always overwritten, so it becomes null when the extra is
        // missing; initView turns a null or empty title into "详情".
        titleStr = getIntent().getStringExtra("title");
        // A missing "show" extra reads as false, so the right buttons stay hidden unless the
        // caller passes true, whatever the field's initial value.
        isShowRight = getIntent().getBooleanExtra("show", false);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_article_details;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        initStatusBar();
    }

    @Override
    public void initView() {
        super.initView();
        titleText.setText(TextUtils.isEmpty(titleStr) ? "详情" : titleStr);
        if (isShowRight) {
            rightBtn1.setVisibility(View.VISIBLE);
            rightBtn2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        super.initData();
        //加载URL
        webViewWrapper.loadUrl(url);
    }

    @OnClick({R.id.back, R.id.right_btn1, R.id.right_btn2})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // The first right button only shows a toast; the second has no action.
            case R.id.right_btn1:
                //点击收藏
                ToastUtils.show(this, "收藏成功", 1000);
                break;
            case R.id.right_btn2:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        webViewWrapper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webViewWrapper.onPause();
    }

    @Override
    protected void onDestroy() {
        // The wrapper is torn down before the base class runs its own destroy steps.
        webViewWrapper.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the wrapper can step back in its history, the key is consumed and the activity
        // stays open; otherwise default handling closes it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webViewWrapper.goBack()) {
            return true;//资讯详情返回上一级的url
        }
        return super.onKeyDown(keyCode, event);
    }
}
