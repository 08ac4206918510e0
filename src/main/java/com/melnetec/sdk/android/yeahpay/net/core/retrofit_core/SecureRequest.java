/*
 * Sends a prepared Retrofit call and hands its response text, decrypted where needed, to a
 * ResultCallback. send joins the fields into a key=value string with the app credentials. When
 * encryption is on, it AES-encrypts that string under a key derived from the current timestamp,
 * RSA-encrypts the derived password into the tm field and rewrites the field map. The timestamp is
 * kept so the response can be decrypted under the same derived key. Only TYPE_JAVA has an
 * encryption path, and create stores the Context in a static field shared by every instance.
 */
package com.melnetec.sdk.android.yeahpay.net.core.retrofit_core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.melnetec.sdk.android.yeahpay.config.AppConfig;
import com.melnetec.sdk.android.yeahpay.net.core.retrofit_core.security.AesCipher;
import com.melnetec.sdk.android.yeahpay.net.core.retrofit_core.security.RsaUtil;
import com.melnetec.sdk.android.yeahpay.util.BankUtils;
import com.melnetec.sdk.android.yeahpay.util.Logger;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 安全网络请求类
 */
public class SecureRequest<T> {
    private static final String logTag = "b";
    private NetType netType;
    private static Context context;

    /**
     * Each call overwrites the shared static context, so every instance's send uses the most
     * recent caller's Context for the bundleId lookup.
     */
    public static SecureRequest create(NetType type, Context ctx) {
        context = ctx;
        SecureRequest request = new SecureRequest();
        request.netType = type;
        return request;
    }

    /**
     * 解密返回的数据
     */
    private String decrypt(String tm, String responseData) {
        // For any type other than TYPE_JAVA no case matches, and the empty string is returned.
        String jsonResponse = "";
        switch (netType) {
            case TYPE_JAVA:
                AesCipher aesCipher = new AesCipher();
                // init(tm) derives again the same AES key that encryptData produced from this
                // timestamp, so decryption mirrors the request's encryption.
                aesCipher.init(tm);
                jsonResponse = aesCipher.decryptBase64(responseData);
                break;
        }
        return jsonResponse;
    }

    /**
     * 加密mapField
     *
     * @param jsonRequest 被加密数据
     * @return 0 tm 时间戳
     * 1  key  秘钥
     * 2  data 密文
     */
    private String[] encryptData(String jsonRequest) {
        String[] encryptDatas = new String[3];
        switch (netType) {
            case TYPE_JAVA:
                AesCipher aesCipher = new AesCipher(); // AES 对象

                String tm = System.currentTimeMillis() + "";
                aesCipher.init(tm);
                String key = aesCipher.getPassword();// 查看生成的 key

                encryptDatas[0] = tm;
                encryptDatas[1] = key;
                encryptDatas[2] = aesCipher.encryptToBase64(jsonRequest.getBytes());
                break;
        }
        return encryptDatas;
    }

    public void send(final Map<String, String> fieldMap, Call<String> call, final ResultCallback callback, final boolean needEncrypt, Map<String, String> rePostData) {
        // Builds a query-style string in the map's iteration order, e.g. {a=1,b=2} becomes
        // "a=1&b=2". It then appends appId, appSecret and bundleId, with bundleId empty when the
        // package name is empty.
        StringBuffer stringBuffer = new StringBuffer();
        int index = 0;
        for (Map.Entry<String, String> entry : fieldMap.entrySet()) {
            if (index > 0) {
                stringBuffer.append("&");
            }
            stringBuffer.append(entry.getKey()).append("=").append(entry.getValue());
            index++;
        }
        stringBuffer.append("&appId=" + AppConfig.appId);
        stringBuffer.append("&appSecret=" + AppConfig.appSecret);
        stringBuffer.append("&bundleId=" + (TextUtils.isEmpty(BankUtils.getPackageName(context)) ? "" : BankUtils.getPackageName(context)));

        String jsonRequest = stringBuffer.toString();

        String tmParam = "";
        String key = "";
        if (needEncrypt) {
            //加密获取到 mapField 需要传递的 tm 参数
            String[] res = encryptData(jsonRequest);
            // encryptData always returns three slots, so this check passes; for TYPE_PHP the
            // switch below does nothing and key stays empty.
            if (res.length > 1) {
                switch (netType) {
                    case TYPE_JAVA:
                        // key holds the timestamp, not the AES password; the timestamp is what
                        // decrypt later needs to derive the key again.
                        key = res[0];
                        jsonRequest = res[2];
                        //加密 password
                        try {
                            byte[] key_rsas = RsaUtil.encrypt(res[1].getBytes(), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDUhkCq7HVNkZJHBruNjI2ApbOCQORJjPVAYRt3TrsW3SWGKM3/r4F82oN9lANwK35ZDzb1OqWeMHxFrhaFYSDBOOMl1McLwXNNeg4C3l82GK54FcbEPVykRM4/fv5viGmQsEFwOZlFuO6SO0j9E2PS6n80 jmKjTlkSWSyA/fpy9wIDAQAB");
                            // If RSA encryption throws, tmParam stays empty and the request is
                            // still sent.
                            tmParam = new String(Base64.encode(key_rsas, Base64.NO_PADDING));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
            // The caller's map is cleared and refilled in place with tm, data and clientType, then
            // any rePostData entries, which overwrite keys of the same name.
            fieldMap.clear();
            fieldMap.put("tm", tmParam);
            fieldMap.put("data", jsonRequest);
            fieldMap.put("clientType", "SDK");

            //添加额外的mapData
            if (rePostData != null) {
                for (Map.Entry<String, String> entry : rePostData.entrySet()) {
                    fieldMap.put(entry.getKey(), entry.getValue());
                }
            }
            Logger.logVerbose(logTag, "tm:" + tmParam);
            Logger.logVerbose(logTag, "加密后data:" + jsonRequest);
        }
        Logger.logVerbose(logTag, "fieldMap:" + fieldMap.toString());

        // 请求返回
        final String decryptKey = key;
        // Each outcome ends in one onResult call with a string; failures use a JSON body with
        // resCode 01.
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callback.onResult("{\"resMessage\":\"网络错误\",\"resCode\":\"01\"}");
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Logger.logVerbose(logTag, "response.code()：" + response.code());
                String object;
                if (response.code() != 200) {
                    // Any non-200 status, e.g. 500, yields resMessage 网络错误500.
                    object = "{\"resMessage\":\"网络错误" + response.code() + "\",\"resCode\":\"01\"}";
                } else {
                    object = response.body();
                    Logger.logVerbose(logTag, "返回的原始数据：" + object);
                    // Decryption is skipped when no timestamp key was set, as with TYPE_PHP or a
                    // request sent without encryption.
                    if (needEncrypt && !TextUtils.isEmpty(decryptKey)) {
                        object = decrypt(decryptKey, object);
                    }
                    Logger.logVerbose(logTag, "解密后数据：\n");
                    Logger.logVerbose(logTag, object);
                    // A null or empty body, or an empty decryption result, is replaced by the
                    // generic error JSON.
                    if (TextUtils.isEmpty(object)) {
                        object = "{\"resMessage\":\"网络错误\",\"resCode\":\"01\"}";
                    }
                }
                callback.onResult(object);
            }
        });
    }
}
