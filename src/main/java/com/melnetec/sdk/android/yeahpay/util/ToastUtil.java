/*
 * Shows a message in a custom layout through one Toast held in a static field. Each new message
 * replaces the view on that same Toast rather than creating another.
 */
package com.melnetec.sdk.android.yeahpay.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtil {
    private static Toast toast;
    public static void showToast(Context context, String msg){
        // Null or empty messages are dropped before any view is inflated.
        if(TextUtils.isEmpty(msg)) return;
        if(toast == null){
            // The Toast is created with the first context passed and kept from then on; later
            // calls only swap in a freshly inflated view.
            toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        }
        View toastLayout = LayoutInflater.from(context).inflate(ResourceUtil.getLayoutId(context, "yp_toast_layout"), null);
        TextView tv = (TextView) toastLayout.findViewById(ResourceUtil.getViewId(context, "toast_msg"));
        tv.setText(msg);
        toast.setView(toastLayout);
        toast.show();
    }
}
