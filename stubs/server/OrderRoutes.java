/*
 * Part of the app's backend stand-in (see Backend): the ticket spot and its tickets (data.json
 * "spot"), trades with their orders and states, paging, refunds and the refund list, and pay info.
 * All is kept in memory. No route pays a trade: only the payment services could, and their
 * stand-ins answer unpaid (a test plays one by setting a trade's fields through of(backend)).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class OrderRoutes {

    /** A purchase: ORDERING until a payment service pays it (then PAID, its orders pay = true). */
    public static class Trade {
        public String tradeId, userId, state = "ORDERING", totalPrice;
        public long created;
        public final List<Order> orders = new ArrayList<>();
    }

    /** One line of a trade. */
    public static class Order {
        public String orderId, itemId, goodsId, goodsName, salePrice;
        public int quantity;
        public boolean pay, refund;
    }

    private static class Refund {
        String refundId, userId, state = "APPLYING", refundAmount;
        long created;
        Trade trade;
        Order order;
    }

    /** States in which a paid order may be refunded. */
    private static final List<String> REFUNDABLE = Arrays.asList("PAID", "OUT_TICKET", "FAIL", "APPROVED");
    private static final String WX_APP_ID = "wx0standin0appid";
    private static final Map<Backend, OrderRoutes> ALL = new HashMap<>();

    /** The trades by id, oldest first. */
    public final Map<String, Trade> trades = new LinkedHashMap<>();
    private final List<Refund> refunds = new ArrayList<>();
    private final Backend b;
    private long lastId;

    private OrderRoutes(Backend b) {
        this.b = b;
    }

    /** The trades and refunds of a running backend. */
    public static OrderRoutes of(Backend b) {
        return ALL.get(b);
    }

    static void register(Backend b) {
        OrderRoutes r = new OrderRoutes(b);
        ALL.put(b, r);
        b.route("v2/ticket/spot/show", req -> Backend.ok(b.data.get("spot")));
        b.route("v2/buy/trade/create", r::create);
        b.route("v2/buy/trade/zhcreate", r::createAndPay);
        b.route("v2/mixpay/mixpay/create", r::mixPay);
        b.route("v2/tradeCenter/trade/list", r::list);
        b.route("v2/tradeCenter/trade/show", r::show);
        b.route("v2/melnetec/melnetec/trade", r::payInfo);
        b.route("v2/yeahpay/yeah/create", r::pioneer);
        b.route("v2/sale/refund/create", r::refund);
        b.route("v2/sale/refund/list", r::refundList);
    }

    private static JsonObject notLoggedIn() {
        return Backend.fail(401, "登录已失效，请重新登录");
    }

    /** A refusal of the app's own pay channels, which read the message from data first. */
    private static JsonObject refusePay(int status, String message) {
        JsonObject reply = Backend.fail(status, message);
        JsonObject data = new JsonObject();
        data.addProperty("message", message);
        reply.add("data", data);
        return reply;
    }

    /** {itemId, goodsId, quantity} → {success, id, message}; a refusal is success false. */
    private Object create(JsonObject req) {
        Backend.Account a = b.userOf(req);
        if (a == null) {
            return notLoggedIn();
        }
        JsonObject item = item(Backend.str(req, "itemId"), Backend.str(req, "goodsId"));
        if (item == null) {
            return Backend.fail(400, "门票不存在");
        }
        int quantity = Math.max(1, intOf(req, "quantity", 1));
        JsonObject data = new JsonObject();
        String refusal = refusal(a, item, quantity);
        data.addProperty("success", refusal == null);
        if (refusal != null) {
            data.addProperty("message", refusal);
            return Backend.ok(data);
        }
        Trade t = newTrade(a);
        addOrder(t, item, quantity);
        data.addProperty("id", t.tradeId);
        data.addProperty("message", "下单成功");
        return Backend.ok(data);
    }

    /** {payType, orders: "[{goodsId, itemId, quantity}]"} → a new trade's PayInfo. */
    private Object createAndPay(JsonObject req) {
        Backend.Account a = b.userOf(req);
        if (a == null) {
            return refusePay(401, "登录已失效，请重新登录");
        }
        JsonArray lines = JsonParser.parseString(Backend.str(req, "orders")).getAsJsonArray();
        Trade t = newTrade(a);
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = item(Backend.str(line, "itemId"), Backend.str(line, "goodsId"));
            int quantity = Math.max(1, intOf(line, "quantity", 1));
            String refusal = item == null ? "门票不存在" : refusal(a, item, quantity);
            if (refusal != null) {
                trades.remove(t.tradeId);
                return refusePay(400, refusal);
            }
            addOrder(t, item, quantity);
        }
        return Backend.ok(payInfo(t, Backend.str(req, "payType")));
    }

    /** {payType, tradeId} → the unpaid trade's PayInfo. */
    private Object mixPay(JsonObject req) {
        Backend.Account a = b.userOf(req);
        if (a == null) {
            return refusePay(401, "登录已失效，请重新登录");
        }
        Trade t = trade(a, Backend.str(req, "tradeId"));
        if (t == null || !t.state.equals("ORDERING")) {
            return refusePay(400, t == null ? "订单不存在" : "订单已支付或已关闭");
        }
        return Backend.ok(payInfo(t, Backend.str(req, "payType")));
    }

    /** {state?, page, pageSize} → the user's trades, newest first. */
    private Object list(JsonObject req) {
        Backend.Account a = b.userOf(req);
        if (a == null) {
            return notLoggedIn();
        }
        String state = Backend.str(req, "state");
        List<JsonObject> rows = new ArrayList<>();
        for (Trade t : trades.values()) {
            if (t.userId.equals(a.userId) && (state.isEmpty() || state.equals(t.state))) {
                JsonObject row = new JsonObject();
                row.addProperty("tradeId", t.tradeId);
                row.addProperty("state", t.state);
                row.addProperty("created", t.created);
                row.addProperty("kindName", "门票");
                row.addProperty("kindIconUrl", "");
                row.add("goods", goods(t.orders));
                rows.add(0, row);
            }
        }
        return Backend.ok(page(rows, req));
    }

    /** {tradeId} → the trade with its orders. */
    private Object show(JsonObject req) {
        Backend.Account a = b.userOf(req);
        if (a == null) {
            return notLoggedIn();
        }
        Trade t = trade(a, Backend.str(req, "tradeId"));
        if (t == null) {
            return Backend.fail(400, "订单不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("tradeId", t.tradeId);
        data.addProperty("state", t.state);
        data.addProperty("totalPrice", t.totalPrice);
        JsonArray orders = new JsonArray();
        for (Order o : t.orders) {
            JsonObject order = Backend.GSON.toJsonTree(o).getAsJsonObject();
            order.addProperty("created", t.created);
            order.addProperty("tradeState", t.state);
            orders.add(order);
        }
        data.add("orders", orders);
        return Backend.ok(data);
    }

    /** {tradeId, payWay} → {success, message}: a QR page URL (ALIPAY_PSCAN) or WeChat's JSON (WXPAY_APP). */
    private Object payInfo(JsonObject req) throws Exception {
        Backend.Account a = b.userOf(req);
        if (a == null) {
            return notLoggedIn();
        }
        Trade t = trade(a, Backend.str(req, "tradeId"));
        if (t == null) {
            return Backend.fail(400, "订单不存在");
        }
        String payWay = Backend.str(req, "payWay");
        JsonObject data = new JsonObject();
        data.addProperty("success", false);
        if (!t.state.equals("ORDERING")) {
            data.addProperty("message", "订单已支付或已关闭");
        } else if (payWay.equals("ALIPAY_PSCAN")) {
            String page = "<html><body style=\"text-align:center\"><h3>支付宝扫码支付</h3><p>订单 " + t.tradeId
                    + "</p><p>¥" + t.totalPrice + "</p><p>请用支付宝扫描二维码完成支付</p></body></html>";
            String imageUrl = "data:text/html;charset=utf-8," + URLEncoder.encode(page, "UTF-8").replace("+", "%20");
            data.addProperty("success", true);
            data.addProperty("message", b.url() + "alipay/pscan?tradeId=" + t.tradeId + "&imageUrl="
                    + URLEncoder.encode(imageUrl, "UTF-8"));
        } else if (payWay.equals("WXPAY_APP")) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appId", WX_APP_ID);
            wx.addProperty("nonceStr", random());
            wx.addProperty("partnerId", "1900000109");
            // Here prepayId is made up as "wx" plus a random hex string; in WeChat Pay it is
            // issued by WeChat's own order API. paySign is also a random hex string, not the
            // signature WeChat Pay defines over the other fields.
            wx.addProperty("prepayId", "wx" + random());
            wx.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("paySign", random());
            data.addProperty("success", true);
            data.addProperty("message", wx.toString());
        } else {
            data.addProperty("message", "不支持的支付方式");
        }
        return Backend.ok(data);
    }

    /** {tradeId} → {success, message, returnObject: {payToken}} for the wallet. */
    private Object pioneer(JsonObject req) {
        Backend.Account a = b.userOf(req);
        if (a == null) {
            return notLoggedIn();
        }
        Trade t = trade(a, Backend.str(req, "tradeId"));
        if (t == null) {
            return Backend.fail(400, "订单不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("success", t.state.equals("ORDERING"));
        data.addProperty("message", t.state.equals("ORDERING") ? "" : "订单已支付或已关闭");
        if (t.state.equals("ORDERING")) {
            JsonObject token = new JsonObject();
            token.addProperty("payToken", random());
            data.add("returnObject", token);
        }
        return Backend.ok(data);
    }

    /** {orderIds: [orderId]} → a refund in APPLYING for a paid, not yet refunded order. */
    private Object refund(JsonObject req) {
        Backend.Account a = b.userOf(req);
        if (a == null) {
            return notLoggedIn();
        }
        JsonArray ids = req.has("orderIds") ? req.getAsJsonArray("orderIds") : new JsonArray();
        String orderId = ids.size() > 0 && !ids.get(0).isJsonNull() ? ids.get(0).getAsString() : "";
        for (Trade t : trades.values()) {
            for (Order o : t.orders) {
                if (t.userId.equals(a.userId) && o.orderId.equals(orderId)) {
                    if (!o.pay || o.refund || !REFUNDABLE.contains(t.state)) {
                        return Backend.fail(400, "该订单不能申请退款");
                    }
                    o.refund = true;
                    Refund r = new Refund();
                    r.refundId = nextId("R");
                    r.userId = a.userId;
                    r.created = System.currentTimeMillis();
                    r.trade = t;
                    r.order = o;
                    r.refundAmount = new BigDecimal(o.salePrice).multiply(BigDecimal.valueOf(o.quantity)).toPlainString();
                    refunds.add(r);
                    JsonObject data = new JsonObject();
                    data.addProperty("refundId", r.refundId);
                    return Backend.ok(data);
                }
            }
        }
        return Backend.fail(400, "订单不存在");
    }

    /** {page, pageSize} → the user's refunds, newest first. */
    private Object refundList(JsonObject req) {
        Backend.Account a = b.userOf(req);
        if (a == null) {
            return notLoggedIn();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Refund r : refunds) {
            if (r.userId.equals(a.userId)) {
                JsonObject row = new JsonObject();
                row.addProperty("refundId", r.refundId);
                row.addProperty("tradeId", r.trade.tradeId);
                row.addProperty("state", r.state);
                row.addProperty("created", r.created);
                row.addProperty("refundAmount", r.refundAmount);
                row.add("goods", goods(Arrays.asList(r.order)));
                rows.add(0, row);
            }
        }
        return Backend.ok(page(rows, req));
    }

    /** The ticket of the spot with these ids, or null. */
    private JsonObject item(String itemId, String goodsId) {
        for (JsonElement e : b.data.getAsJsonObject("spot").getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            if (Backend.str(item, "itemId").equals(itemId) && Backend.str(item, "goodsId").equals(goodsId)) {
                return item;
            }
        }
        return null;
    }

    /** Why the user may not buy quantity of the ticket, or null; a sale takes from the stock. */
    private String refusal(Backend.Account a, JsonObject item, int quantity) {
        if (item.has("face") && item.get("face").getAsBoolean() && !a.faceFlag) {
            return "购买此门票需先录入人脸识别信息";
        }
        if (item.has("stock")) {
            int stock = item.get("stock").getAsInt();
            if (stock < quantity) {
                return "该门票已售罄";
            }
            item.addProperty("stock", stock - quantity);
        }
        return null;
    }

    private Trade newTrade(Backend.Account a) {
        Trade t = new Trade();
        t.tradeId = nextId("T");
        t.userId = a.userId;
        t.created = System.currentTimeMillis();
        t.totalPrice = "0";
        trades.put(t.tradeId, t);
        return t;
    }

    private void addOrder(Trade t, JsonObject item, int quantity) {
        Order o = new Order();
        o.orderId = nextId("O");
        o.itemId = Backend.str(item, "itemId");
        o.goodsId = Backend.str(item, "goodsId");
        o.goodsName = Backend.str(item, "name");
        o.salePrice = Backend.str(item, "salePrice");
        o.quantity = quantity;
        t.orders.add(o);
        t.totalPrice = new BigDecimal(t.totalPrice).add(new BigDecimal(o.salePrice).multiply(BigDecimal.valueOf(quantity)))
                .toPlainString();
    }

    /** The user's trade with this id, or null. */
    private Trade trade(Backend.Account a, String tradeId) {
        Trade t = trades.get(tradeId);
        return t != null && t.userId.equals(a.userId) ? t : null;
    }

    /** PayInfo for the app's own pay channels: "14" WeChat, "24" Alipay (an order string), others the trade id only. */
    private JsonObject payInfo(Trade t, String payType) {
        JsonObject info = new JsonObject();
        info.addProperty("tradeId", t.tradeId);
        if (payType.equals("14")) {
            info.addProperty("appId", WX_APP_ID);
            info.addProperty("partnerid", "1900000109");
            // As in the WXPAY_APP branch of payInfo(req), prepayid and paySign are random hex
            // strings. They are neither an id issued by WeChat Pay nor the signature it defines
            // over the other fields.
            info.addProperty("prepayid", "wx" + random());
            info.addProperty("nonceStr", random());
            info.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            info.addProperty("payPackage", "Sign=WXPay");
            info.addProperty("paySign", random());
        } else if (payType.equals("24")) {
            // The sign here is a random hex string, not the signature over the order parameters
            // that Alipay's app payment uses.
            info.addProperty("orderStr", "out_trade_no=" + t.tradeId + "&total_amount=" + t.totalPrice
                    + "&subject=" + t.orders.get(0).goodsName + "&sign=" + random());
        }
        return info;
    }

    private static JsonArray goods(List<Order> orders) {
        JsonArray goods = new JsonArray();
        for (Order o : orders) {
            JsonObject g = new JsonObject();
            g.addProperty("goodsName", o.goodsName);
            g.addProperty("quantity", o.quantity);
            g.addProperty("salePrice", o.salePrice);
            goods.add(g);
        }
        return goods;
    }

    /** {total, page (1-based, as asked), totalPages, items} of one page of rows. */
    private static JsonObject page(List<JsonObject> rows, JsonObject req) {
        int size = Math.max(1, intOf(req, "pageSize", 10));
        int page = Math.max(1, intOf(req, "page", 1));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            items.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.addProperty("page", page);
        data.addProperty("totalPages", (rows.size() + size - 1) / size);
        data.add("items", items);
        return data;
    }

    private static int intOf(JsonObject o, String name, int absent) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsInt() : absent;
    }

    private String nextId(String prefix) {
        lastId = Math.max(lastId + 1, System.currentTimeMillis());
        return prefix + lastId;
    }

    private static String random() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
