package com.melnetec.sdk.android.yeahpay.net.core;

import com.melnetec.sdk.android.yeahpay.net.call.NetCall;
import com.melnetec.sdk.android.yeahpay.net.core.retrofit_core.HttpClientManager;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The wallet server's calls. Each is a form post of the very map it is given, read when the call
 * is sent, so SecureRequest can replace its fields first. The server is the setting wallet.url
 * (default: nothing reachable).
 */
public class NetClient {

    public static final String HOST = System.getProperty("wallet.url", "http://wallet.invalid/");
    private static NetClient instance;
    private final Api api;

    interface Api {
        @FormUrlEncoded
        @POST("pay")
        Call<String> pay(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("cashier")
        Call<String> cashier(@FieldMap Map<String, String> params);
    }

    private NetClient() {
        api = HttpClientManager.getInstance().getRetrofit(HOST).create(Api.class);
    }

    public static synchronized NetClient getInstance() {
        if (instance == null) {
            instance = new NetClient();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public NetCall<String> pay(HashMap params) {
        return new NetCall<>(api.pay(params));
    }

    @SuppressWarnings("unchecked")
    public NetCall<String> cashier(HashMap params) {
        return new NetCall<>(api.cashier(params));
    }
}
