/*
 * Exercises both login screens and what happens after a login. Password login is tried with each
 * value of the "from" extra, and afterwards the test checks the stored user, the hashed password
 * in "user_log" and BaseActivity's static id and token. The same screen's input checks are stepped
 * through in order, ending with a server refusal that must neither finish the screen nor store a
 * login. Code login of an unknown phone requests an SMS code, read from what the server prints,
 * and checks the countdown, a wrong code and then the right one, which creates the account. It
 * then passes result 400 back to the password screen, which must also close.
 */
package com.lorvoza.app.payment.module.login;

import static com.lorvoza.app.payment.module.personal.Session.click;
import static com.lorvoza.app.payment.module.personal.Session.text;
import static com.lorvoza.app.payment.module.personal.Session.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.TestSupport;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.bean.UserInfo;
import com.lorvoza.app.payment.module.home.e_tunnel.EtunnelWebview;
import com.lorvoza.app.payment.module.personal.Session;
import com.lorvoza.app.payment.utils.MD5Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * 登录：密码登录与验证码登录（新手机号即开户），登录后按 from 去向
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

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

    /**
     * The helper returns right after the click without waiting, so callers wait through
     * Session.finished or Session.toast.
     */
    private static LoginPasswordActivity loginWith(String from, String phone, String password) {
        LoginPasswordActivity a = Robolectric.buildActivity(LoginPasswordActivity.class,
                new Intent().putExtra("from", from)).setup().get();
        type(a, R.id.etPhone, phone);
        type(a, R.id.etPwd, password);
        click(a, R.id.btnLogin);
        return a;
    }

    @Test
    public void passwordLoginKeepsUserAndGoesWhereFromSays() {
        // The account's password is stored as MD5Utils.decode32 of the plain text, which is the
        // form "user_log" is compared against below.
        Session.account("13900000101", "pass11");
        LoginPasswordActivity buy = loginWith("buy", "13900000101", "pass11");
        assertTrue(Session.finished(buy));
        // With from "buy", the screen just finishes with result code 400 for whoever started it.
        assertEquals(400, shadowOf(buy).getResultCode());
        UserInfo user = Session.stored("user");
        assertTrue(user.isLogin());
        assertEquals(TestSupport.BACKEND.accounts.get("13900000101").userId, user.getUserId());
        assertEquals(MD5Utils.decode32("pass11"), Session.stored("user_log").getPassword());
        assertEquals(user.getUserId(), BaseActivity.userId);
        assertEquals(user.getAccessToken(), BaseActivity.accessToken);
        // A successful login posts a refresh event first; here its type must be 0.
        assertEquals(0, session.events.get(0).type);

        LoginPasswordActivity guide = loginWith("guide", "13900000101", "pass11");
        assertTrue(Session.finished(guide));
        // With from "guide", the screen finishes and starts EtunnelWebview.
        assertEquals(EtunnelWebview.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        LoginPasswordActivity mine = loginWith("mine", "13900000101", "pass11");
        assertTrue(Session.finished(mine));
        // With from "mine", it finishes without starting anything.
        assertNull(shadowOf(mine).getNextStartedActivity());
    }

    @Test
    public void passwordLoginChecksInputAndShowsServerRefusal() {
        Session.account("13900000102", "pass22");
        // The checks fire in order: empty phone, malformed phone, empty password, and only then
        // the server's refusal of a wrong password.
        LoginPasswordActivity a = loginWith("mine", "", "");
        assertTrue(Session.toast("手机号不能为空"));
        // Ten digits, one short of a phone number.
        type(a, R.id.etPhone, "1390000010");
        click(a, R.id.btnLogin);
        assertTrue(Session.toast("请输入正确的手机号"));
        type(a, R.id.etPhone, "13900000102");
        click(a, R.id.btnLogin);
        assertTrue(Session.toast("密码不能为空"));
        type(a, R.id.etPwd, "pass23");
        click(a, R.id.btnLogin);
        assertTrue(Session.toast("手机号或密码错误"));
        assertFalse(a.isFinishing());
        assertFalse(Session.stored("user").isLogin());

        click(a, R.id.icon_edit_clear);
        assertEquals("", text(a, R.id.etPhone));
    }

    @Test
    public void codeLoginOfNewPhoneOpensAccount() {
        LoginPasswordActivity login = Robolectric.buildActivity(LoginPasswordActivity.class,
                new Intent().putExtra("from", "buy")).setup().get();
        // The other-way link starts LoginVerifyCodeActivity for a result, which is captured here
        // and built by hand.
        click(login, R.id.login_other_way);
        ShadowActivity.IntentForResult other = shadowOf(login).getNextStartedActivityForResult();
        LoginVerifyCodeActivity a = Robolectric.buildActivity(LoginVerifyCodeActivity.class, other.intent).setup().get();

        type(a, R.id.etPhone, "13900000201");
        click(a, R.id.get_code);
        // The countdown text looks like "60s", with the button disabled while it runs.
        assertTrue(TestSupport.waitUntil(() -> text(a, R.id.get_code).matches("\\d+s"), 5000));
        assertFalse(a.findViewById(R.id.get_code).isClickable());
        // smsCode scans everything printed to System.out for the last "SMS <phone> <six digits>"
        // line.
        String code = Session.smsCode("13900000201");
        assertNotNull(code);

        // Picks a code that surely differs from the real one: "000001" if the real code is
        // "000000", otherwise "000000".
        type(a, R.id.etCode, code.equals("000000") ? "000001" : "000000");
        click(a, R.id.btnLogin);
        assertTrue(Session.toast("验证码错误"));
        assertFalse(Session.stored("user").isLogin());

        type(a, R.id.etCode, code);
        click(a, R.id.btnLogin);
        assertTrue(Session.finished(a));
        UserInfo user = Session.stored("user");
        assertTrue(user.isLogin());
        assertEquals("13900000201", user.getPhone());
        assertEquals(TestSupport.BACKEND.accounts.get("13900000201").userId, user.getUserId());
        // A code login keeps no password in "user_log".
        assertNull(Session.stored("user_log").getPassword());

        assertEquals(400, shadowOf(a).getResultCode());
        // Passing 400 back to the password screen makes it finish as well, closing the whole login
        // chain.
        shadowOf(login).receiveResult(other.intent, 400, null);
        assertTrue(login.isFinishing());
    }
}
