package com.lorvoza.app.payment.base.net;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvoza.app.payment.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ServiceAPITest {

    private static final String BACKEND_URL = TestSupport.BACKEND.url();

    /** The app's server URL is the backend stand-in's, which answers the update check. */
    @Test
    public void serverUrlReachesBackendUpdateInfo() throws Exception {
        assertEquals(BACKEND_URL, ServiceAPI.SERVER_URL);
        Request request = new Request.Builder()
                .url(HttpUrl.get(ServiceAPI.SERVER_URL).resolve(ServiceAPI.getUpversionUrl + "?AccessToken="))
                .post(RequestBody.create(MediaType.get(ServiceAPI.MEDIA_TYPE_JSON),
                        "{\"appId\":\"" + ServiceAPI.AppId + "\"}"))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(200, body.get("status").getAsInt());
            assertEquals(116, body.getAsJsonObject("data").get("vCode").getAsInt());
        }
    }
}
