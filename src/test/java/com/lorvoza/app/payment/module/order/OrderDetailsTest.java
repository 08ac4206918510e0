/*
 * Opens order details for trades bought and paid straight on the server, and checks the ticket
 * name, state label and price. Refunding goes through a confirm dialog, after which the screen
 * finishes and opens RefundActivity with the order id. The test also expects the server's order to
 * be flagged and a refresh event to be posted. The refund page's back button and the
 * payment-finished page's show-order button each post the refresh event the order list reacts to.
 * Other tests check when the refund button is hidden and that delete asks before closing.
 */
package com.lorvoza.app.payment.module.order;

import static com.lorvoza.app.payment.module.personal.Session.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.TestSupport;
import com.lorvoza.app.payment.module.personal.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.OrderRoutes;

/**
 * 订单详情：状态名、退款（确认框 → 退款申请 → 退款已提交页）、删除；退款已提交页与支付成功页的返回事件
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest {

    private Session session;

    @Before
    public void start() {
        TestSupport.BACKEND.getClass();
        session = new Session();
    }

    @After
    public void end() {
        session.end();
    }

    /**
     * The details load asynchronously; layout_details becoming shown marks the data as arrived.
     */
    private static OrderDetailsActivity open(String tradeId) {
        OrderDetailsActivity a = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("tradeId", tradeId)).setup().get();
        assertTrue(TestSupport.waitUntil(() -> a.findViewById(R.id.layout_details).isShown(), 5000));
        return a;
    }

    private static void confirmDialog() {
        // This is the same zero-wait call Session.click makes to let an earlier click's debounce
        // pass, needed because "yes" is tapped right after the refund or delete tap.
        TestSupport.waitUntil(() -> true, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
    }

    @Test
    public void paidOrderIsRefundedAndTheRefundPageReturnsToTheRefundList() {
        Session.signIn("13900005101", null);
        // Item "1001" with goods "2001" is the adult ticket, shown here as 成人票 for 180元.
        String tradeId = Trades.buy("1001", "2001");
        // Marks the trade PAID and each of its orders paid directly on the server, with no payment
        // screen involved.
        Trades.pay(tradeId);
        OrderDetailsActivity a = open(tradeId);
        assertEquals("订单编号：" + tradeId, text(a, R.id.order_id));
        assertEquals("成人票", text(a, R.id.order_name));
        assertEquals("已支付", text(a, R.id.order_state));
        assertEquals("180元", text(a, R.id.order_money));

        Session.click(a, R.id.order_refund);
        confirmDialog();
        assertTrue(Session.finished(a));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RefundActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, session.events.get(0).type);
        // After the refund is confirmed, the first recorded event must be type 1, position 5.
        assertEquals(5, session.events.get(0).position);
        String orderId = next.getStringExtra("orderId");
        // The refund must have reached the server, flagging the trade's first order.
        assertTrue(OrderRoutes.of(TestSupport.BACKEND).trades.get(tradeId).orders.get(0).refund);

        RefundActivity refund = Robolectric.buildActivity(RefundActivity.class, next).setup().get();
        assertEquals("订单编号：" + orderId, text(refund, R.id.refund_orderId));
        Session.click(refund, R.id.back);
        assertTrue(refund.isFinishing());
        // Back from the refund page posts (5, 5), the pair OrderListTest posts as "退款申请-切换tab" to
        // switch the list to tab 5.
        assertEquals(5, session.events.get(1).type);
        assertEquals(5, session.events.get(1).position);

        OrderFinishActivity finish = Robolectric.buildActivity(OrderFinishActivity.class).setup().get();
        assertEquals("支付成功", text(finish, R.id.title));
        Session.click(finish, R.id.show_order);
        assertTrue(finish.isFinishing());
        // Show-order posts (5, 0), the pair OrderListTest posts as "支付成功-切换tab".
        assertEquals(5, session.events.get(2).type);
        assertEquals(0, session.events.get(2).position);
    }

    @Test
    public void refundIsOfferedOnlyForAPaidOrderNotYetRefunded() {
        Session.signIn("13900005102", null);
        String tradeId = Trades.buy("1002", "2002");
        OrderDetailsActivity unpaid = open(tradeId);
        assertEquals("待付款", text(unpaid, R.id.order_state));
        // An unpaid order offers no refund.
        assertEquals(View.GONE, unpaid.findViewById(R.id.order_refund).getVisibility());

        Trades.pay(tradeId);
        // Each open(tradeId) builds a new screen that reloads from the server, so flags changed
        // here show on the next open.
        OrderRoutes.of(TestSupport.BACKEND).trades.get(tradeId).orders.get(0).refund = true;
        assertEquals(View.GONE, open(tradeId).findViewById(R.id.order_refund).getVisibility());
        OrderRoutes.of(TestSupport.BACKEND).trades.get(tradeId).state = "REFUNDED";
        // A REFUNDED trade is labelled 已退款.
        assertEquals("已退款", text(open(tradeId), R.id.order_state));
    }

    @Test
    public void deleteAsksThenClosesTheScreen() {
        Session.signIn("13900005103", null);
        Activity a = open(Trades.buy("1001", "2001"));
        Session.click(a, R.id.order_delete);
        // The dialog's message view must carry the delete question before it is confirmed.
        assertEquals("确定删除此订单吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        confirmDialog();
        assertTrue(a.isFinishing());
    }
}
