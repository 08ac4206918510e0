/*
 * Builds and caches one Retrofit client for the SDK's HTTP calls. getInstance lazily creates a
 * single shared manager, and getRetrofit builds Retrofit once with the JSON converter and an
 * OkHttp client from createOkHttpClient. That client's interceptor logs each request URL before
 * passing the request on.
 */
package com.melnetec.sdk.android.yeahpay.net.core.retrofit_core;

import com.melnetec.sdk.android.yeahpay.net.core.retrofit_core.retrofit_tools.JsonConverterFactory;
import com.melnetec.sdk.android.yeahpay.net.core.retrofit_core.retrofit_tools.ParamLogInterceptor;
import com.melnetec.sdk.android.yeahpay.util.Logger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;

public class HttpClientManager {
    private static final String logTag = "f";
    Retrofit retrofit = null;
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
    public Retrofit getRetrofit(String host) {
        // Only the first call builds Retrofit; later calls return that same instance, and their
        // host argument is not used.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(host)
                    .addConverterFactory(JsonConverterFactory.create())
                    .client(createOkHttpClient())
                    .build();
        }
        return retrofit;
    }

    /**
     * 创建OKHttpClient
     */
    public OkHttpClient createOkHttpClient() {
        ParamLogInterceptor paramLogInterceptor = new ParamLogInterceptor();
        // Both the connect and the read timeout are 40 seconds (40000 ms), and OkHttp retries
        // after connection failures.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(40000L, TimeUnit.MILLISECONDS)
                .readTimeout(40000L, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Rebuilds the request unchanged so that its URL can be logged, then hands it on
                // down the chain.
                Request request = chain.request().newBuilder().build();
                Logger.logVerbose(logTag, "url-->" + request.url());
                return chain.proceed(request);
            }
        });
        return builder.build();
    }
}
