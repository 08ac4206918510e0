/*
 * Settings screen with cache clearing, a version notice, a link to account security and logout.
 * The phone number received as an extra is only passed on to SafeManagerActivity. Cache clearing
 * runs on a background thread and reports back through the handler, which shows a toast when it
 * receives message 0. Logout goes through a confirmation dialog before any user state is touched.
 */
package com.lorvoza.app.payment.module.personal.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.BasePresenter;
import com.lorvoza.app.payment.bean.DataRefreshEvent;
import com.lorvoza.app.payment.bean.UserInfo;
import com.lorvoza.app.payment.module.login.LoginPasswordActivity;
import com.lorvoza.app.payment.utils.CacheDataManager;
import com.lorvoza.app.payment.utils.SpOpe;
import com.lorvoza.app.payment.utils.ToastUtils;
import com.lorvoza.app.payment.widget.SelfDialog;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity implements  View.OnClickListener {

    @BindView(R.id.text_exit) TextView exit;
    @BindView(R.id.tv_version) TextView mTvVersion;

    private String phone;

    /**
     * Built with no Looper argument while the activity is created, so handleMessage runs on that
     * same UI thread and may show a toast. Only message 0 is acted on.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0){
                ToastUtils.show(SettingActivity.this, "清理完成", 1000);
            }
        }
    };
    @Override
    public void init() {
        super.init();
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        initStatusBar();
    }

    @Override
    public void initView() {
        super.initView();
        titleText.setText("设置");
    }

    @Override
    public void initListener() {
        super.initListener();
        exit.setOnClickListener(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_setting;
    }


    @OnClick({R.id.back,R.id.setting_item_clear,R.id.setting_item_update,R.id.setting_item_safe,R.id.text_exit})
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.setting_item_clear:
                // Runs on a new thread because the runnable sleeps three seconds and would
                // otherwise block the UI.
                new Thread(new clearCache()).start();
                break;
            case R.id.setting_item_safe:
                intent = new Intent(this,SafeManagerActivity.class);
                intent.putExtra("phone",phone);
                jumpToActivity(intent);
                break;
            case R.id.setting_item_update:
                // No update check is made, so this item always shows the same toast.
                ToastUtils.show(this, "已经是最新版本", 1000);
                break;
            case R.id.text_exit:
                final SelfDialog selfDialog = new SelfDialog(this, "提 示", "确定退出吗？", 2);
                selfDialog.show();
                // Confirming clears the in-memory userId and accessToken, removes the stored user
                // and posts a DataRefreshEvent tagged "exit" on the default EventBus. It then
                // opens the login screen with from=exit and closes both the dialog and this
                // screen.
                selfDialog.setYesOnclickListener("确定", () -> {
                    userId = "";
                    accessToken = "";
                    SpOpe.removeFromSp("user",new UserInfo());
                    EventBus.getDefault().post(new DataRefreshEvent(0,0,"退出登录-清空用户信息","exit"));
                    Intent loginIntent = new Intent(SettingActivity.this, LoginPasswordActivity.class);
                    loginIntent.putExtra("from","exit");
                    startActivity(loginIntent);

                    selfDialog.dismiss();
                    finish();
                });
                selfDialog.setNoOnclickListener("取消", () -> {
                    selfDialog.dismiss();
                });
                break;
        }
    }

    /**
     * Runs on a worker thread, so it must not touch views directly; it signals the handler
     * instead.
     */
    class clearCache implements Runnable{
        @Override
        public void run() {
            try {
                CacheDataManager.clearAllCache(SettingActivity.this);
                // Waits three seconds before re-reading the size. The toast is sent only when the
                // size text starts with "0", so a non-zero remainder ends silently.
                Thread.sleep(3000);
                if(CacheDataManager.getTotalCacheSize(SettingActivity.this).startsWith("0")){
                    handler.sendEmptyMessage(0);
                }
            } catch (Exception e) {
                // Any failure, including an interrupted sleep, is only logged and no toast
                // appears.
                Log.e("error", e.getMessage());
            }
        }
    }
}
