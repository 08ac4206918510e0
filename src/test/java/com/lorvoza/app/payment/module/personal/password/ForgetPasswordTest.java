/*
 * Robolectric tests for password recovery. An account with a known old password requests an SMS
 * code. A countdown on the code button shows the send succeeded. The code the backend issued is
 * read back and submitted with the new password twice, and the new password must then sign in
 * through the password login screen. The second test covers an unregistered phone, a mismatched
 * confirmation, the clear icon and the back button.
 */
package com.lorvoza.app.payment.module.personal.password;

import static com.lorvoza.app.payment.module.personal.Session.click;
import static com.lorvoza.app.payment.module.personal.Session.text;
import static com.lorvoza.app.payment.module.personal.Session.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.TestSupport;
import com.lorvoza.app.payment.module.login.LoginPasswordActivity;
import com.lorvoza.app.payment.module.personal.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 找回密码：短信验证码加两次新密码，之后新密码可以登录
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    /**
     * Fresh per test, so SMS codes and stored users from one test are not visible to the next.
     */
    private Session session;

    @Before
    public void start() {
        // Forces TestSupport to initialise, and throws if BACKEND is null.
        TestSupport.BACKEND.getClass();
        session = new Session();
    }

    @After
    public void end() {
        session.end();
    }

    @Test
    public void newPasswordLogsIn() {
        // The account must exist with a known old password, so that signing in with the new one
        // later proves the change.
        Session.account("13900000301", "old111");
        ForgetPasswordActivity a = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(a, R.id.etPhone, "13900000301");
        click(a, R.id.get_code);
        // The button label becomes a countdown such as "59s" only after the code request succeeds,
        // so the regex is polled instead of checking the toast.
        assertTrue(TestSupport.waitUntil(() -> text(a, R.id.get_code).matches("\\d+s"), 5000));
        // Reads the code the backend issued for this phone. A null here would mean no code was
        // sent.
        String code = Session.smsCode("13900000301");
        assertNotNull(code);
        type(a, R.id.etCode, code);
        type(a, R.id.etNewPwd, "new222");
        type(a, R.id.etConfirm, "new222");
        click(a, R.id.btnConfirm);
        assertTrue(Session.finished(a));
        assertEquals("找回密码成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // A separate login screen opened from the mine tab checks the new password end to end, not
        // just the recovery toast.
        LoginPasswordActivity login = Robolectric.buildActivity(LoginPasswordActivity.class,
                new Intent().putExtra("from", "mine")).setup().get();
        type(login, R.id.etPhone, "13900000301");
        type(login, R.id.etPwd, "new222");
        click(login, R.id.btnLogin);
        assertTrue(Session.finished(login));
        // A successful login leaves a signed-in user stored under "user".
        assertTrue(Session.stored("user").isLogin());
    }

    @Test
    public void unknownPhoneWrongConfirmClearAndBack() {
        // No account is set up for this number, so the code request must be refused with the
        // unregistered message.
        ForgetPasswordActivity a = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(a, R.id.etPhone, "13900000309");
        click(a, R.id.get_code);
        assertTrue(Session.toast("该手机号未注册"));

        // Any code works here because the expected outcome is the mismatch toast for the two
        // different new passwords.
        type(a, R.id.etCode, "123456");
        type(a, R.id.etNewPwd, "new222");
        type(a, R.id.etConfirm, "new333");
        click(a, R.id.btnConfirm);
        assertTrue(Session.toast("两次输入的密码不一致"));

        // The clear icon empties only the phone field, and back then finishes the screen.
        click(a, R.id.icon_edit_clear);
        assertEquals("", text(a, R.id.etPhone));
        click(a, R.id.back);
        assertTrue(a.isFinishing());
    }
}
