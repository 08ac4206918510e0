/*
 * Part of the app's backend stand-in (see Backend): home, hot items, service page URLs, e-tunnel,
 * web-pay and the update info.
 */
package server;

import com.google.gson.JsonObject;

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
    }
}
