/*
 * Robolectric tests for the service tab's entries and the web pages they and other screens open.
 * opened() clicks an entry and returns the started activity's short class name followed by its
 * extras bundle, and this string is compared with prefixes or substrings. loaded() waits for a
 * WebViewWrapper's WebView to load a URL and returns it. open() builds and sets up a screen from
 * an intent. Before signing in, some entries lead to the login screen tagged with where they came
 * from. After signing in, they open payment or web pages whose URLs are built from the backend URL
 * and the user's phone, id or token. The pages are also checked for the location prompt,
 * insecure-content blocking, a WeChat link with no app to handle it, file choosing, an expired
 * token and closing by back key or link.
 */
package com.lorvoza.app.payment.module.service;

import static com.lorvoza.app.payment.MainActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lorvoza.app.payment.MainActivity;
import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.TestSupport;
import com.lorvoza.app.payment.base.manager.DataManager;
import com.lorvoza.app.payment.bean.UserInfo;
import com.lorvoza.app.payment.module.article.ArticleDetailsActivity;
import com.lorvoza.app.payment.module.article.BannerDetailsActivity;
import com.lorvoza.app.payment.module.home.e_tunnel.EtunnelWebview;
import com.lorvoza.app.payment.module.home.peoplepay.PeoplepayActivity;
import com.lorvoza.app.payment.module.personal.Session;
import com.lorvoza.app.payment.module.personal.card.IDCardActivity;
import com.lorvoza.app.payment.module.webpay.CellphoneActivity;
import com.lorvoza.app.payment.module.webpay.JinWeathActivity;
import com.lorvoza.app.payment.module.webpay.ManSocialWebActivity;
import com.lorvoza.app.payment.module.webpay.WaterWebActivity;
import com.lorvoza.app.payment.module.webpay.WestTourActivity;
import com.lorvoza.app.payment.utils.SpOpe;
import com.lorvoza.app.payment.widget.WebViewWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The service tab's entries, and the web pages they and the home tiles open. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    /**
     * Base address of the test backend, which the URLs asserted below are built on.
     */
    private final String server = TestSupport.BACKEND.url();

    @Before
    public void start() {
        // A Session's setup and teardown run back to back, so every test starts from the state
        // that end() leaves. The first test relies on that to begin signed out.
        new Session().end();
    }

    private static String opened(Activity from, int entry) {
        click(from, entry);
        // Some entries start their screen only after a request, so this waits up to 5 s.
        // getNextStartedActivity then removes the intent, so the next call sees only the next
        // launch.
        TestSupport.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 5000);
        Intent next = shadowOf(from).getNextStartedActivity();
        // The short class name is relative to the app package, for example
        // ".module.login.LoginPasswordActivity", followed by the extras as Bundle[{from=home}].
        return next.getComponent().getShortClassName() + " " + next.getExtras();
    }

    private static String loaded(Activity page, int id) {
        WebView web = ((WebViewWrapper) page.findViewById(id)).getWebView();
        // The WebView inside the wrapper may start loading late, so the last loaded URL is polled
        // for up to 5 s.
        TestSupport.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null, 5000);
        return shadowOf(web).getLastLoadedUrl();
    }

    private static <T extends Activity> T open(Class<T> page, Intent intent) {
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    @Test
    public void entriesAskForLoginThenOpenTheirPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches to the service tab, and the fixed 100 ms pause after it lets the tab's views
        // settle before any entry is clicked.
        click(main, R.id.parent_service);
        TestSupport.waitUntil(() -> false, 100);
        // While signed out, the water and telephone entries lead to login with different from
        // tags, but the ticket entry opens without login.
        assertTrue(opened(main, R.id.service_item_layout_water).startsWith(".module.login.LoginPasswordActivity Bundle[{from=home}]"));
        assertTrue(opened(main, R.id.service_item_layout_telephone).startsWith(".module.login.LoginPasswordActivity Bundle[{from=service}]"));
        assertTrue(opened(main, R.id.service_item_layout_buy).startsWith(".module.tickets.SeawaterActivity"));

        // Signing in without rebuilding the main screen changes what the same entries open.
        Session.signIn("13900000321", null);
        assertEquals(".module.home.peoplepay.PeoplepayActivity Bundle[{paytype=elec}]", opened(main, R.id.service_item_layout_dian));
        String social = opened(main, R.id.service_item_layout_she);
        assertTrue(social.startsWith(".module.service.WebViewTitleActivity"));
        assertTrue(social.contains("title=社保") && social.contains("url=http://zhrs.qingdao.gov.cn/zfbApp/"));
        assertEquals(".module.home.e_tunnel.EtunnelWebview Bundle[{}]", opened(main, R.id.service_item_layout_sui));
        String phone = opened(main, R.id.service_item_layout_telephone);
        assertTrue(phone.startsWith(".module.home.peoplepay.PeoplepayActivity") && phone.contains("paytype=cellphone"));
        // The phone bill URL carries the company id 755060302 and the signed-in phone as userNo.
        assertTrue(phone.contains("payurl=" + server + "pages/ceblink?companyId=755060302&userNo=13900000321"));
    }

    @Test
    public void peoplePayLoadsItsPageAndCloses() {
        Session.signIn("13900000322", null);
        PeoplepayActivity pay = open(PeoplepayActivity.class, new Intent().putExtra("paytype", "water"));
        // The water page URL ends with the stored user's id and type=water.
        assertEquals("https://billing.example/?appId=YOUR_APP_ID&uid=" + SpOpe.querySp("user", new UserInfo()).getUserId()
                + "&type=water", loaded(pay, R.id.webViewWrapper));
        // A key other than back leaves the page open, and the close button finishes it.
        pay.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(pay.isFinishing());
        pay.findViewById(R.id.rlt_close).performClick();
        assertTrue(pay.isFinishing());

        // For cellphone, the payurl extra is loaded as given, and back closes the page.
        PeoplepayActivity phone = open(PeoplepayActivity.class, new Intent().putExtra("paytype", "cellphone").putExtra("payurl", server + "p"));
        assertEquals(server + "p", loaded(phone, R.id.webViewWrapper));
        phone.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(phone.isFinishing());
    }

    @Test
    public void etunnelLoadsItsServerPageAndBackAtRootOpensMain() {
        Session.signIn("13900000323", null);
        // Opened from the guide, the page loads a server URL with a ticket. Back at the root of
        // its history then finishes it and starts MainActivity.
        EtunnelWebview etunnel = open(EtunnelWebview.class, new Intent().putExtra("from", "guide"));
        assertTrue(loaded(etunnel, R.id.platform_webView).startsWith(server + "pages/epass?ticket="));
        etunnel.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(etunnel.isFinishing());
        etunnel.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(etunnel.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(etunnel).getNextStartedActivity().getComponent().getClassName());

        WebView web = ((WebViewWrapper) etunnel.findViewById(R.id.platform_webView)).getWebView();
        Uri[][] photo = new Uri[1][];
        // Choosing a file makes the page start an activity for a result. An OK result with an
        // empty intent must still hand back one Uri to the page.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> photo[0] = uris, null);
        shadowOf(etunnel).receiveResult(shadowOf(etunnel).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertEquals(1, photo[0].length); // the camera's result carries no data: the photo is the file it wrote

        // With the stored token replaced by "expired", a fresh page shows the backend's 401 as a
        // toast instead of loading.
        UserInfo user = SpOpe.querySp("user", new UserInfo());
        user.setAccessToken("expired");
        SpOpe.saveToSp("user", user);
        open(EtunnelWebview.class, new Intent());
        assertTrue(TestSupport.waitUntil(() -> "401".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void paymentPagesAskBeforeSharingLocationBlockInsecureContentAndSurviveNoWallet() {
        Session.signIn("13900000325", null);
        Activity[] pages = {open(PeoplepayActivity.class, new Intent()), open(EtunnelWebview.class, new Intent()),
                open(WebViewTitleActivity.class, new Intent().putExtra("url", server + "p"))};
        int[] ids = {R.id.webViewWrapper, R.id.platform_webView, R.id.webViewWrapper};
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (int i = 0; i < pages.length; i++) {
            WebView web = ((WebViewWrapper) pages[i].findViewById(ids[i])).getWebView();
            StringBuilder grant = new StringBuilder();
            // The page must not answer the location request by itself. The grant arrives only
            // after the dialog's positive button is clicked, and it allows access without
            // retaining it, giving "truefalse".
            shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://pay.example", (o, allow, retain) -> grant.append(allow).append(retain));
            assertEquals("", grant.toString());
            Dialog ask = ShadowDialog.getLatestDialog();
            ask.findViewById(android.R.id.button1).performClick();
            TestSupport.waitUntil(() -> grant.length() > 0, 1000);
            assertEquals("truefalse", grant.toString());
            // Only the first two pages, the bill pay page and the e-tunnel page, are also checked
            // for blocked mixed content and the WeChat fallback toast.
            if (i < 2) {
                assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
                assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1"));
                assertEquals("未检测到微信客户端，请安装后重试。", ShadowToast.getTextOfLatestToast());
            }
        }
    }

    @Test
    public void webPayPagesLoadTheUrlTheServerGives() {
        UserInfo user = Session.signIn("13900000324", null);
        // The water and tour pages get their URLs from the backend by app id, and each URL carries
        // a token.
        assertTrue(loaded(open(WaterWebActivity.class, new Intent().putExtra("appId", "1001")), R.id.platform_webView)
                .startsWith(server + "third/water?token="));
        assertTrue(loaded(open(WestTourActivity.class, new Intent().putExtra("appId", "1003")), R.id.platform_webView)
                .startsWith(server + "third/tour?token="));
        assertEquals(server + "pages/ceblink?companyId=755060302&userNo=13900000324",
                loaded(open(CellphoneActivity.class, new Intent()), R.id.platform_webView));
        assertTrue(loaded(open(JinWeathActivity.class, new Intent()), R.id.platform_webView)
                .startsWith(server + "pages/jlcf?phone=13900000324&token="));

        // An app id the backend does not know leaves the page showing its refresh view, with a
        // toast that there is no such third-party app.
        WaterWebActivity unknown = open(WaterWebActivity.class, new Intent().putExtra("appId", "1099"));
        View refresh = unknown.findViewById(R.id.rlt_refresh);
        assertTrue(TestSupport.waitUntil(() -> refresh.getVisibility() == View.VISIBLE, 5000));
        assertEquals("没有这个第三方应用", ShadowToast.getTextOfLatestToast());

        ManSocialWebActivity social = open(ManSocialWebActivity.class, new Intent());
        // With no ID card on record, the social page opens the ID card screen and offers refresh.
        TestSupport.waitUntil(() -> shadowOf(social).peekNextStartedActivity() != null, 5000);
        assertEquals(IDCardActivity.class.getName(), shadowOf(social).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, social.findViewById(R.id.rlt_refresh).getVisibility());
        // Once a record exists, refresh loads the social URL with the percent-encoded name and the
        // number, and hides the refresh view.
        DataManager.getInstance().createIDCardInfo("张三", "110101199003077777").blockingFirst();
        click(social, R.id.rlt_refresh);
        assertEquals("http://zhrs.qingdao.gov.cn/zfbApp/?realName=%E5%BC%A0%E4%B8%89&idNo=110101199003077777",
                loaded(social, R.id.platform_webView));
        assertEquals(View.GONE, social.findViewById(R.id.rlt_refresh).getVisibility());
    }

    @Test
    public void platformArticleAndBannerPagesLoadTheirPages() {
        // The platform page loads its url extra as given, while the article and banner pages load
        // bundled asset pages.
        assertEquals(server + "pay", loaded(open(PayPlatformActivity.class, new Intent().putExtra("url", server + "pay")), R.id.platform_webView));
        assertEquals("file:///android_asset/html/index.html", loaded(open(ArticleDetailsActivity.class, new Intent()), R.id.webViewWrapper));
        BannerDetailsActivity banner = open(BannerDetailsActivity.class, new Intent());
        assertEquals("file:///android_asset/html/example.html", loaded(banner, R.id.banner_webView));
        WebView web = ((WebViewWrapper) banner.findViewById(R.id.banner_webView)).getWebView();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "app://GoBackToApp");
        assertTrue(banner.isFinishing());
    }
}
