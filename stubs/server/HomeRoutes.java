/*
 * Part of the app's backend stand-in (see Backend): home, hot items, service page URLs, e-tunnel,
 * web-pay and the update info.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.util.UUID;

class HomeRoutes {

    static void register(Backend b) {
        // data: vCode, vName, force ("0": not forced), notes, url (relative ones are on this server)
        b.route("/v2/upversion", req -> {
            JsonObject update = b.data.getAsJsonObject("update").deepCopy();
            String url = Backend.str(update, "url");
            if (!url.contains("://")) {
                update.addProperty("url", b.url() + url);
            }
            return Backend.ok(update);
        });
        // sections icon, banner, hots (with the articles), basicdata; answered as {success, message, data}
        b.route("/v2/app/home", req -> {
            JsonObject home = new JsonObject();
            home.addProperty("success", "true");
            home.addProperty("message", "成功");
            home.add("data", b.data.get("home"));
            return home;
        });
        b.route("/v2/content/feed/show", req -> {
            JsonObject hot = hot(b, Backend.str(req, "feedId"));
            if (hot == null) {
                return Backend.fail(404, "文章不存在");
            }
            JsonObject article = new JsonObject();
            article.add("title", hot.get("title"));
            article.add("content", hot.get("content"));
            return Backend.ok(article);
        });
        // the bank's payment page for a company code and the user's number
        b.route("v2/ceblink/ceblink/url", req -> {
            if (b.userOf(req) == null) {
                return loggedOut();
            }
            if (Backend.str(req, "companyId").isEmpty() || Backend.str(req, "userNo").isEmpty()) {
                return Backend.fail(400, "缴费单位和用户号不能为空");
            }
            return Backend.ok(page(b, "ceblink") + "?companyId=" + enc(Backend.str(req, "companyId"))
                    + "&userNo=" + enc(Backend.str(req, "userNo")));
        });
        // a third app's page, signed in with a token issued for it
        b.route("/v2/user/account/authorize", req -> {
            Backend.Account a = b.userOf(req);
            if (a == null) {
                return loggedOut();
            }
            JsonElement app = b.data.getAsJsonObject("thirdApps").get(Backend.str(req, "thirdAppId"));
            if (app == null) {
                return Backend.fail(404, "没有这个第三方应用");
            }
            JsonObject value = new JsonObject();
            value.addProperty("value", b.url() + app.getAsString() + "?token=" + token());
            return Backend.ok(value);
        });
        b.route("v2/jlcf/jlcf/url", req -> {
            Backend.Account a = b.userOf(req);
            if (a == null) {
                return loggedOut();
            }
            JsonObject link = new JsonObject();
            link.addProperty("success", true);
            link.addProperty("message", page(b, "jlcf") + "?phone=" + enc(a.phone) + "&token=" + token());
            return Backend.ok(link);
        });
        // the e-tunnel's own server: {username, accessToken, force} -> {status, data: page URL}
        b.route("v1/epass/epass/url", req -> {
            Backend.Account a = b.userOf(req);
            if (a == null || !a.phone.equals(Backend.str(req, "username"))) {
                return loggedOut();
            }
            return Backend.ok(page(b, "epass") + "?ticket=" + token());
        });
    }

    /** The hot item with this feedId in the home data, or null. */
    static JsonObject hot(Backend b, String feedId) {
        for (JsonElement section : b.data.getAsJsonArray("home")) {
            if ("hots".equals(Backend.str(section.getAsJsonObject(), "type"))) {
                JsonArray page = section.getAsJsonObject().getAsJsonArray("data");
                for (JsonElement item : page.get(0).getAsJsonObject().getAsJsonArray("data")) {
                    if (feedId.equals(Backend.str(item.getAsJsonObject(), "feedId"))) {
                        return item.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private static String page(Backend b, String name) {
        return b.url() + b.data.getAsJsonObject("pages").get(name).getAsString();
    }

    private static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    private static JsonObject loggedOut() {
        return Backend.fail(401, "登录已失效，请重新登录");
    }
}
