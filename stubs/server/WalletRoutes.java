/*
 * Part of the app's backend stand-in (see Backend): the wallet sign-up data the app's server hands
 * the wallet SDK (/v2/yeahpay/fornt/sign). Also the stand-in for the wallet SDK's own server, a
 * billing service, not the real one: a separate loopback server that refuses every call (HTTP 403),
 * which the SDK turns into its network-error reply. The setting wallet.url points the SDK at it.
 */
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

public class WalletRoutes {

    /** The app's merchant number at the wallet. */
    static final String MERCHANT_ID = "100000000000001";
    /** The key the app's server signs with, shared with the wallet (made at start). */
    private static final String SIGN_KEY = new BigInteger(128, new SecureRandom()).toString(16);

    static void register(Backend b) {
        b.route("/v2/yeahpay/fornt/sign", request -> {
            Backend.Account a = b.userOf(request);
            if (a == null) {
                return Backend.fail(401, "登录已失效，请重新登录");
            }
            JsonObject data = new JsonObject();
            data.addProperty("merchantId", MERCHANT_ID);
            data.addProperty("userId", a.userId);
            data.addProperty("sign", md5("merchantId=" + MERCHANT_ID + "&refUserId=" + a.userId + "&key=" + SIGN_KEY));
            return Backend.ok(data);
        });
    }

    /** Starts the wallet's server stand-in on loopback and a free port; returns its URL. */
    public static String startWalletServer() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            System.out.println("wallet server: refused " + ex.getRequestURI().getPath());
            ex.sendResponseHeaders(403, -1);
            ex.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }
}
