package com.melnetec.sdk.android.yeahpay.net.core.retrofit_core;

import com.melnetec.sdk.android.yeahpay.net.a.m;
import com.melnetec.sdk.android.yeahpay.net.core.retrofit_core.retrofit_tools.JsonConverterFactory;
import com.melnetec.sdk.android.yeahpay.net.core.retrofit_core.retrofit_tools.ParamLogInterceptor;
import com.melnetec.sdk.android.yeahpay.net.okhttp3.Interceptor;
import com.melnetec.sdk.android.yeahpay.net.okhttp3.OkHttpClient;
import com.melnetec.sdk.android.yeahpay.net.okhttp3.Request;
import com.melnetec.sdk.android.yeahpay.net.okhttp3.Response;
import com.melnetec.sdk.android.yeahpay.util.Logger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class HttpClientManager {
    private static final String logTag = "f";
    m retrofit = null;
    public static HttpClientManager instance;

    public static HttpClientManager getInstance() {
        if (instance == null) {
            instance = new HttpClientManager();
        }
        return instance;
    }


    /**
     * 获取Retrofit实例
     */
    public m getRetrofit(String host) {
        if (retrofit == null) {
            retrofit = new m.a()
                    .a(host)
                    .a(JsonConverterFactory.create())
                    .a(createOkHttpClient())
                    .a();
        }
        return retrofit;
    }

    /**
     * 创建OKHttpClient
     */
    public OkHttpClient createOkHttpClient() {
        ParamLogInterceptor paramLogInterceptor = new ParamLogInterceptor();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .a(40000L, TimeUnit.MILLISECONDS)
                .b(40000L, TimeUnit.MILLISECONDS)
                .a(true);
        builder.a(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request().newBuilder().build();
                Logger.logVerbose(logTag, "url-->" + request.a());
                return chain.proceed(request);
            }
        });
        return builder.build();
    }
}
