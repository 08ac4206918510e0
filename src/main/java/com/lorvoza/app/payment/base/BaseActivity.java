/*
 * Serves as the shared base for screens. onCreate runs a fixed sequence: the init hook, presenter
 * creation and attach, layout inflation, the optional immersive status bar, swipe-back setup, view
 * binding, loading the stored user into static fields, then the initView, initData and
 * initListener hooks. Subclasses supply the presenter and the layout resource. The title-bar
 * fields are filled only when initView runs after setContentView. Each activity tracks one waiting
 * dialog, dismissed on destroy, and analytics page tracking follows resume and pause.
 */
package com.lorvoza.app.payment.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.ViewDragHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.bean.UserInfo;
import com.lorvoza.app.payment.swipback.SwipeBackActivity;
import com.lorvoza.app.payment.swipback.SwipeBackLayout;
import com.lorvoza.app.payment.utils.SpOpe;
import com.lorvoza.app.payment.widget.CustomDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

/**
 * V is the view type handed to the presenter; the unchecked cast in onCreate relies on each
 * subclass actually implementing V.
 */
public abstract class BaseActivity<V, T extends BasePresenter<V>> extends SwipeBackActivity {
    private SwipeBackLayout mSwipeBackLayout;
    /**
     * 标题栏 自定义标识状态栏菜单按钮（这些应当在所有的Activity必须有的）
     *
     */
    protected RelativeLayout back,rightBtn1,rightBtn2,rightBtn3;
    protected TextView titleText,rightBtn3Text;
    protected ImageView backImg;
    /**
     * Static, so every activity shares them; they stay empty until a logged-in user is loaded, and
     * a later load without a login does not clear them.
     */
    public static String userId = "",accessToken = "",phone = "";
    protected Activity activity;
    protected T mPresenter;

    protected ImmersionBar mImmersionBar;//沉浸式状态栏
    /**
     * Changing this in init() still takes effect, because the immersion bar check runs after
     * init() in onCreate.
     */
    protected boolean isSupportIBar = true;//状态软件默认支持使用沉浸式状态栏
    public void setSupportIBar(boolean isSupport){
        this.isSupportIBar = isSupport;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, so no views can be looked up here.
        init();
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // Unchecked cast: nothing here verifies that this activity implements V.
            mPresenter.attachView((V) this);
        }

        // Must precede ButterKnife.bind and initView, which both look up views in this layout.
        setContentView(initLayout());

        if(isImmersionBarEnabled() && isSupportIBar){
            initImmersionBar();
        }

        activity = this;
        setSwipeBackState(true);
        setStatusBar();
        ButterKnife.bind(this);

        // Loaded after binding but before initView and initData, so those hooks can already read
        // the static credentials.
        myUserInfo = SpOpe.querySp("user", new UserInfo());
        if (myUserInfo != null && myUserInfo.isLogin()) {
            userId = myUserInfo.getUserId();
            accessToken = myUserInfo.getAccessToken();
            phone = myUserInfo.getPhone();
        }
        //初始化控件
        initView();
        initData();
        initListener();
    }

    /**
     * 沉浸式状态栏初始化
     */
    protected void initImmersionBar() {
        if(isSupportIBar) {
            //在BaseActivity里初始化
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.init();   //所有子类都将继承这些相同的属性
        }
    }

    public void initStatusBar(){
        if(isSupportIBar && mImmersionBar != null) {
            // Needs R.id.title_header in the layout; does nothing if initImmersionBar never ran,
            // because mImmersionBar is then null.
            mImmersionBar.titleBar(R.id.title_header).init();
            mImmersionBar.statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.black).init();
        }
    }

    /**
     * 获取是否使用沉浸式标题栏，默认开启
     */
    protected boolean isImmersionBarEnabled() {
        // Strictly above API 21: API 21 gives false, API 22 gives true.
        if(android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP){
            return true;
        }else {
            return false;
        }
    }

    /**
     * 设置状态栏
     */
    protected void setStatusBar(){}

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Pins the font scale to 1.0 so the system font-size setting does not resize text; for
        // example, a fontScale of 1.3 is reset to 1.0 on every call.
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    protected  abstract T createPresenter();

    protected abstract int initLayout();

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);//页面统计统计
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);//页面统计统计
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a waiting dialog that is still showing so it does not outlive the activity.
        hideWaitingDialog();
        if(mImmersionBar != null && isSupportIBar){
            mImmersionBar.destroy();//不调用该方法，如果界面bar发生改变，在不关闭app的情况下，退出此界面再进入将记忆最后一次bar改变的状态
        }
    }

    protected void setSwipeBackState(boolean isCanSwipeBack){
        // Swipe-back can be enabled only on API 21 and above; below that it is disabled whatever
        // the argument is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setSwipeBackEnable(isCanSwipeBack);  //设置是否能侧滑退出activity
            mSwipeBackLayout = getSwipeBackLayout();
            // 设置滑动方向
            mSwipeBackLayout.setSwipeMode(49);
            // 设置边缘触发手势
            mSwipeBackLayout.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        } else {
            setSwipeBackEnable(false);  //设置是否能侧滑退出activity
        }
    }

    public void init() {

    }

    /**
     * 初始化控件事件
     */
    public void initView() {
        //标题栏
        back = ( RelativeLayout) findViewById(R.id.back);
        backImg = (ImageView) findViewById(R.id.back_img);
        titleText = (TextView)findViewById(R.id.title);
        rightBtn1 = (RelativeLayout)findViewById(R.id.right_btn1);
        rightBtn2 = (RelativeLayout)findViewById(R.id.right_btn2);
        rightBtn3 = (RelativeLayout)findViewById(R.id.right_btn3);
        rightBtn3Text = (TextView)findViewById(R.id.right_text);
    }

    /**
     * 设置监听
     */
    public void initListener() {

    }

    private CustomDialog mDialogWaiting;
    public Dialog showWaitingDialog(String tip, boolean isShowProgress) {
        // Any earlier dialog is dismissed first, so at most one is tracked; a null or empty tip
        // hides the text view.
        hideWaitingDialog();
        View view = View.inflate(this, R.layout.dialog_waiting, null);
        if (!TextUtils.isEmpty(tip)) {
            view.findViewById(R.id.tvTip).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tvTip)).setText(tip);
        } else {
            view.findViewById(R.id.tvTip).setVisibility(View.GONE);
        }
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        if (isShowProgress) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
        mDialogWaiting = new CustomDialog(this, view, R.style.MyDialog);
        mDialogWaiting.show();
        // Back presses cannot close it; it goes away through hideWaitingDialog, onDestroy or the
        // returned Dialog.
        mDialogWaiting.setCancelable(false);
        return mDialogWaiting;
    }

    public void hideWaitingDialog() {
        if (mDialogWaiting != null) {
            mDialogWaiting.dismiss();
            // Cleared so a repeated call does nothing.
            mDialogWaiting = null;
        }
    }

    /**
     * 初始化数据
     */
    public void initData() {

    }

    private UserInfo myUserInfo = null;


    /**
     * 页面跳转
     * @param intent
     */
    public void jumpToActivity(Intent intent) {
        startActivity(intent);
    }
    /**
     * 页面跳转
     * @param cls
     */
    public void jumpToActivity(Class cls) {
        Intent intent = new Intent(BaseActivity.this,cls);
        startActivity(intent);
    }

    /**
     * 页面跳转 会清除之前存在的Task
     * @param cls
     */
    public void jumpToActivityAndClearTask(Class cls) {
        Intent intent = new Intent(BaseActivity.this,cls);
        // NEW_TASK together with CLEAR_TASK empties the existing task before starting cls, so Back
        // cannot return to earlier screens; finish() also ends this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * 页面跳转
     * @param cls
     */
    public void jumpToActivityAndClearTop(Class cls) {
        Intent intent = new Intent(BaseActivity.this,cls);
        // If cls is already in the back stack, the activities above it are removed and it is
        // brought to the front.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

}
