/*
 * Part of the app's backend stand-in (see Backend): face record, e-social card and the liveness
 * licence file (a licence server: it refuses).
 */
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

class FaceRoutes {

    /** A user's face record: id and the bare Base64 JPEG. */
    static class Face {
        String faceId, face;
    }

    static void register(Backend b) {
        Map<String, Face> faces = new HashMap<>(); // by userId
        byte[] signKey = new byte[32];
        new SecureRandom().nextBytes(signKey);

        b.route("v2/user/face/fetch", req -> {
            Backend.Account a = b.userOf(req);
            return a == null ? notLoggedIn() : Backend.ok(faces.get(a.userId));
        });
        b.route("v2/user/face/create", req -> saveFace(b, faces, req, false));
        b.route("v2/user/face/change", req -> saveFace(b, faces, req, true));

        b.route("SenseID_Liveness_Interactive.lic", req -> Backend.fail(403, "授权服务器拒绝下发授权文件"));

        // aac002 ID number, aac003 name, aac067 phone; result: the signed parameters.
        b.route("/v2/essc/essc/sign", req -> {
            if (b.userOf(req) == null) {
                return notLoggedIn();
            }
            if (!Backend.str(req, "aac002").matches("\\d{17}[\\dXx]") || Backend.str(req, "aac003").isEmpty()) {
                return Backend.fail(400, "身份信息不完整");
            }
            String params = "aac002=" + Backend.str(req, "aac002") + "&aac003=" + Backend.str(req, "aac003")
                    + "&aac067=" + Backend.str(req, "aac067") + "&timestamp=" + System.currentTimeMillis();
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signKey, "HmacSHA256"));
            StringBuilder sign = new StringBuilder();
            for (byte x : mac.doFinal(params.getBytes(StandardCharsets.UTF_8))) {
                sign.append(String.format("%02x", x));
            }
            Map<String, String> data = new HashMap<>();
            data.put("msgCode", "000000");
            data.put("result", params + "&sign=" + sign);
            return Backend.ok(data);
        });
    }

    /** Enrols (change: replaces) the user's face; the face must be a Base64 JPEG. */
    private static Object saveFace(Backend b, Map<String, Face> faces, JsonObject req, boolean change) {
        Backend.Account a = b.userOf(req);
        if (a == null) {
            return notLoggedIn();
        }
        if (change != faces.containsKey(a.userId)) {
            return Backend.fail(400, change ? "尚未录入人脸" : "人脸已录入");
        }
        String face = Backend.str(req, "face").replaceAll("\\s", "");
        byte[] jpeg;
        try {
            jpeg = Base64.getDecoder().decode(face);
        } catch (IllegalArgumentException e) {
            jpeg = new byte[0];
        }
        if (jpeg.length < 3 || (jpeg[0] & 0xff) != 0xff || (jpeg[1] & 0xff) != 0xd8) {
            return Backend.fail(400, "人脸图片无效");
        }
        Face f = new Face();
        f.faceId = UUID.randomUUID().toString().replace("-", "");
        f.face = face;
        faces.put(a.userId, f);
        a.faceFlag = true;
        return Backend.fail(200, "成功");
    }

    private static Object notLoggedIn() {
        return Backend.fail(401, "登录已失效，请重新登录");
    }
}
