package com.lorvoza.app.payment.config;

import android.text.TextUtils;

import com.lorvoza.app.payment.bean.UserInfo;
import com.lorvoza.app.payment.utils.SpOpe;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AddQueryParameterInterceptor implements Interceptor {

    /**
     * Starts from the static value when constructed. A logged-in user's token replaces it, and
     * the static value comes back once no user is logged in.
     */
    private String AccessToken = AppConstants.AccessToken;

    /**
     * @param chain chain
     * @return Response
     * @throws IOException IOException
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        // The stored user is read again on every request.
        UserInfo userInfo = SpOpe.querySp("user", new UserInfo());
        // A logged-in user with a non-empty token sends that token; otherwise the static value.
        if (userInfo != null && userInfo.isLogin() && !TextUtils.isEmpty(userInfo.getAccessToken())) {
            AccessToken = userInfo.getAccessToken();
        } else {
            AccessToken = AppConstants.AccessToken;
        }
        Request originalRequest = chain.request();
        // These go in the URL query, not in headers. addQueryParameter appends, so an AccessToken
        // already in the URL is sent twice.
        HttpUrl modifiedUrl = originalRequest.url().newBuilder()
                .addQueryParameter("AccessToken", AccessToken)
                .addQueryParameter("Accept", AppConstants.Accept)
                .addQueryParameter("Content-Type", AppConstants.ContentType)
                .build();
        Request request = originalRequest.newBuilder()
                .url(modifiedUrl)
                .build();
        return chain.proceed(request);
    }
}
