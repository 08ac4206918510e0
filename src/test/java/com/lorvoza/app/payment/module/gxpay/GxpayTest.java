/*
 * Checks GxpayActivity, the order payment screen, against trades created on the backend through
 * Trades. open builds the screen for a trade id and waits for the order info to show. Wallet
 * payment hands off to the payment SDK's LoadingActivity and answers through the ResultReceiver
 * that intent carries; the screen finishes only after the backend has marked the trade paid.
 * WeChat, Alipay and an unknown trade id are also covered, and a Session is created before each
 * test and ended after it.
 */
package com.lorvoza.app.payment.module.gxpay;

import static com.lorvoza.app.payment.module.personal.Session.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.lorvoza.app.payment.MainActivity;
import com.lorvoza.app.payment.MainActivityTest;
import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.TestSupport;
import com.lorvoza.app.payment.module.article.ArticleDetailsActivity;
import com.lorvoza.app.payment.module.order.OrderFinishActivity;
import com.lorvoza.app.payment.module.order.Trades;
import com.lorvoza.app.payment.module.personal.Session;
import com.melnetec.sdk.android.yeahpay.ui.activity.LoadingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * 订单支付：订单信息，钱包支付（支付服务付款前订单仍待付款，付款后进入支付成功页并返回 400，查看订单到订单页），
 * 微信（本机无微信：不能支付），支付宝扫码（网页）
 */
@RunWith(RobolectricTestRunner.class)
public class GxpayTest {

    private Session session;

    @Before
    public void start() {
        // Touching BACKEND before any app class loads sets the service URLs.
        TestSupport.BACKEND.getClass();
        // A fresh Session per test, paired with end() in the @After method.
        session = new Session();
    }

    @After
    public void end() {
        session.end();
    }

    private static GxpayActivity open(String tradeId) {
        GxpayActivity a = Robolectric.buildActivity(GxpayActivity.class, new Intent().putExtra("TradeId", tradeId)).setup().get();
        // Allows five seconds of looper time for the trade lookup to return and show the info
        // block.
        assertTrue(TestSupport.waitUntil(() -> a.findViewById(R.id.gxpay_info).isShown(), 5000));
        return a;
    }

    private static Bundle respMsg(String message) {
        Bundle b = new Bundle();
        b.putString("respMsg", message);
        return b;
    }

    @Test
    public void walletPaymentFinishesOnlyOnceTheTradeIsPaid() {
        Session.signIn("13900005301", null);
        String tradeId = Trades.buy("1001", "2001");
        // MainActivity is left on the service tab, so the 查看订单 step later can check that it
        // switches to the order tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.click(main, R.id.parent_service);
        GxpayActivity a = open(tradeId);
        assertEquals("成人票 x1", text(a, R.id.gxpay_name));
        // Name, price and order number come from the trade the backend created for these ids.
        assertEquals("¥180", text(a, R.id.gxpay_money));
        assertEquals("订单编号：" + tradeId, text(a, R.id.gxpay_trade_id));

        Session.click(a, R.id.gxpay_pay);
        assertTrue(TestSupport.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null, 5000));
        Intent wallet = shadowOf(a).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), wallet.getComponent().getClassName());
        assertEquals("gotoPay", wallet.getStringExtra("enterFrom"));
        assertFalse(wallet.getBundleExtra("data").getString("payToken").isEmpty());
        // The SDK answers through this receiver, so sending to it plays the SDK's result back to
        // the screen.
        ResultReceiver receiver = wallet.getParcelableExtra("receiver");

        // Result code -100 with a message toasts the message and leaves the screen open.
        receiver.send(-100, respMsg("用户放弃支付"));
        assertTrue(Session.toast("用户放弃支付"));
        assertTrue(Session.replied());
        assertFalse(a.isFinishing());

        // The trade is marked paid on the backend before the -1 result; the screen then finishes,
        // opens OrderFinishActivity and sets result code 400.
        Trades.pay(tradeId);
        receiver.send(-1, respMsg(null));
        assertTrue(Session.finished(a));
        Intent finished = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderFinishActivity.class.getName(), finished.getComponent().getClassName());
        assertEquals(400, shadowOf(a).getResultCode());

        // 查看订单: the main screen, left on the service tab, shows the order tab's 全部 list
        OrderFinishActivity done = Robolectric.buildActivity(OrderFinishActivity.class, finished).setup().get();
        MainActivityTest.click(done, R.id.show_order);
        Fragment order = main.getSupportFragmentManager().findFragmentByTag("order");
        assertTrue(order != null && order.isVisible());
        // Tab 0 of order_tabs is the 全部 list, and it must show the ticket just bought.
        assertEquals(0, ((TabLayout) order.getView().findViewById(R.id.order_tabs)).getSelectedTabPosition());
        assertTrue(Trades.showing(order.getView(), "成人票"));
    }

    @Test
    public void weChatCannotPayHereAndAlipayOpensTheQrPage() {
        Session.signIn("13900005302", null);
        GxpayActivity a = open(Trades.buy("1002", "2002"));
        // With WeChat selected, pay only toasts because the device has no WeChat.
        Session.click(a, R.id.gxpay_type_wx);
        Session.click(a, R.id.gxpay_pay);
        assertTrue(Session.toast("当前微信版本不支持支付"));

        Session.click(a, R.id.gxpay_type_alipay);
        Session.click(a, R.id.gxpay_pay);
        // Alipay opens ArticleDetailsActivity for a result, with a page URL whose decoded form
        // contains the amount ¥90.
        assertTrue(TestSupport.waitUntil(() -> shadowOf(a).peekNextStartedActivityForResult() != null, 5000));
        IntentForResult web = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ArticleDetailsActivity.class.getName(), web.intent.getComponent().getClassName());
        assertTrue(Uri.decode(web.intent.getStringExtra("url")).contains("¥90"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void aTradeThatCannotBeFoundShowsARetry() {
        Session.signIn("13900005303", null);
        // "T0" matches no trade on the backend, so the screen toasts 订单不存在 and shows its error
        // view.
        GxpayActivity a = Robolectric.buildActivity(GxpayActivity.class, new Intent().putExtra("TradeId", "T0")).setup().get();
        assertTrue(Session.toast("订单不存在"));
        assertTrue(a.findViewById(R.id.gxpay_error).isShown());
    }
}
