/*
 * Drives GuideActivity, the launch screen, through its permission and timing paths. launch
 * optionally grants storage and camera before building the screen. next runs the main looper until
 * the screen starts another one and returns that intent. deny replays the permission library's
 * PermissionActivity with a denied result. Tests cover a granted start reaching MainActivity, a
 * denial that is either permanent (a settings dialog) or not (the screen finishes), and skip
 * opening login or the e-tunnel page depending on sign-in.
 */
package com.lorvoza.app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.lorvoza.app.payment.module.home.e_tunnel.EtunnelWebview;
import com.lorvoza.app.payment.module.login.LoginPasswordActivity;
import com.lorvoza.app.payment.module.personal.Session;
import com.yanzhenjie.permission.PermissionActivity;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The launch screen: permissions, the two-second wait, skip. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @BeforeClass
    public static void backend() {
        // Loads TestSupport once for the class, so the backend URLs are set before any app class
        // that reads them is loaded.
        TestSupport.BACKEND.url();
    }

    private static GuideActivity launch(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        if (granted) {
            // With both permissions granted up front, the screen starts MainActivity instead of
            // the permission library's activity.
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }
        return Robolectric.buildActivity(GuideActivity.class).setup().get();
    }

    private static Intent next(GuideActivity guide) {
        // Four seconds of looper time, which covers the two-second launch wait, before the intent
        // is taken.
        TestSupport.waitUntil(() -> shadowOf(guide).peekNextStartedActivity() != null, 4000);
        return shadowOf(guide).getNextStartedActivity();
    }

    @Test
    public void grantedOpensMainAfterTwoSeconds() {
        GuideActivity guide = launch(true);
        Intent main = next(guide);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    /** Answers the system's permission dialog with a denial; forever: "don't ask again" was ticked. */
    private static void deny(GuideActivity guide, boolean forever) {
        // Without granted permissions, the intent GuideActivity started targets the permission
        // library, so building it replays that request.
        PermissionActivity asking = Robolectric.buildActivity(PermissionActivity.class, next(guide)).setup().get();
        shadowOf(asking).getNextStartedActivity(); // the system's permission dialog
        PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        for (String permission : request.requestedPermissions) {
            // The rationale flag chooses the branch: false after a denial reads as "don't ask
            // again", true as a denial that may be asked again.
            shadowOf(guide.getPackageManager()).setShouldShowRequestPermissionRationale(permission, !forever);
        }
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Each requested permission is reported denied and handed straight to the library
        // activity, as the system would do.
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        // The failure toast marks that the denial has come back to GuideActivity.
        TestSupport.waitUntil(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()), 2000);
    }

    @Test
    public void deniedClosesOrOffersSettingsWhenDeniedForGood() {
        GuideActivity forGood = launch(false);
        deny(forGood, true);
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        // A permanent denial keeps the screen open behind a dialog, and its negative button then
        // closes the screen.
        assertFalse(forGood.isFinishing());
        AlertDialog setting = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(setting.isShowing());
        setting.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(TestSupport.waitUntil(forGood::isFinishing, 1000));

        // Clears the first run's toast, so the second check sees only the new one.
        ShadowToast.reset();
        GuideActivity once = launch(false);
        deny(once, false);
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        assertTrue(once.isFinishing());
    }

    @Test
    public void skipOpensLoginOrEtunnel() {
        GuideActivity guide = launch(true);
        // The shared click helper forces ButterKnife's debounce back on first; otherwise a click
        // soon after another could be dropped.
        MainActivityTest.click(guide, R.id.tv_skip);
        Intent login = next(guide);
        assertEquals(LoginPasswordActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("guide", login.getStringExtra("from"));

        // Once signed in, skip goes to the e-tunnel page instead of login; both intents carry
        // from=guide.
        Session.signIn("13900000301", null);
        guide = launch(true);
        MainActivityTest.click(guide, R.id.tv_skip);
        Intent etunnel = next(guide);
        assertEquals(EtunnelWebview.class.getName(), etunnel.getComponent().getClassName());
        assertEquals("guide", etunnel.getStringExtra("from"));
        // Letting 2.5 seconds pass shows that skip also cancelled the timed jump, because no
        // second screen is started.
        TestSupport.waitUntil(() -> false, 2500);
        assertTrue(shadowOf(guide).peekNextStartedActivity() == null);
    }
}
