/*
 * Network interceptor that writes each form field to the verbose log, then sends the request on.
 */
package com.melnetec.sdk.android.yeahpay.net.core.retrofit_core.retrofit_tools;

import com.melnetec.sdk.android.yeahpay.util.Logger;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs a request's form fields (verbose log).
 */
public class ParamLogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Non-form bodies, and requests without a body, pass through unlogged.
        if (request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            for (int i = 0; i < body.size(); i++) {
                Logger.logVerbose("ParamLogInterceptor", body.name(i) + "=" + body.value(i));
            }
        }
        // The request goes on unchanged; logging never alters what is sent.
        return chain.proceed(request);
    }
}
