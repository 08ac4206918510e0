/*
 * Drives the ticket screens under Robolectric. Each test opens SeawaterActivity, waits for its
 * content, checks the header and ticket list, then clicks through one flow. It checks what the
 * flow produces: the activity it starts, the dialog or toast it shows, or the trade the shared
 * backend records. Started intents are taken from the activity's shadow and passed to
 * buildActivity, so each follow-on screen gets the extras the page put there. The confirm-order
 * test builds its order by hand and starts ConfirmOrderActivity directly.
 */
package com.lorvoza.app.payment.module.tickets;

import static com.lorvoza.app.payment.module.personal.Session.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.TestSupport;
import com.lorvoza.app.payment.module.gxpay.GxpayActivity;
import com.lorvoza.app.payment.module.login.LoginPasswordActivity;
import com.lorvoza.app.payment.module.personal.Session;
import com.lorvoza.app.payment.module.personal.face_recognition.FaceRecognitionActivity;
import com.lorvoza.app.payment.module.tickets.entity.OrderInfo;
import com.lorvoza.app.payment.module.tickets.entity.OrderPayInfo;
import com.lorvoza.app.payment.widget.WebViewWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import server.OrderRoutes;

/**
 * 门票：景点信息与门票列表，购买的登录、人脸与售罄分支，门票详情与景点地图；无入口的订单确认页
 */
@RunWith(RobolectricTestRunner.class)
public class TicketsTest {

    private Session session;

    @Before
    public void start() {
        // Reading the static BACKEND field runs TestSupport's static initialisation before any
        // activity is built. getClass() only turns the read into a statement, and it throws at
        // once if the field is null.
        TestSupport.BACKEND.getClass();
        session = new Session();
    }

    @After
    public void end() {
        // @After runs even when the test fails, so every Session made in start() is ended.
        session.end();
    }

    private static SeawaterActivity open() {
        SeawaterActivity a = Robolectric.buildActivity(SeawaterActivity.class).setup().get();
        // The title, list and labels are only checked once the nested scroll view is shown.
        // waitUntil gets 5000 ms, and assertTrue fails the test if the view never appears.
        assertTrue(TestSupport.waitUntil(() -> a.findViewById(R.id.seawater_nested_scroll).isShown(), 5000));
        return a;
    }

    /** Taps the buy button of the ticket at this row. */
    private static void buy(SeawaterActivity a, int row) {
        ListView list = (ListView) a.findViewById(R.id.seawater_list);
        // getView with a null convertView builds the row straight from the adapter, whatever the
        // ListView has laid out. Clicking that row's buy button therefore runs the adapter's
        // handler for exactly this position.
        list.getAdapter().getView(row, null, list).findViewById(R.id.item_tickets_buy).performClick();
    }

    @Test
    public void ticketIsBoughtAndPaidOnThePaymentPage() {
        Session.signIn("13900005201", null);
        SeawaterActivity a = open();
        assertEquals("海底世界", text(a, R.id.seawater_title));
        assertEquals("门票低至 ¥90，网上购票免排队", text(a, R.id.seawater_tips));
        assertEquals("青岛市市南区莱阳路 2 号", text(a, R.id.seawater_address));
        assertEquals(3, ((LinearLayout) a.findViewById(R.id.layout_label)).getChildCount());
        assertEquals(4, ((ListView) a.findViewById(R.id.seawater_list)).getAdapter().getCount());

        buy(a, 0);
        // The payment page may start after performClick returns, so the test polls with peek,
        // which leaves the intent queued. getNext then takes it off the queue.
        assertTrue(TestSupport.waitUntil(() -> shadowOf(a).peekNextStartedActivityForResult() != null, 5000));
        IntentForResult pay = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(GxpayActivity.class.getName(), pay.intent.getComponent().getClassName());
        assertEquals(200, pay.requestCode);
        // The TradeId extra must name a trade that already exists on the backend. That trade is
        // still in ORDERING, and its first order carries the name of ticket row 0.
        OrderRoutes.Trade trade = OrderRoutes.of(TestSupport.BACKEND).trades.get(pay.intent.getStringExtra("TradeId"));
        assertEquals("ORDERING", trade.state);
        assertEquals("成人票", trade.orders.get(0).goodsName);

        // Returning result code 400 for this request must make the ticket page finish.
        shadowOf(a).receiveResult(pay.intent, 400, null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void buyingAsksForLoginThenFaceAndShowsARefusal() {
        SeawaterActivity a = open();
        buy(a, 0);
        // Without a signed-in user, the buy click opens password login with from=buy and starts no
        // payment.
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginPasswordActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("buy", login.getStringExtra("from"));

        // Once signed in, each row is picked for the branch it reaches. Row 2 asks first through a
        // dialog, and its confirm starts face recognition for a result. Row 3 only shows the
        // sold-out toast.
        Session.signIn("13900005202", null);
        buy(a, 2);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        IntentForResult face = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(FaceRecognitionActivity.class.getName(), face.intent.getComponent().getClassName());
        assertEquals("personal", face.intent.getStringExtra("from"));

        buy(a, 3);
        assertTrue(Session.toast("该门票已售罄"));
    }

    @Test
    public void detailsShowTheSpotTextsAndTheMapAsksTheAppForThePosition() throws Exception {
        SeawaterActivity a = open();
        Session.click(a, R.id.tickets_info);
        Intent info = shadowOf(a).getNextStartedActivity();
        // The details screen is built from the intent the page started, so it gets the spot the
        // page passed along.
        SeawaterInforActivity details = Robolectric.buildActivity(SeawaterInforActivity.class, info).setup().get();
        assertEquals("海底世界", text(details, R.id.title));
        assertTrue(text(details, R.id.details_time).contains("08:30 - 17:30"));
        assertTrue(text(details, R.id.details_tips).contains("1.2 米以下儿童免票"));

        Session.click(a, R.id.map_info);
        Intent mapIntent = shadowOf(a).getNextStartedActivity();
        MapWaterActivity map = Robolectric.buildActivity(MapWaterActivity.class, mapIntent).setup().get();
        WebView web = ((WebViewWrapper) map.findViewById(R.id.webViewWrapper)).getWebView();
        assertEquals("file:///android_asset/map/map.html", shadowOf(web).getLastLoadedUrl());
        // The bundled map page itself must call prompt with this URL. That is what makes the
        // direct onJsPrompt call below match what the page does at runtime.
        try (InputStream page = map.getAssets().open("map/map.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("prompt(\"js://demo?arg=position\""));
        }
        String[] answer = new String[1];
        // The receiver only runs when the chrome client confirms the prompt with a string.
        // answer[0] stays null if the client never answers.
        JsPromptResult result = new JsPromptResult(new JsResult.ResultReceiver() {
            @Override
            public void onJsResultComplete(JsResult r) {
                answer[0] = ((JsPromptResult) r).getStringResult();
            }
        });
        // A true return means the client handled the prompt itself. The answer must be the
        // position as a comma-joined pair.
        assertTrue(shadowOf(web).getWebChromeClient().onJsPrompt(web, "", "js://demo?arg=position", "", result));
        assertEquals("120.3367,36.0587", answer[0]);
        assertNotNull(map.findViewById(R.id.click_location));
    }

    @Test
    public void unreachedConfirmPagePaysThroughAlipaysStandInAndStaysUnpaid() {
        Session.signIn("13900005203", null);
        // One hand-built order line: a single adult ticket at 180. Its spec name is set through
        // set_$001.
        OrderInfo.GoodsSpecNamesBean spec = new OrderInfo.GoodsSpecNamesBean();
        spec.set_$001("成人");
        OrderInfo line = new OrderInfo();
        line.setItemId("1001");
        line.setGoodsId("2001");
        line.setGoodsName("成人票");
        line.setSalePrice("180");
        line.setQuantity(1);
        line.setGoodsSpecNames(spec);
        OrderPayInfo order = new OrderPayInfo();
        order.setOrders(Collections.singletonList(line));
        order.setTotalPrice("180");
        ConfirmOrderActivity a = Robolectric.buildActivity(ConfirmOrderActivity.class,
                new Intent().putExtra("order", order)).setup().get();
        assertEquals("成人票", text(a, R.id.confirm_order_title));
        // The grid holds one item per order line, so one line gives a count of 1.
        assertEquals(1, ((GridView) a.findViewById(R.id.confirm_grid)).getAdapter().getCount());

        // The zfb option is chosen before paying. The payment answers with the failure toast, and
        // the backend trade stays in ORDERING.
        Session.click(a, R.id.confirm_layout_zfb);
        Session.click(a, R.id.confirm_pay);
        assertTrue(Session.toast("支付失败"));
        // tradeId is a static field of ConfirmOrderActivity, set by the pay click. Its value
        // therefore outlives this activity instance.
        OrderRoutes.Trade trade = OrderRoutes.of(TestSupport.BACKEND).trades.get(ConfirmOrderActivity.tradeId);
        assertEquals("ORDERING", trade.state);

        // The failure text is already the latest toast, so the wait compares toast counts. It
        // passes only on a toast shown after this second click.
        int toasts = ShadowToast.shownToastCount();
        Session.click(a, R.id.confirm_pay); // the trade made above is paid through mixed pay
        assertTrue(TestSupport.waitUntil(() -> ShadowToast.shownToastCount() > toasts, 5000));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The id is unchanged, so the second click reused the first trade rather than making a new
        // one. The page stays open after the failure.
        assertEquals(trade.tradeId, ConfirmOrderActivity.tradeId);
        assertEquals("ORDERING", trade.state);
        assertFalse(a.isFinishing());
    }
}
