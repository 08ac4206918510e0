package com.lorvoza.app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.lorvoza.app.payment.bean.UserInfo;
import com.lorvoza.app.payment.utils.MD5Utils;
import com.lorvoza.app.payment.utils.RegexUtil;
import com.lorvoza.app.payment.utils.SpOpe;
import com.lorvoza.app.payment.utils.TimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 基础层：登录信息的存取、过期检查、身份证校验、MD5
 */
@RunWith(RobolectricTestRunner.class)
public class BaseLayerTest {

    @Test
    public void sessionStoreKeepsLoggedInUser() {
        assertFalse(SpOpe.querySp("user", new UserInfo()).isLogin());

        UserInfo user = new UserInfo();
        user.setLogin(true);
        user.setUserId("u1");
        user.setAccessToken("token1");
        user.setPhone("13800001234");
        SpOpe.saveToSp("user", user);

        UserInfo stored = SpOpe.querySp("user", new UserInfo());
        assertTrue(stored.isLogin());
        assertEquals("u1", stored.getUserId());
        assertEquals("token1", stored.getAccessToken());
        assertEquals("13800001234", stored.getPhone());

        SpOpe.removeFromSp("user", new UserInfo());
        assertFalse(SpOpe.querySp("user", new UserInfo()).isLogin());
    }

    @Test
    public void expiryHoldsAfterTheDateForThisVersionOnly() throws Exception {
        assertTrue(TimeUtil.getTimeCompareSize("2018-12-01 00:00"));
        assertFalse(TimeUtil.getTimeCompareSize("2999-12-01 00:00"));

        Application app = RuntimeEnvironment.getApplication();
        assertTrue(TimeUtil.getLocalVersion(app));

        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        info.versionCode = 116;
        shadowOf(app.getPackageManager()).installPackage(info);
        assertFalse(TimeUtil.getLocalVersion(app));
    }

    @Test
    public void idCardNeedsItsCheckDigit() {
        assertTrue(RegexUtil.isRealIDCard("11010519491231002X"));
        assertFalse(RegexUtil.isRealIDCard("110105194912310021"));
        assertFalse(RegexUtil.isRealIDCard("11010519491231002"));
    }

    @Test
    public void md5IsThirtyTwoHex() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5Utils.decode32("123456"));
    }
}
