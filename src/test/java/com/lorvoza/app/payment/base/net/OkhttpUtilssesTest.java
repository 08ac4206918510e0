package com.lorvoza.app.payment.base.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The JSON post that the e-tunnel page makes: the reply body, or the failure, on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class OkhttpUtilssesTest {

    @Test
    public void postStringAnswersOnTheMainThread() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ok") ? 200 : 500, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            List<String> results = new ArrayList<>();
            StringCallback callback = new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    results.add(onMainThread() + " error");
                }

                @Override
                public void onResponse(String response, int id) {
                    results.add(onMainThread() + " " + response);
                }
            };
            OkhttpUtilsses.SetOkhttpPostString(base + "/ok", "{\"userId\":\"7\"}", callback);
            waitFor(results, 1);
            OkhttpUtilsses.SetOkhttpPostString(base + "/missing", "{}", callback);
            waitFor(results, 2);
            assertEquals(List.of("true {\"userId\":\"7\"}", "true error"), results);
        } finally {
            server.stop(0);
        }
    }

    private static boolean onMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private static void waitFor(List<String> results, int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (results.size() < count && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
