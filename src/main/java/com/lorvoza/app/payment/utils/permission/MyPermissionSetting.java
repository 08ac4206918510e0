/*
 * Tells the user which permissions were permanently refused and offers to open the system settings
 * page. The dialog can't be dismissed without a button, so either settings open or the request is
 * cancelled.
 */
package com.lorvoza.app.payment.utils.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.lorvoza.app.payment.R;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.SettingService;

import java.util.List;

/**
 * 权限被永久拒绝时提示用户去设置页开启；取消则关闭当前页面
 */
public final class MyPermissionSetting {

    private final Context mContext;

    public MyPermissionSetting(Context context) {
        this.mContext = context;
    }

    public void showSetting(final List<String> permissions) {
        // Each permission is turned into a readable name on its own line, and these lines fill the
        // message resource.
        String message = mContext.getString(R.string.message_permission_always_failed,
                TextUtils.join("\n", Permission.transformText(mContext, permissions)));

        final SettingService settingService = AndPermission.permissionSetting(mContext);
        new AlertDialog.Builder(mContext).setCancelable(false).setTitle(R.string.title_dialog).setMessage(message)
                .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        settingService.execute();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel first tells the permission library that the settings step is
                        // dropped, then closes the page when the context is an activity. With any
                        // other context, only the cancel happens.
                        settingService.cancel();
                        if (mContext instanceof Activity) {
                            ((Activity) mContext).finish();
                        }
                    }
                }).show();
    }
}
