/*
 * Acts as the app's launch screen: it asks for storage and camera permission, then sends the user
 * on. On API 23 and up, a granted request either starts a two-second timer or calls toEtunnel.
 * Which of the two runs depends on isEtunnel, which must be set just before each requestPermission
 * call. On older versions the timer starts at once, and when it finishes it opens MainActivity and
 * closes this screen. The skip button cancels the timer and takes the toEtunnel route, which opens
 * the web view for a logged-in user or the login screen otherwise.
 */
package com.lorvoza.app.payment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvoza.app.payment.bean.UserInfo;
import com.lorvoza.app.payment.module.home.e_tunnel.EtunnelWebview;
import com.lorvoza.app.payment.module.login.LoginPasswordActivity;
import com.lorvoza.app.payment.utils.SpOpe;
import com.lorvoza.app.payment.utils.permission.DefaultRationale;
import com.lorvoza.app.payment.utils.permission.MyPermissionSetting;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;

import java.util.List;

public class GuideActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback{

    /**
     * Requested together in one request, so the grant callback only fires once every entry in this
     * array is granted.
     */
    protected String[] needPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private MyPermissionSetting mSetting;
    private Rationale mRationale;
    private CountDownTimer mCountDownTimer;
    private Context mContext;
    /**
     * Chooses what the grant callback does: false starts the timer toward MainActivity, true goes
     * to toEtunnel.
     */
    private boolean isEtunnel = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        mRationale = new DefaultRationale();
        mSetting = new MyPermissionSetting(this);
        ButterKnife.bind(this);
        mContext = this;
        // Runs 2000 ms with 1000 ms ticks, but the ticks are ignored, so onFinish alone matters:
        // about two seconds after start it launches MainActivity and finishes this activity.
        mCountDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                MainActivity.stat(mContext);
                GuideActivity.this.finish();
            }
        };

        // Runtime permissions exist only from API 23; below that they are granted at install, so
        // the timer can start straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isEtunnel = false;
            requestPermission(needPermissions);
        } else {
            mCountDownTimer.start();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs each time the stopped activity comes back to the front, for example after the
        // settings screen opened by showSetting. It asks again using whatever isEtunnel holds at
        // that moment.
        requestPermission(needPermissions);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call so the analytics agent can measure this screen's session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @OnClick(R.id.tv_skip)
    public void onViewClicked() {
        // Cancelling stops the timer's onFinish from also opening MainActivity while the skip
        // route runs. Nulling it lets onDestroy skip a second cancel.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isEtunnel = true;
            requestPermission(needPermissions);
        } else {
            toEtunnel();
        }
    }

    /**
     * The rationale object is shown when the system asks for an explanation. onGranted dispatches
     * on isEtunnel, and onDenied always shows a short toast before deciding between the settings
     * dialog and closing.
     */
    private void requestPermission(String... permissions) {
        AndPermission.with(this)
                .permission(permissions)
                .rationale(mRationale)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (isEtunnel) {
                            toEtunnel();
                        } else {
                            mCountDownTimer.start();
                        }
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        Toast.makeText(GuideActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
                        // True when the user has chosen not to be asked again. The system will no
                        // longer show its dialog, so the user is sent to settings instead. Any
                        // other denial closes the screen.
                        if (AndPermission.hasAlwaysDeniedPermission(GuideActivity.this, permissions)) {
                            // show custom setting dialog
                            mSetting.showSetting(permissions);
                        } else {
                            finish();
                        }
                    }
                })
                .start();
    }

    public void toEtunnel() {
        // Reads the "user" entry with a fresh UserInfo as the default. Both branches tag the next
        // screen with from=guide and finish this one, so back does not return here.
        UserInfo userInfo = SpOpe.querySp("user", new UserInfo());
        if (userInfo != null && userInfo.isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "guide");
            EtunnelWebview.start(mContext, bundle);
            finish();
        } else {
            Intent intent = new Intent(GuideActivity.this, LoginPasswordActivity.class);
            intent.putExtra("from", "guide");
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops a running timer so its onFinish cannot start MainActivity after this screen is
        // gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }

    }
}
