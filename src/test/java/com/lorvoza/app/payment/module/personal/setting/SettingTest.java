/*
 * Robolectric tests for the settings and account-security screens. Clearing the cache deletes a
 * file placed in the app cache directory. Logging out through the confirm dialog clears the stored
 * user and the BaseActivity id, posts an event, opens the login screen and makes the old token
 * fail on the backend. A code-signed-in account first sets a password and then changes it, with a
 * wrong old password rejected. The phone number changes only with a code sent to the new number,
 * and the backend account is moved under the new number.
 */
package com.lorvoza.app.payment.module.personal.setting;

import static com.lorvoza.app.payment.module.personal.Session.click;
import static com.lorvoza.app.payment.module.personal.Session.text;
import static com.lorvoza.app.payment.module.personal.Session.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.TestSupport;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.manager.DataManager;
import com.lorvoza.app.payment.module.login.LoginPasswordActivity;
import com.lorvoza.app.payment.module.personal.FinishShowActivity;
import com.lorvoza.app.payment.module.personal.Session;
import com.lorvoza.app.payment.module.personal.password.EditPasswordActivity;
import com.lorvoza.app.payment.module.personal.password.ForgetPasswordActivity;
import com.lorvoza.app.payment.utils.MD5Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.Backend;

/**
 * 设置：清缓存、退出登录；账号与安全：设置/修改密码、修改手机号
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Fresh per test and ended afterwards. Its events list records what the screens post during
     * the test.
     */
    private Session session;

    @Before
    public void start() {
        // Forces TestSupport to initialise before Session is built, and throws if BACKEND is null.
        TestSupport.BACKEND.getClass();
        session = new Session();
    }

    @After
    public void end() {
        session.end();
    }

    @Test
    public void settingsClearCacheAndLogOut() throws Exception {
        Session.signIn("13900000501", null);
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class,
                new Intent().putExtra("phone", "13900000501")).setup().get();
        // createNewFile returning true shows the file was newly made, so its absence after
        // clearing is caused by the clear action.
        File cached = new File(a.getCacheDir(), "page.tmp");
        assertTrue(cached.createNewFile());

        click(a, R.id.setting_item_clear);
        // Clearing finishes asynchronously, so this allows up to 8 s for the completion toast.
        assertTrue(TestSupport.waitUntil(() -> "清理完成".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertFalse(cached.exists());

        // The same authenticated request returns 200 before logout and 401 after it, which proves
        // the token is revoked on the server, not just forgotten locally.
        assertEquals(200, DataManager.getInstance().getGuangDayhUrl("755060302", "13900000501").blockingFirst().getStatus());
        click(a, R.id.text_exit);
        // The exit link opens a confirm dialog first, and nothing is cleared until its yes button
        // is clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(Session.stored("user").isLogin());
        assertEquals("", BaseActivity.userId);
        // Logout posts one event, and it must be the first one recorded, with type 0.
        assertEquals(0, session.events.get(0).type);
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginPasswordActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("exit", login.getStringExtra("from"));
        assertTrue(a.isFinishing());
        assertEquals(401, DataManager.getInstance().getGuangDayhUrl("755060302", "13900000501").blockingFirst().getStatus());
    }

    @Test
    public void passwordIsSetThenChanged() {
        Session.signIn("13900000601", null); // a code login keeps no password in "user_log"
        SafeManagerActivity safe = Robolectric.buildActivity(SafeManagerActivity.class,
                new Intent().putExtra("phone", "13900000601")).setup().get();
        // The phone extra is masked as its first 3 and last 4 digits, so 13900000601 becomes
        // 139****0601.
        assertEquals("139****0601", text(safe, R.id.phone));
        click(safe, R.id.manager_item_password);
        Intent next = shadowOf(safe).getNextStartedActivity();
        assertEquals(EditPasswordActivity.class.getName(), next.getComponent().getClassName());

        EditPasswordActivity set = Robolectric.buildActivity(EditPasswordActivity.class, next).setup().get();
        assertEquals("设置密码", text(set, R.id.title));
        // The old-password row is hidden because this account has no password stored in
        // "user_log", which puts the screen in set mode.
        assertEquals(View.GONE, set.findViewById(R.id.edit_layout).getVisibility());
        type(set, R.id.edit_pwd_new, "abc123");
        type(set, R.id.edit_pwd_new_confirm, "abc123");
        click(set, R.id.right_btn3);
        assertTrue(Session.finished(set));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // After setting, "user_log" holds MD5Utils.decode32 of the typed password, not the typed
        // text.
        assertEquals(MD5Utils.decode32("abc123"), Session.stored("user_log").getPassword());

        // Opened with no extras, the screen now finds a stored password, so it is in change mode.
        EditPasswordActivity change = Robolectric.buildActivity(EditPasswordActivity.class).setup().get();
        assertEquals("修改密码", text(change, R.id.title));
        type(change, R.id.edit_pwd_old, "wrong1");
        type(change, R.id.edit_pwd_new, "xyz789");
        type(change, R.id.edit_pwd_new_confirm, "xyz789");
        click(change, R.id.right_btn3);
        // The wrong old password is rejected with a toast. Only the old field is then retyped, and
        // the two new fields still hold xyz789.
        assertTrue(Session.toast("原密码错误"));
        type(change, R.id.edit_pwd_old, "abc123");
        click(change, R.id.right_btn3);
        assertTrue(Session.finished(change));
        Intent done = shadowOf(change).getNextStartedActivity();
        FinishShowActivity finish = Robolectric.buildActivity(FinishShowActivity.class, done).setup().get();
        assertEquals("密码修改成功！", text(finish, R.id.finish_msg));
        // The backend account's password field now holds MD5Utils.decode32 of the changed
        // password, so the change reached the server.
        assertEquals(MD5Utils.decode32("xyz789"), Session.account("13900000601", null).password);

        // The forgot-password link on the change screen opens password recovery.
        click(change, R.id.tv_forgetpw);
        assertEquals(ForgetPasswordActivity.class.getName(),
                shadowOf(change).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void phoneChangesWithCodeSentToNewNumber() {
        Session.signIn("13900000701", null);
        EditPhoneActivity a = Robolectric.buildActivity(EditPhoneActivity.class).setup().get();
        assertEquals("当前手机号：13900000701", text(a, R.id.tv_phone_old));

        // Ten digits, one short of an 11-digit number, fail the format check before any request is
        // made.
        type(a, R.id.etPhone, "1390000070");
        click(a, R.id.get_code);
        assertTrue(Session.toast("手机号格式错误"));
        type(a, R.id.etPhone, "13900000701");
        click(a, R.id.get_code);
        // Entering the current number is refused before a code is sent.
        assertTrue(Session.toast("和当前手机号重复"));
        type(a, R.id.etPhone, "13900000702");
        click(a, R.id.get_code);
        // While the countdown runs, the code button cannot be clicked, so a second send is
        // blocked.
        assertTrue(TestSupport.waitUntil(() -> text(a, R.id.get_code).endsWith("秒后重试"), 5000));
        assertFalse(a.findViewById(R.id.get_code).isClickable());
        String code = Session.smsCode("13900000702");
        assertNotNull(code);

        type(a, R.id.etCode, code);
        click(a, R.id.confirm_edit);
        assertTrue(Session.finished(a));
        assertEquals("13900000702", Session.stored("user").getPhone());
        // The phone change posts an event with type 3 and position 3 as the first recorded event.
        assertEquals(3, session.events.get(0).type);
        assertEquals(3, session.events.get(0).position);
        // The backend account keeps the same userId but is now keyed by the new number, and the
        // old key is gone.
        Backend.Account moved = TestSupport.BACKEND.accounts.get("13900000702");
        assertEquals(Session.stored("user").getUserId(), moved.userId);
        assertFalse(TestSupport.BACKEND.accounts.containsKey("13900000701"));
    }
}
