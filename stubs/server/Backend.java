/*
 * Stand-in for the app's backend (the server behind ServiceAPI.SERVER_URL), not the real service:
 * a small HTTP server on loopback that keeps accounts, tokens and SMS codes in memory and reads
 * its content from data.json beside it. Each area registers its routes in its *Routes class.
 * Every reply is HTTP 200 with a JSON body; "status":200 in the body means success.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Backend {

    /** Answers one request: the JSON body, with the query parameters added under their names. */
    public interface Route {
        Object answer(JsonObject request) throws Exception;
    }

    /** A user of the app. password is the MD5 hex the app sends. */
    public static class Account {
        public String phone, password, userId, nick, avatar;
        public boolean faceFlag;
    }

    public static final Gson GSON = new Gson();

    /** data.json: content for home, living, tickets and the update info. */
    public final JsonObject data;
    public final Map<String, Account> accounts = new HashMap<>(); // by phone
    private final Map<String, String> tokens = new HashMap<>();   // token -> userId
    private final Map<String, String> codes = new HashMap<>();    // phone -> SMS code
    private final Map<String, Route> routes = new ConcurrentHashMap<>(); // routes may add routes
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    private Backend(JsonObject data) {
        this.data = data;
    }

    /** Starts on 127.0.0.1 and the given port (0: any free port). */
    public static Backend start(int port) throws IOException {
        Backend b = new Backend(readData());
        AccountRoutes.register(b);
        HomeRoutes.register(b);
        OrderRoutes.register(b);
        FaceRoutes.register(b);
        WalletRoutes.register(b);
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        b.server.createContext("/", b::handle);
        b.server.start();
        return b;
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Registers a route for any method; "/a/b", "a/b" and "a/b?x=1" are the same route. */
    public void route(String path, Route route) {
        routes.put(key(path), route);
    }

    private static String key(String path) {
        int q = path.indexOf('?');
        return (q < 0 ? path : path.substring(0, q)).trim().replaceAll("^/+", "");
    }

    private static JsonObject readData() throws IOException {
        File f = new File(System.getProperty("server.data", "stubs/server/data.json"));
        try (Reader r = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Object reply;
        try {
            JsonObject request = body(ex.getRequestBody());
            String query = ex.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] kv = pair.split("=", 2);
                String name = URLDecoder.decode(kv[0], "UTF-8");
                if (!request.has(name)) {
                    request.addProperty(name, kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            }
            Route route = routes.get(key(ex.getRequestURI().getPath()));
            synchronized (this) {
                reply = route == null ? fail(404, "没有这个接口") : route.answer(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = fail(500, "服务器错误");
        }
        boolean file = reply instanceof byte[]; // a route answering bytes serves a file (an image)
        byte[] out = file ? (byte[]) reply : GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", file ? "image/jpeg" : "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject body(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        String s = new String(bytes.toByteArray(), StandardCharsets.UTF_8).trim();
        JsonElement e = s.startsWith("{") ? JsonParser.parseString(s) : null;
        return e != null ? e.getAsJsonObject() : new JsonObject();
    }

    /** {status:200, message, data}. */
    public static JsonObject ok(Object data) {
        JsonObject o = fail(200, "成功");
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    /** {status, message}, for refusals. */
    public static JsonObject fail(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    /** A string field of the request, "" when absent. */
    public static String str(JsonObject request, String name) {
        JsonElement e = request.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public Account newAccount(String phone) {
        Account a = new Account();
        a.phone = phone;
        a.userId = String.valueOf(10000 + accounts.size() + 1);
        a.nick = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        a.avatar = "";
        accounts.put(phone, a);
        return a;
    }

    /** Issues a new token for the account. */
    public String login(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a.userId);
        return token;
    }

    /**
     * The user whose token the request carries (body accessToken, else the AccessToken query
     * parameter), if a userId in the request is that user's; null otherwise.
     */
    public Account userOf(JsonObject request) {
        String token = str(request, "accessToken");
        String userId = tokens.get(token.isEmpty() ? str(request, "AccessToken") : token);
        String asked = str(request, "userId");
        if (userId == null || !(asked.isEmpty() || asked.equals(userId))) {
            return null;
        }
        for (Account a : accounts.values()) {
            if (a.userId.equals(userId)) {
                return a;
            }
        }
        return null;
    }

    /** Sends a new code to the phone; the SMS gateway's stand-in prints it. */
    public String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("SMS " + phone + " " + code);
        return code;
    }

    /** True once for the last code sent to the phone. */
    public boolean checkCode(String phone, String code) {
        boolean right = code != null && code.equals(codes.get(phone));
        if (right) {
            codes.remove(phone);
        }
        return right;
    }
}
