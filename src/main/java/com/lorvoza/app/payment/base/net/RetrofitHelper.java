/*
 * Holds one lazily built Retrofit service proxy. The first getInstance call runs the private
 * constructor, which binds the server base address, Gson conversion, the RxJava 2 call adapter and
 * the OkHttp client from RetrofitUtils. Later calls reuse that same instance and proxy.
 */
package com.lorvoza.app.payment.base.net;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {

    private RetrofitService retrofitService;

    private static RetrofitHelper retrofitHelper;

    public static RetrofitHelper getInstance(){
        if (retrofitHelper == null){
            retrofitHelper = new RetrofitHelper();
        }
        return retrofitHelper;
    }

    private RetrofitHelper() {
        retrofitService = new Retrofit.Builder()
                .baseUrl(ServiceAPI.SERVER_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(RetrofitUtils.getOkHttpClient())
                .build().create(RetrofitService.class);
    }

    public RetrofitService getRetrofitService() {
        return retrofitService;
    }
}
