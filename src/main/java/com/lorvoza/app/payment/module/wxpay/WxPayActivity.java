/*
 * Activity that creates a WeChat API handle in onCreate and compares the installed WeChat's
 * supported API level with Build.PAY_SUPPORTED_SDK_INT. If the level is lower, it shows a toast
 * and returns. Otherwise it shows an order-fetching toast, then logs and shows a server request
 * error message. Any exception in that last step is logged and shown as a toast instead.
 */
package com.lorvoza.app.payment.module.wxpay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

@NBSInstrumented
public class WxPayActivity extends Activity{
    private Context context;
    private IWXAPI api;

    public WxPayActivity() { }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

        // minimum WeChat SDK level that supports payment
        boolean isPaySupported = api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
        // Returning from onCreate without finish() leaves the activity open, with only the toast
        // to show what happened.
        if (!isPaySupported) {
            Toast.makeText(context, "没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(context, "获取订单中...", Toast.LENGTH_SHORT).show();

        try {
            Log.d("PAY_GET", "服务器请求错误");
            Toast.makeText(context, "服务器请求错误", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("PAY_GET", "异常：" + e.getMessage());
            Toast.makeText(context, "异常：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

	}

}
