/*
 * Tests the home tab inside MainActivity and the screens it opens. list waits until a
 * RecyclerView's adapter reports the expected count and has laid out rows. click taps a row and
 * returns the intent it started, and loaded reads the last URL a WebViewWrapper's WebView loaded.
 * Tests cover server content and tile targets before and after sign-in, the hots article and its
 * missing-article toast, the West Coast list built from cached basic data, icon rebinding, and
 * swipe-back closing a details screen but not the main one. Each test starts signed out.
 */
package com.lorvoza.app.payment.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvoza.app.payment.MainActivity;
import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.TestSupport;
import com.lorvoza.app.payment.bean.BasicAllData;
import com.lorvoza.app.payment.bean.DataRefreshEvent;
import com.lorvoza.app.payment.module.article.BannerDetailsActivity;
import com.lorvoza.app.payment.module.article.HotsDetailsActivity;
import com.lorvoza.app.payment.module.home.entity.HotsInfo;
import com.lorvoza.app.payment.module.home.xi_hai.XiHaiAnActivity;
import com.lorvoza.app.payment.module.home.xi_hai.XiHaiAnAdapter;
import com.lorvoza.app.payment.module.login.LoginPasswordActivity;
import com.lorvoza.app.payment.module.personal.Session;
import com.lorvoza.app.payment.module.service.WebViewTitleActivity;
import com.lorvoza.app.payment.module.webpay.WaterWebActivity;
import com.lorvoza.app.payment.swipback.SwipeBackActivity;
import com.lorvoza.app.payment.utils.SpOpe;
import com.lorvoza.app.payment.widget.WebViewWrapper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** The home tab: its content from the server, its tiles, the hots details, West Coast, swipe back. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void start() {
        // Loads TestSupport so URLs point at the test backend, then ends any session an earlier
        // test left, so each test starts signed out.
        TestSupport.BACKEND.url();
        new Session().end();
    }

    static RecyclerView list(Activity activity, int id, int count) {
        RecyclerView list = activity.findViewById(id);
        // Count alone is not enough: rows must also be laid out, or
        // findViewHolderForAdapterPosition returns null in click.
        assertTrue(TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.getChildCount() > 0, 5000));
        return list;
    }

    /** Clicks the row at the position and returns the screen it opened. */
    static Intent click(Activity activity, RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees only what the
        // latest click started.
        return shadowOf(activity).getNextStartedActivity();
    }

    static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homeShowsServerContentAndOpensTiles() {
        MainActivity main = home();
        RecyclerView tools = list(main, R.id.home_tools_recycler_view, 8);
        // The expected count is written as 3 + 1, one more row than three.
        list(main, R.id.home_hots_recycler_view, 3 + 1);
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.home_layout_banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        // Once the home request returns, its data is cached under basic_data in SharedPreferences;
        // the West Coast screen reads it from there.
        assertTrue(TestSupport.waitUntil(() -> String.valueOf(SpOpe.querySp("basic_data", new BasicAllData()).getData())
                .contains("\"appId\":\"1001\""), 2000));

        // Signed out, tile 2 sends to login tagged from=home; tile 4 opens West Coast either way.
        Intent login = click(main, tools, 2);
        assertEquals(LoginPasswordActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("home", login.getStringExtra("from"));
        assertEquals(XiHaiAnActivity.class.getName(), click(main, tools, 4).getComponent().getClassName());
        banner.getChildAt(0).performClick();
        assertEquals(BannerDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Session.signIn("13900000311", null);
        // Signed in, the same tile opens a titled web page; the test builds that page to check its
        // title, loaded URL and close button.
        Intent social = click(main, tools, 2);
        assertEquals(WebViewTitleActivity.class.getName(), social.getComponent().getClassName());
        assertEquals("社保", social.getStringExtra("title"));
        WebViewTitleActivity page = Robolectric.buildActivity(WebViewTitleActivity.class, social).setup().get();
        assertEquals("社保", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals("http://zhrs.qingdao.gov.cn/zfbApp/", loaded(page, R.id.webViewWrapper));
        page.findViewById(R.id.rlt_close).performClick();
        assertTrue(page.isFinishing());
    }

    static String loaded(Activity activity, int id) {
        // Robolectric's WebView shadow records the last URL passed to loadUrl.
        return shadowOf(((WebViewWrapper) activity.findViewById(id)).getWebView()).getLastLoadedUrl();
    }

    @Test
    public void hotsOpenTheirArticleAndLoginReloads() {
        MainActivity main = home();
        RecyclerView hots = list(main, R.id.home_hots_recycler_view, 3 + 1);
        Intent details = click(main, hots, 0);
        // The first hot row passes feed id 101, and the details screen then loads its title and
        // body from the backend.
        assertEquals("101", details.getStringExtra("feedId"));
        HotsDetailsActivity article = Robolectric.buildActivity(HotsDetailsActivity.class, details).setup().get();
        TextView title = article.findViewById(R.id.title);
        assertTrue(TestSupport.waitUntil(() -> "地铁13号线周末加开夜班车".equals(title.getText().toString()), 5000));
        WebView web = ((WebViewWrapper) article.findViewById(R.id.hots_webViewWrapper)).getWebView();
        // The body goes through loadDataWithBaseURL, so the shadow's last data holds the article
        // text.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("末班车延后至23:30"));

        // Unknown feed id 999 produces the 文章不存在 toast.
        Robolectric.buildActivity(HotsDetailsActivity.class, new Intent().putExtra("feedId", "999")).setup();
        assertTrue(TestSupport.waitUntil(() -> "文章不存在".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // Clearing the adapter shows that the login event reloads the list: list() then waits for
        // an adapter with four rows again.
        hots.setAdapter(null);
        EventBus.getDefault().post(new DataRefreshEvent(0, 0, "登录成功", "login"));
        list(main, R.id.home_hots_recycler_view, 3 + 1);
    }

    @Test
    public void westCoastShowsCachedAppsAndOpensThem() {
        MainActivity main = home();
        // XiHaiAnActivity takes its apps from cached basic data, so the test waits until the home
        // request has stored it.
        assertTrue(TestSupport.waitUntil(() -> SpOpe.querySp("basic_data", new BasicAllData()).getData() != null, 5000));
        XiHaiAnActivity westCoast = Robolectric.buildActivity(XiHaiAnActivity.class).setup().get();
        RecyclerView apps = list(westCoast, R.id.xi_recycler_view, 4);
        // Signed out, the first app opens login; signed in, it opens WaterWebActivity with that
        // app's id 1001.
        assertEquals(LoginPasswordActivity.class.getName(), click(westCoast, apps, 0).getComponent().getClassName());
        Session.signIn("13900000312", null);
        Intent water = click(westCoast, apps, 0);
        assertEquals(WaterWebActivity.class.getName(), water.getComponent().getClassName());
        assertEquals("1001", water.getStringExtra("appId"));

        RecyclerView.ViewHolder row = apps.findViewHolderForAdapterPosition(0);
        ImageView image = row.itemView.findViewById(R.id.item_img);
        // Icons load asynchronously into the image view, so the test waits until one is set.
        assertTrue(TestSupport.waitUntil(() -> image.getDrawable() != null, 5000));
        Drawable waterIcon = image.getDrawable();
        HotsInfo other = new HotsInfo();
        other.setAppId("1099");
        // Rebinding the same row for app 1099 replaces the drawable, so a recycled row does not
        // keep the earlier app's icon.
        new XiHaiAnAdapter(Collections.singletonList(other)).onBindViewHolder(row, 0);
        assertTrue(TestSupport.waitUntil(() -> image.getDrawable() != waterIcon, 5000)); // the row drops the icon of the app it showed
    }

    private static boolean swipedAway(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // The touch starts 2 px from the left edge and moves right in 10 px steps to 200 px, then
        // lifts.
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 200, 0));
        for (int x = 12; x <= 200; x += 10) {
            decor.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, 200, 0));
        }
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 210, MotionEvent.ACTION_UP, 200, 200, 0));
        // Up to 100 frames of 16 ms, about 1.6 s; each one runs computeScroll so the settle
        // animation advances until the activity finishes.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            TestSupport.waitUntil(() -> false, 16);
            ((SwipeBackActivity) activity).getSwipeBackLayout().computeScroll();
        }
        return activity.isFinishing();
    }

    @Test
    public void swipeFromLeftEdgeClosesAScreenUnlessItTurnedSwipeOff() {
        // HotsDetailsActivity is closed by the swipe, while MainActivity has swipe-back turned off
        // and stays open.
        assertTrue(swipedAway(Robolectric.buildActivity(HotsDetailsActivity.class, new Intent().putExtra("feedId", "101")).setup().get()));
        assertFalse(swipedAway(home()));
    }
}
