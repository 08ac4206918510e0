/*
 * Robolectric tests for the real-name ID card screen. A signed-in account with no record sees the
 * create button. A valid name and number lock both fields and show the success view, and a later
 * reopening reads the stored values back in locked fields. The second test checks that an empty
 * name, an empty number or a number with a bad final character each stops the submission with a
 * message and stores nothing. Each test gets a fresh Session in start() and ends it in end().
 */
package com.lorvoza.app.payment.module.personal.card;

import static com.lorvoza.app.payment.module.personal.Session.click;
import static com.lorvoza.app.payment.module.personal.Session.text;
import static com.lorvoza.app.payment.module.personal.Session.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.TestSupport;
import com.lorvoza.app.payment.module.personal.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 实名认证：无记录时填写提交，之后锁定显示；提交前检查姓名、号码和校验位
 */
@RunWith(RobolectricTestRunner.class)
public class IDCardTest {

    /**
     * Created before each test and ended after it, so sign-ins and recorded state do not carry
     * over between tests.
     */
    private Session session;

    @Before
    public void start() {
        // Reading the static field forces TestSupport to initialise before the Session is built,
        // and it fails at once with a NullPointerException if BACKEND is null.
        TestSupport.BACKEND.getClass();
        session = new Session();
    }

    @After
    public void end() {
        session.end();
    }

    /**
     * setup() runs create, start and resume. The helper fails the test unless Session.replied()
     * holds right after that, and it is reused to build a second, independent instance of the
     * screen.
     */
    private IDCardActivity open() {
        IDCardActivity a = Robolectric.buildActivity(IDCardActivity.class,
                new Intent().putExtra("from", "personal")).setup().get();
        assertTrue(Session.replied());
        return a;
    }

    @Test
    public void createdCardShowsLockedAndIsFetchedAgain() {
        Session.signIn("13900000901", null);
        IDCardActivity a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.card_create).getVisibility());

        type(a, R.id.et_name, "张三");
        type(a, R.id.et_idcard, "11010519491231002X");
        click(a, R.id.card_create);
        // The success view appears only after the submission returns, so this polls for up to 5000
        // ms rather than checking once.
        assertTrue(TestSupport.waitUntil(() -> a.findViewById(R.id.tv_success).getVisibility() == View.VISIBLE, 5000));
        assertFalse(a.findViewById(R.id.et_name).isEnabled());
        assertEquals(View.GONE, a.findViewById(R.id.card_create).getVisibility());

        // Nothing is typed into this new instance, so the values checked below can only come from
        // the record saved by the submission above.
        IDCardActivity again = open();
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_success).getVisibility());
        assertEquals("张三", text(again, R.id.et_name));
        assertEquals("11010519491231002X", text(again, R.id.et_idcard));
        assertFalse(again.findViewById(R.id.et_idcard).isEnabled());
    }

    @Test
    public void createChecksNameNumberAndCheckDigitBeforeSending() {
        Session.signIn("13900000902", null);
        IDCardActivity a = open();

        // Both fields are empty here, and only the name message is expected, so the name is
        // checked before the number.
        click(a, R.id.card_create);
        assertTrue(Session.toast("真实姓名不能为空"));
        type(a, R.id.et_name, "李四");
        click(a, R.id.card_create);
        assertTrue(Session.toast("身份证号不能为空"));
        // This differs from the accepted number above only in its last character, and it fails on
        // the inline error view rather than as a toast.
        type(a, R.id.et_idcard, "110105194912310021");
        click(a, R.id.card_create);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_errorinfo).getVisibility());
        assertEquals("身份证号格式有误，请重新输入", text(a, R.id.tv_errorinfo));

        // The create button still shows on a fresh instance, which proves that the rejected number
        // was never stored.
        assertEquals(View.VISIBLE, open().findViewById(R.id.card_create).getVisibility());
    }
}
