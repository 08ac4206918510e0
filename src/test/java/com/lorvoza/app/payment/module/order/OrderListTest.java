/*
 * Tests the order list both as the main page's order tab and as the "my orders" screen. Tabs
 * filter by state: tab 1 unpaid, tab 2 paid, tab 3 empty for these trades. Refresh events posted
 * on EventBus reload the list and can switch tabs. Paging is driven by calling the RecyclerView's
 * scroll listeners directly, first offline and then online, and another tab must restart from its
 * first page. A list hidden by a refused token comes back after a retry tap on the empty view.
 * Trades buys and pays through the server, and showing waits for a text while shows checks at
 * once.
 */
package com.lorvoza.app.payment.module.order;

import static com.lorvoza.app.payment.module.order.Trades.showing;
import static com.lorvoza.app.payment.module.order.Trades.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvoza.app.payment.MainActivity;
import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.TestSupport;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.manager.DataManager;
import com.lorvoza.app.payment.bean.DataRefreshEvent;
import com.lorvoza.app.payment.bean.UserInfo;
import com.lorvoza.app.payment.module.personal.Session;
import com.lorvoza.app.payment.utils.SpOpe;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import server.OrderRoutes;

/**
 * 订单页（主页订单 tab）与我的订单：按状态分 tab 的列表、刷新事件、分页、出错后重试
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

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

    private static RecyclerView list(View root) {
        return (RecyclerView) root.findViewById(R.id.recycler_view);
    }

    private static void selectTab(View root, int tab) {
        ((TabLayout) root.findViewById(R.id.order_tabs)).getTabAt(tab).select();
    }

    /** A finger's scroll to the list's end, as its scroll listeners see it. */
    private static void scrollToEnd(RecyclerView rv) throws Exception {
        // scrollToEnd reads RecyclerView's private mScrollListeners by reflection, then calls each
        // listener with a 10px downward scroll followed by an idle state. That is what a load-more
        // listener inspects. getDeclaredField throws if the field does not exist.
        Field f = RecyclerView.class.getDeclaredField("mScrollListeners");
        f.setAccessible(true);
        for (RecyclerView.OnScrollListener l : (List<RecyclerView.OnScrollListener>) f.get(rv)) {
            l.onScrolled(rv, 0, 10);
            l.onScrollStateChanged(rv, RecyclerView.SCROLL_STATE_IDLE);
        }
    }

    @Test
    public void orderTabListsOrdersAndFollowsRefreshEvents() {
        Session.signIn("13900005001", null);
        Trades.buy("1001", "2001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the order entry loads the order fragment asynchronously; order_tabs appears only
        // once it is attached.
        main.findViewById(R.id.parent_order).performClick();
        assertTrue(TestSupport.waitUntil(() -> main.findViewById(R.id.order_tabs) != null, 5000));
        // The root view lets shows search the whole window, not just the tab's own views.
        View tab = main.findViewById(R.id.order_tabs).getRootView();
        assertTrue(showing(tab, "成人票"));
        assertTrue(shows(tab, "待付款"));
        assertTrue(shows(tab, "[门票]"));

        // paid elsewhere: the payment-finished page's event reloads "all"
        String paid = Trades.buy("1002", "2002");
        Trades.pay(paid);
        // Posting the event directly plays the payment-finished page; the list must reload and
        // show the paid 儿童票.
        EventBus.getDefault().post(new DataRefreshEvent(5, 0, "支付成功-切换tab", "pay_success"));
        assertTrue(showing(tab, "儿童票"));
        assertTrue(shows(tab, "已支付"));

        // The order id comes from the trade's details, and the refund call must return status 200
        // before the event is posted.
        String orderId = DataManager.getInstance().getOrderDetails(paid).blockingFirst().getData().getOrders().get(0).getOrderId();
        assertEquals(200, DataManager.getInstance().refundMoney(orderId).blockingFirst().getStatus());
        EventBus.getDefault().post(new DataRefreshEvent(5, 5, "退款申请-切换tab", "refund"));
        assertTrue(showing(tab, "退款金额：90元"));
        assertTrue(shows(tab, "申请中"));
        // Event (5, 5) must also move the selection to tab 5.
        assertEquals(5, ((TabLayout) main.findViewById(R.id.order_tabs)).getSelectedTabPosition());
    }

    @Test
    public void myOrdersFiltersByStateAndOpensDetails() {
        Session.signIn("13900005002", null);
        Trades.buy("1001", "2001");
        String paid = Trades.buy("1002", "2002");
        Trades.pay(paid);
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        assertEquals("我的订单", ((android.widget.TextView) a.findViewById(R.id.title)).getText().toString());
        assertTrue(showing(root, "成人票"));
        assertTrue(shows(root, "儿童票"));

        // Tab 2 must drop the unpaid adult ticket and keep the paid child ticket.
        selectTab(root, 2);
        assertTrue(TestSupport.waitUntil(() -> !shows(root, "成人票") && shows(root, "儿童票"), 5000));
        // A row tap opens details carrying the trade id, not an order id.
        list(root).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(paid, details.getStringExtra("tradeId"));

        selectTab(root, 3);
        // No trade matches tab 3, so the empty view shows.
        assertTrue(TestSupport.waitUntil(() -> root.findViewById(R.id.empty_view).isShown(), 5000));
        selectTab(root, 1);
        assertTrue(showing(root, "成人票"));
        // Going back to a non-empty tab must hide the empty view again.
        assertFalse(root.findViewById(R.id.empty_view).isShown());
    }

    @Test
    public void loadMoreAppendsTheNextPageAndAnotherTabStartsAtItsFirst() throws Exception {
        Session.signIn("13900005003", null);
        String oldest = Trades.buy("1001", "2001");
        for (int i = 0; i < 11; i++) {
            Trades.buy("1001", "2001");
        }
        // Clearing the oldest trade's orders leaves one trade with no goods, which later proves
        // that a recycled row is fully reset.
        OrderRoutes.of(TestSupport.BACKEND).trades.get(oldest).orders.clear();
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView rv = list(a.getWindow().getDecorView());
        // The first load must give 11 items; one load-more must then give 13.
        assertTrue(TestSupport.waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 11, 5000));

        // Scrolling to position 10 and waiting 200 ms lays out the last row, so the listeners see
        // the list's end.
        rv.scrollToPosition(10);
        TestSupport.waitUntil(() -> false, 200);
        // offline, a load-more asks for nothing and so skips no page
        ConnectivityManager net = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = net.getActiveNetworkInfo();
        // A null active network makes the device look offline.
        shadowOf(net).setActiveNetworkInfo(null);
        scrollToEnd(rv);
        // The 1500 ms wait gives any request sent by mistake time to land before the network is
        // restored.
        TestSupport.waitUntil(() -> false, 1500);
        shadowOf(net).setActiveNetworkInfo(online);
        scrollToEnd(rv);
        // Only the online scroll fetches, so exactly one page is added; a skipped page would give
        // a different count.
        assertTrue(TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 13, 5000));
        // the order with no goods shows nothing of the order its recycled row showed before
        rv.scrollToPosition(12);
        TestSupport.waitUntil(() -> false, 200);
        assertFalse(shows(rv.findViewHolderForAdapterPosition(11).itemView, "成人票"));

        selectTab(a.getWindow().getDecorView(), 1);
        // Tab 1 must start again at 11 items rather than appending to the other tab's pages.
        assertTrue(TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 11, 5000));
        TestSupport.waitUntil(() -> false, 500);
        // Checking again after 500 ms catches a late append from a stale load-more.
        assertEquals(11, rv.getAdapter().getItemCount());
    }

    @Test
    public void listHiddenByARefusalShowsAgainAfterARetry() {
        UserInfo user = Session.signIn("13900005004", null);
        Trades.buy("1001", "2001");
        // Only the stored "user" gets the expired token; the load is refused, and the list is
        // replaced by the empty view.
        user.setAccessToken("expired");
        SpOpe.saveToSp("user", user);
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        assertTrue(Session.toast("登录已失效，请重新登录"));
        assertTrue(root.findViewById(R.id.empty_view).isShown());

        // A new login issues a valid token, and the retry reads it from BaseActivity.accessToken.
        BaseActivity.accessToken = Session.signIn("13900005004", null).getAccessToken();
        // Tapping the empty view retries the load, which must bring the list back.
        Session.click(a, R.id.empty_view);
        assertTrue(showing(root, "成人票"));
        assertTrue(list(root).isShown());
    }
}
