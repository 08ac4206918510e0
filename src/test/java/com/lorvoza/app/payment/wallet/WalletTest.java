/*
 * Checks the wallet SDK as the app uses it. It covers one-time initialisation, request encryption,
 * the amount filter, and the wallet screen LoadingActivity. That screen is opened from the
 * personal tab, from the payment page, or straight through UPYeahPayInterface. Each opening path
 * ends with the SDK finishing LoadingActivity and answering; the answer is read from the SDK's own
 * toast, the app's log or toast, or an Answer receiver. runWallet builds LoadingActivity from the
 * intent the app started, so the SDK reads the same extras, while the direct-open helper only
 * creates it.
 */
package com.lorvoza.app.payment.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvoza.app.payment.MainActivity;
import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.TestSupport;
import com.lorvoza.app.payment.bean.UserInfo;
import com.lorvoza.app.payment.module.gxpay.GxpayActivity;
import com.lorvoza.app.payment.module.order.Trades;
import com.lorvoza.app.payment.module.personal.Session;
import com.melnetec.sdk.android.yeahpay.UPYeahPay;
import com.melnetec.sdk.android.yeahpay.UPYeahPayInterface;
import com.melnetec.sdk.android.yeahpay.config.AppConfig;
import com.melnetec.sdk.android.yeahpay.net.core.NetClient;
import com.melnetec.sdk.android.yeahpay.net.core.retrofit_core.NetType;
import com.melnetec.sdk.android.yeahpay.net.core.retrofit_core.SecureRequest;
import com.melnetec.sdk.android.yeahpay.ui.activity.LoadingActivity;
import com.melnetec.sdk.android.yeahpay.ui.customview.CashierInputFilter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 钱包SDK：应用里的初始化，从“我的”和订单支付页进入钱包；钱包服务器（计费服务）拒绝，SDK以失败答复应用
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private Session session;

    /** What the SDK answered: result code and respMsg. */
    private static class Answer extends ResultReceiver {
        /**
         * code is an Integer so that null means no answer yet. The tests poll until it is
         * non-null.
         */
        Integer code;
        String respMsg;

        Answer() {
            // The Handler on the main looper makes the answer a call posted to that looper. Both
            // fields stay unset until the looper runs it.
            super(new Handler(Looper.getMainLooper()));
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            code = resultCode;
            respMsg = resultData.getString("respMsg");
        }
    }

    @Before
    public void start() {
        // Same per-test Session setup as the other screen tests, with BACKEND read first so
        // TestSupport is initialised.
        TestSupport.BACKEND.getClass();
        session = new Session();
    }

    @After
    public void end() {
        session.end();
    }

    /** Runs the wallet screen the app started until it has finished. */
    private static LoadingActivity runWallet(Activity from) {
        // The wallet may be started after the click returns, so the test polls first. It then
        // takes the intent and checks that it targets LoadingActivity.
        assertTrue(TestSupport.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 5000));
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), started.getComponent().getClassName());
        // Building from the started intent hands the SDK screen the enterFrom and data extras the
        // app set. The screen then gets up to 10 s to finish on its own.
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, started).setup().get();
        assertTrue(TestSupport.waitUntil(loading::isFinishing, 10000));
        return loading;
    }

    /** The text of the SDK's own toast. */
    private static String sdkToast() {
        Context app = RuntimeEnvironment.getApplication();
        // The SDK's toast has its own layout, so the text view's id is resolved by name at runtime
        // in the app's package. If the name is not found, getIdentifier gives 0 and the lookup
        // gives null.
        TextView msg = ShadowToast.getLatestToast().getView().findViewById(
                app.getResources().getIdentifier("toast_msg", "id", app.getPackageName()));
        return msg.getText().toString();
    }

    private static boolean logged(String tag, String text) {
        // True if any log entry under this tag contains the text; the message need not match
        // exactly.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void appInitialisesTheSdkOnceAndASecondCallOnlyLogs() {
        // The app's start-up has already called init before any test code runs, so the SDK is
        // initialised with the app's configured id and secret.
        assertTrue(UPYeahPay.hasInit);
        assertEquals("YOUR_APP_ID", AppConfig.appId);
        assertEquals("YOUR_APP_SECRET", AppConfig.appSecret);

        // A second init with other values changes nothing and only logs that init was already
        // done.
        UPYeahPay.init(RuntimeEnvironment.getApplication(), true, true, "other", "other");
        assertEquals("YOUR_APP_ID", AppConfig.appId);
        assertTrue(logged("MelnetecYeahPay-->", "已经初始化init(),请勿重复操作!"));

        // With no process name to read, the builder too only logs.
        Context app = RuntimeEnvironment.getApplication();
        // With an empty process list there is no process name to read, so Builder.start only logs
        // that it is not in the main process.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(new ArrayList<>());
        new UPYeahPay.Builder(RuntimeEnvironment.getApplication()).start();
        assertTrue(logged("MelnetecYeahPay-->", "不在主进程中!"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRequestIsEncryptedByItsOwnNetTypeThoughAnotherWasCreatedSince() {
        Context app = RuntimeEnvironment.getApplication();
        // The second create uses another NetType. Sending through the first request must still
        // work, with each request keeping its own type.
        SecureRequest request = SecureRequest.create(NetType.TYPE_JAVA, app);
        SecureRequest.create(NetType.TYPE_PHP, app);
        HashMap<String, String> fields = new HashMap<>();
        fields.put("refUserId", "1");
        // send writes into the map it is given. Afterwards tm is filled and data is present
        // without the plain refUserId text.
        request.send(fields, NetClient.getInstance().cashier(fields).getCall(), object -> { }, true, null);
        assertFalse(fields.get("tm").isEmpty());
        assertFalse(fields.get("data").contains("refUserId"));
    }

    @Test
    public void anAmountFieldRefusesASecondDot() {
        EditText amount = new EditText(RuntimeEnvironment.getApplication());
        amount.setFilters(new InputFilter[] {new CashierInputFilter()});
        // setText also passes through the filter; "1.2" has one dot and is kept. Appending ".5"
        // would give "1.2.5", which has two dots, so the filter drops the whole insertion.
        amount.setText("1.2");
        amount.append(".5");
        assertEquals("1.2", amount.getText().toString());
    }

    @Test
    public void walletRowOfThePersonalTabOpensTheWalletWhichTheWalletServerRefuses() {
        UserInfo user = Session.signIn("13900007001", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The personal tab is opened first, then its wallet row is clicked.
        Session.click(main, R.id.parent_mine);
        Session.click(main, R.id.llt_notice);

        LoadingActivity loading = runWallet(main);
        // The data bundle carries the signed-in user's id, the merchant id and a 32-character
        // sign. enterFrom marks the home entry.
        Bundle data = loading.getIntent().getBundleExtra("data");
        assertEquals("gotoHome", loading.getIntent().getStringExtra("enterFrom"));
        assertEquals(user.getUserId(), data.getString("refUserId"));
        assertEquals("100000000000001", data.getString("merchantId"));
        assertEquals(32, data.getString("sign").length());

        // The wallet server's refusal reaches the user as the SDK toast carrying 403. The app's
        // receiver then logs its gotoHome answer under melnetec-demo.
        assertEquals("网络错误403", sdkToast());
        assertTrue(TestSupport.waitUntil(() -> logged("melnetec-demo", "gotoHome onReceiveResult"), 2000));
    }

    @Test
    public void payingWithTheWalletOnThePaymentPageEndsInTheSdksFailureAnswer() {
        Session.signIn("13900007002", null);
        // Trades.buy makes a trade for this item and goods, and the payment page is opened with
        // its id.
        String tradeId = Trades.buy("1001", "2001");
        GxpayActivity pay = Robolectric.buildActivity(GxpayActivity.class,
                new Intent().putExtra("TradeId", tradeId)).setup().get();
        assertTrue(Trades.showing(pay.getWindow().getDecorView(), "订单编号：" + tradeId));
        Session.click(pay, R.id.gxpay_pay);

        LoadingActivity loading = runWallet(pay);
        assertEquals("gotoPay", loading.getIntent().getStringExtra("enterFrom"));
        // The pay entry is marked gotoPay and must carry a non-empty payToken. The SDK's failure
        // answer then appears as the app's own toast.
        assertFalse(loading.getIntent().getBundleExtra("data").getString("payToken").isEmpty());
        assertTrue(Session.toast("用户放弃"));
    }

    /** Opens the wallet from a plain screen with this receiver; the wallet screen, created. */
    private static ActivityController<LoadingActivity> open(boolean pay, ResultReceiver receiver) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        if (pay) {
            UPYeahPayInterface.gotoPay(host, new Bundle(), receiver);
        } else {
            UPYeahPayInterface.gotoHome(host, new Bundle(), receiver);
        }
        // Only create() runs, so the tests see the wallet screen before start and resume. The
        // first test below destroys it by hand.
        return Robolectric.buildActivity(LoadingActivity.class, shadowOf(host).getNextStartedActivity()).create();
    }

    @Test
    public void backWhileLoadingIsTheUsersGiveUpAndTheLateReplyIsDropped() {
        Answer answer = new Answer();
        ActivityController<LoadingActivity> loading = open(false, answer);
        // Back is pressed while the screen is still at create, before any reply. The activity is
        // then destroyed.
        loading.get().onBackPressed();
        assertTrue(loading.get().isFinishing());
        loading.destroy();
        // The condition is never true, so this is a plain 1.5 s wait for any late reply; the
        // return value is ignored on purpose.
        TestSupport.waitUntil(() -> false, 1500);
        assertEquals(-100, (int) answer.code);
        assertEquals("用户放弃", answer.respMsg);
        // The receiver got the give-up answer (-100) and no toast was shown at all, so a reply
        // arriving after destroy produced nothing.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void withoutInitOrNetworkTheWalletIsNotAsked() {
        // hasInit is static and shared by every test in the run, so finally sets it back even if
        // an assertion fails.
        UPYeahPay.hasInit = false;
        try {
            Answer answer = new Answer();
            // Without init the wallet screen finishes during create. It answers -100 and shows the
            // SDK's init-required toast.
            assertTrue(open(true, answer).get().isFinishing());
            assertTrue(TestSupport.waitUntil(() -> answer.code != null, 2000));
            assertEquals(-100, (int) answer.code);
            assertEquals("请先在Application中实例化UPYeahPay", sdkToast());
        } finally {
            UPYeahPay.hasInit = true;
        }

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the same path gives -100 and the plain network-error toast, again
        // without asking the wallet server.
        shadowOf(cm).setActiveNetworkInfo(null);
        Answer answer = new Answer();
        assertTrue(open(true, answer).get().isFinishing());
        assertTrue(TestSupport.waitUntil(() -> answer.code != null, 2000));
        assertEquals(-100, (int) answer.code);
        assertEquals("网络错误", sdkToast());
    }
}
