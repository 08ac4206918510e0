/*
 * Static helpers that send HTTP requests through the OkHttpUtils request builders and pass the
 * response to the callback the caller supplies.
 */
package com.lorvoza.app.payment.base.net;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.MediaType;

public class OkhttpUtilsses {


    //网络请求-json数据
    public static void SetOkhttpPostString( String url,String content,StringCallback stringCallback) {
        // Sends content unchanged as a body labeled application/json, so the caller must have
        // serialized it already.
        OkHttpUtils
                .postString()
                .url(url)
                .mediaType(MediaType.parse("application/json"))
                .content(content)
                .build()
                .execute(stringCallback);
    }

    //网络请求-Post
    public static void SetOkhttpPost( String url,Map<String, String> stringMap,StringCallback stringCallback) {
        // The map entries are sent as POST form parameters.
        OkHttpUtils.post()
                .url(url)
                .params(stringMap)
                .build()
                .execute(stringCallback);
    }

    //网络请求-Get
    public static void SetOkhttpGet( String url,Map<String, String> stringMap,Callback callback) {
        // The map entries become query parameters, and a plain Callback lets the caller pick how
        // the response is parsed.
        OkHttpUtils.get()
                .url(url)
                .params(stringMap)
                .build()
                .execute(callback);
    }

}
