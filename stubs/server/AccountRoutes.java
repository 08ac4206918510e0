/*
 * Part of the app's backend stand-in (see Backend): login, SMS codes, password, phone, profile and
 * ID card. A code login of a phone with no account creates the account (the app has no other way
 * in); passwords are kept as MD5 hex of what the app sends; an uploaded avatar is served back under
 * its path with the image host's "@!0" suffix.
 */
package server;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

class AccountRoutes {

    static void register(Backend b) {
        Map<String, JsonObject> cards = new HashMap<>(); // userId -> {realName, idNo, success}

        b.route("v2/user/account/authcode/phone", r -> {
            String phone = Backend.str(r, "phone"), flag = Backend.str(r, "flag");
            if (phone.isEmpty()) {
                return Backend.fail(400, "手机号不能为空");
            }
            if (flag.equals("password") && !b.accounts.containsKey(phone)) {
                return Backend.fail(404, "该手机号未注册");
            }
            if (flag.equals("profile") && b.accounts.containsKey(phone)) {
                return Backend.fail(409, "该手机号已被绑定");
            }
            b.issueCode(phone);
            JsonObject data = new JsonObject();
            data.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
            return Backend.ok(data);
        });
        b.route("v2/user/account/login/account", r -> {
            Backend.Account a = b.accounts.get(Backend.str(r, "phone"));
            if (a == null || a.password == null || !a.password.equals(md5(Backend.str(r, "password")))) {
                return Backend.fail(401, "手机号或密码错误");
            }
            return login(b, a, r);
        });
        b.route("v2/user/account/login/phone", r -> {
            String phone = Backend.str(r, "phone");
            if (!b.checkCode(phone, Backend.str(r, "authcode"))) {
                return Backend.fail(400, "验证码错误");
            }
            Backend.Account a = b.accounts.get(phone);
            return login(b, a != null ? a : b.newAccount(phone), r);
        });
        b.route("v2/user/account/password/find", r -> {
            Backend.Account a = b.accounts.get(Backend.str(r, "phone"));
            if (a == null) {
                return Backend.fail(404, "该手机号未注册");
            }
            if (!b.checkCode(a.phone, Backend.str(r, "authcode"))) {
                return Backend.fail(400, "验证码错误");
            }
            a.password = md5(Backend.str(r, "newPassword"));
            return Backend.ok(null);
        });
        b.route("v2/user/account/password/newChange", r -> {
            Backend.Account a = b.userOf(r);
            if (a == null) {
                return loggedOut();
            }
            a.password = md5(Backend.str(r, "newPassword"));
            return Backend.ok(null);
        });
        b.route("v2/user/account/password/change", r -> {
            Backend.Account a = b.userOf(r);
            if (a == null) {
                return loggedOut();
            }
            if (a.password == null || !a.password.equals(md5(Backend.str(r, "oldPassword")))) {
                return Backend.fail(400, "原密码错误");
            }
            a.password = md5(Backend.str(r, "newPassword"));
            return Backend.ok(null);
        });
        b.route("v2/user/account/change/phone", r -> {
            Backend.Account a = b.userOf(r);
            String phone = Backend.str(r, "phone");
            if (a == null) {
                return loggedOut();
            }
            if (b.accounts.containsKey(phone)) {
                return Backend.fail(409, "该手机号已被绑定");
            }
            if (!b.checkCode(phone, Backend.str(r, "authcode"))) {
                return Backend.fail(400, "验证码错误");
            }
            b.accounts.remove(a.phone);
            a.phone = phone;
            b.accounts.put(phone, a);
            return Backend.ok(null);
        });
        b.route("v2/user/account/change/user", r -> {
            Backend.Account a = b.userOf(r);
            if (a == null) {
                return loggedOut();
            }
            a.nick = Backend.str(r, "nick");
            return value(a.nick);
        });
        b.route("v2/user/account/change/avatar", r -> {
            Backend.Account a = b.userOf(r);
            if (a == null) {
                return loggedOut();
            }
            byte[] image = Base64.getMimeDecoder().decode(Backend.str(r, "userAvatar"));
            if (image.length == 0) {
                return Backend.fail(400, "图片不能为空");
            }
            a.avatar = "avatar/" + a.userId + "_" + System.currentTimeMillis() + ".jpg";
            b.route(a.avatar + "@!0", get -> image);
            return value(a.avatar);
        });
        b.route("v2/user/idnumber/fetch", r -> {
            Backend.Account a = b.userOf(r);
            if (a == null) {
                return loggedOut();
            }
            JsonObject card = cards.get(a.userId);
            return card == null ? Backend.fail(404, "尚未实名认证") : Backend.ok(card);
        });
        b.route("v2/user/idnumber/create", r -> {
            Backend.Account a = b.userOf(r);
            if (a == null) {
                return loggedOut();
            }
            if (cards.containsKey(a.userId)) {
                return Backend.fail(409, "已完成实名认证");
            }
            JsonObject card = new JsonObject();
            card.addProperty("realName", Backend.str(r, "realName"));
            card.addProperty("idNo", Backend.str(r, "idNo"));
            card.addProperty("success", true);
            cards.put(a.userId, card);
            return Backend.ok(card);
        });
    }

    /** The login reply: token and appId beside the user's data. */
    private static JsonObject login(Backend b, Backend.Account a, JsonObject request) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", a.userId);
        user.addProperty("userNick", a.nick);
        user.addProperty("userAvatar", a.avatar);
        user.addProperty("phone", a.phone);
        user.addProperty("faceFlag", a.faceFlag);
        JsonObject reply = Backend.ok(user);
        reply.addProperty("accessToken", b.login(a));
        reply.addProperty("appId", Backend.str(request, "appId"));
        return reply;
    }

    private static JsonObject value(String value) {
        JsonObject data = new JsonObject();
        data.addProperty("value", value);
        return Backend.ok(data);
    }

    private static JsonObject loggedOut() {
        return Backend.fail(401, "登录已失效，请重新登录");
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
