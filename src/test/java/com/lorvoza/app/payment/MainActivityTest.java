/*
 * Exercises MainActivity, the four-tab host. main() builds it and runs the looper briefly so
 * startup replies arrive. shown() finds the visible tab fragment, and click() is also used by
 * other test classes. Tests cover switching tabs by tap and by a DataRefreshEvent, the double back
 * press, an expiry dialog that ignores back, and the update dialog fed from the backend's update
 * data. One test lowers that data's vCode and restores it afterwards.
 */
package com.lorvoza.app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvoza.app.payment.bean.DataRefreshEvent;
import com.lorvoza.app.payment.module.home.HomeFragment;
import com.lorvoza.app.payment.module.order.OrderFragment;
import com.lorvoza.app.payment.module.personal.PersonalFragment;
import com.lorvoza.app.payment.module.service.ServiceFragment;



import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The tab host: tabs, the order-tab event, back twice, the expiry dialog and the update check. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void backend() {
        // BACKEND must be touched before MainActivity's classes load, so that they read the test
        // URLs.
        TestSupport.BACKEND.url();
    }

    static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 300 ms of looper time lets startup callbacks posted to the main thread run before a test
        // inspects the screen.
        TestSupport.waitUntil(() -> false, 300);
        return main;
    }

    private static Fragment shown(MainActivity main) {
        // Tab fragments sit under these tags, and the first one that is added and not hidden
        // counts as shown; null if none qualifies.
        for (String tab : new String[]{"home", "service", "order", "personal"}) {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(tab);
            if (f != null && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /** Clicks a view that ButterKnife bound, after letting an earlier click's debounce pass. */
    public static void click(Activity activity, int id) {
        // The debounce flag is shared by the whole class loader and reset only by a main-looper
        // message, so it is forced on before each click.
        TestSupport.enableClicks();
        activity.findViewById(id).performClick();
        // A short wait lets work the click posted, such as fragment transactions, run before the
        // caller checks.
        TestSupport.waitUntil(() -> false, 100);
    }

    @Test
    public void tabsSwitchByTapAndOrderEvent() {
        MainActivity main = main();
        assertTrue(shown(main) instanceof HomeFragment);
        click(main, R.id.parent_service);
        assertTrue(shown(main) instanceof ServiceFragment);
        // The selected tab's label takes color_blue and the others keep color6.
        assertEquals(main.getResources().getColor(R.color.color_blue), ((TextView) main.findViewById(R.id.tv_service)).getCurrentTextColor());
        assertEquals(main.getResources().getColor(R.color.color6), ((TextView) main.findViewById(R.id.tv_home)).getCurrentTextColor());
        click(main, R.id.parent_mine);
        assertTrue(shown(main) instanceof PersonalFragment);

        // This event switches to the order tab, and its second number, 5, arrives as that
        // fragment's "position" argument.
        EventBus.getDefault().post(new DataRefreshEvent(1, 5, "退款申请", "refund"));
        TestSupport.waitUntil(() -> false, 100);
        Fragment order = shown(main);
        assertTrue(order instanceof OrderFragment);
        assertEquals(5, order.getArguments().getInt("position"));
        click(main, R.id.parent_home);
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = main();
        // The first back press only toasts and keeps the screen; the second finishes it.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void expiryDialogStaysAndServerUpdateShows() {
        MainActivity main = main();
        android.app.AlertDialog expiry = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("应用有新的更新，请升级后使用", shadowOf(expiry).getMessage().toString());
        // Back leaves the expiry dialog showing.
        expiry.onBackPressed();
        assertTrue(expiry.isShowing());

        // The update check answers later with a separate dialog, detected once the latest dialog
        // is no longer the expiry one.
        assertTrue(TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != expiry, 5000));
        Dialog update = ShadowDialog.getLatestDialog();
        TextView message = update.findViewById(R.id.message);
        // The version and release notes shown come from the backend's update data.
        assertEquals("发现新版本 1.1.6\n1. 优化首页加载速度\n2. 修复已知问题", message.getText().toString());
        update.findViewById(R.id.confirm).performClick();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertNotNull(download);
        // Confirm opens the APK URL served by the backend and dismisses the dialog.
        assertEquals(TestSupport.BACKEND.url() + "download/payment-1.1.6.apk", download.getDataString());
        assertFalse(update.isShowing());
    }

    @Test
    public void noUpdateDialogWhenTheServerHasNoNewerVersion() {
        JsonObject update = TestSupport.BACKEND.data.getAsJsonObject("update");
        // With the server's vCode lowered to 115, no update dialog follows, so the latest dialog
        // stays the expiry AlertDialog. The finally block restores 116 because BACKEND.data is
        // shared by every test in this class loader.
        update.addProperty("vCode", 115);
        try {
            main();
            TestSupport.waitUntil(() -> false, 1500);
            assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        } finally {
            update.addProperty("vCode", 116);
        }
    }
}
