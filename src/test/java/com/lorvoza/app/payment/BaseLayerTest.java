/*
 * Checks three base-layer helpers under Robolectric, each on passing and failing input: TimeUtil's
 * date and installed-version expiry checks, the clear-task jump that screens use, and RegexUtil's
 * ID-card check.
 */
package com.lorvoza.app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.lorvoza.app.payment.module.article.HotsDetailsActivity;
import com.lorvoza.app.payment.utils.RegexUtil;
import com.lorvoza.app.payment.utils.TimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 基础层：过期检查、清栈跳转、身份证校验
 */
@RunWith(RobolectricTestRunner.class)
public class BaseLayerTest {

    @Test
    public void expiryHoldsAfterTheDateForThisVersionOnly() throws Exception {
        // A past moment makes getTimeCompareSize true and a far-future one false.
        assertTrue(TimeUtil.getTimeCompareSize("2018-12-01 00:00"));
        assertFalse(TimeUtil.getTimeCompareSize("2999-12-01 00:00"));

        Application app = RuntimeEnvironment.getApplication();
        // With the default installed package getLocalVersion holds; once the package is
        // reinstalled with versionCode 116 it no longer does.
        assertTrue(TimeUtil.getLocalVersion(app));

        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        info.versionCode = 116;
        shadowOf(app.getPackageManager()).installPackage(info);
        assertFalse(TimeUtil.getLocalVersion(app));
    }

    @Test
    public void clearTaskJumpStartsItsScreenInANewTask() {
        // Touching BACKEND loads TestSupport, which points the app's URLs at the test backend
        // before the activity's classes read them.
        TestSupport.BACKEND.getClass();
        HotsDetailsActivity from = Robolectric.buildActivity(HotsDetailsActivity.class).setup().get();
        from.jumpToActivityAndClearTask(MainActivity.class);
        int flags = shadowOf(from).getNextStartedActivity().getFlags();
        // The started intent must carry both flags together, and the calling screen finishes
        // itself.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, flags);
        assertTrue(from.isFinishing());
    }

    @Test
    public void idCardNeedsItsCheckDigit() {
        // The same number with its last character changed is rejected, and so is one that is a
        // digit short.
        assertTrue(RegexUtil.isRealIDCard("11010519491231002X"));
        assertFalse(RegexUtil.isRealIDCard("110105194912310021"));
        assertFalse(RegexUtil.isRealIDCard("11010519491231002"));
    }
}
