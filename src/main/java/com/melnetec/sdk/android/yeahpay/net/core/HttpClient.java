/*
 * Singleton that adds the device fields to a request's map, hands that map and the prepared
 * Retrofit call to SecureRequest, and, when SecureRequest reports the reply text, parses it with
 * one shared Gson into the caller's bean class. It then switches to the main thread to choose
 * succeed or fail. The map is filled in place, so a call built from this same map carries the
 * added fields.
 */
package com.melnetec.sdk.android.yeahpay.net.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.melnetec.sdk.android.yeahpay.bean.BaseBean;
import com.melnetec.sdk.android.yeahpay.net.call.NetCall;
import com.melnetec.sdk.android.yeahpay.net.core.retrofit_core.NetType;
import com.melnetec.sdk.android.yeahpay.net.core.retrofit_core.ResponseCallback;
import com.melnetec.sdk.android.yeahpay.net.core.retrofit_core.ResultCallback;
import com.melnetec.sdk.android.yeahpay.net.core.retrofit_core.SecureRequest;
import com.melnetec.sdk.android.yeahpay.util.DeviceUtil;

import java.util.HashMap;

/**
 * Sends a wallet request with the device fields added, through SecureRequest, and hands the reply,
 * parsed into the given bean class, to the callback on the main thread: succeed when its resCode
 * is "00", fail otherwise ("01": network error).
 */
public class HttpClient {

    /**
     * Made lazily by getInstance, whose synchronized keeps two threads from each making one.
     */
    private static HttpClient instance;
    private final Gson gson = new Gson();
    /**
     * Bound to the main looper so that callbacks run on the UI thread, whatever thread
     * SecureRequest answers on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public void request(Context context, HashMap params, NetCall<String> call, final ResponseCallback callback,
                        RequestType type, final Class<?> beanClass) {
        // Must come before send, since the fields are written into params itself.
        DeviceUtil.fillRequestParams(context, params);
        // The flag is true for any non-null type, POST2 being RequestType's only constant.
        SecureRequest.create(NetType.TYPE_JAVA, context).send(params, call.getCall(), new ResultCallback() {
            @Override
            public void onResult(String object) {
                // beanClass must be BaseBean or a subclass for this cast to hold.
                final BaseBean bean = (BaseBean) gson.fromJson(object, beanClass);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The constant comes first, so a null resCode goes to fail instead of
                        // throwing.
                        if ("00".equals(bean.getResCode())) {
                            callback.succeed(bean);
                        } else {
                            callback.fail(bean);
                        }
                    }
                });
            }
        }, type == RequestType.POST2, null);
    }
}
