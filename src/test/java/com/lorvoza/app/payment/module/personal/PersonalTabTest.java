/*
 * Checks the main page's "mine" tab before login, after login and after logout. Logged out, the
 * tab shows the login prompt, and a row tap opens the password login with from "mine". Logging in
 * there redraws the tab with the nick and a masked phone. Each row then must open its screen with
 * the expected extras. Changing the stored user and posting refresh events redraws the name and
 * phone, and logging out from settings brings the prompt back. A last test checks that the message
 * screen shows its title and closes on back.
 */
package com.lorvoza.app.payment.module.personal;

import static com.lorvoza.app.payment.module.personal.Session.click;
import static com.lorvoza.app.payment.module.personal.Session.text;
import static com.lorvoza.app.payment.module.personal.Session.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorvoza.app.payment.MainActivity;
import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.TestSupport;
import com.lorvoza.app.payment.bean.DataRefreshEvent;
import com.lorvoza.app.payment.bean.UserInfo;
import com.lorvoza.app.payment.module.login.EditUserActivity;
import com.lorvoza.app.payment.module.login.LoginPasswordActivity;
import com.lorvoza.app.payment.module.order.OrderActivity;
import com.lorvoza.app.payment.module.personal.card.IDCardActivity;
import com.lorvoza.app.payment.module.personal.face_recognition.FaceRecognitionActivity;
import com.lorvoza.app.payment.module.personal.message.MessageActivity;
import com.lorvoza.app.payment.module.personal.setting.SettingActivity;
import com.lorvoza.app.payment.utils.SpOpe;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * 个人中心：未登录显示登录提示，登录后显示昵称、手机号；刷新事件重画；各行打开对应页面
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalTabTest {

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
     * opened returns the intent the click started, or null if nothing was started.
     */
    private static Intent opened(Activity a, int id) {
        click(a, id);
        return shadowOf(a).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void tabFollowsLoginAndOpensItsRows() {
        // The Session has cleared BaseActivity's id and token, so the tab starts logged out.
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(m, R.id.parent_mine);
        assertTrue(TestSupport.waitUntil(() -> m.findViewById(R.id.tv_nologin) != null, 5000));
        assertEquals(View.VISIBLE, m.findViewById(R.id.tv_nologin).getVisibility());
        assertEquals(View.GONE, m.findViewById(R.id.llt_username).getVisibility());
        // Logged out, even the order row leads to login, tagged from "mine".
        Intent login = opened(m, R.id.llt_order);
        assertOpens(LoginPasswordActivity.class, login);
        assertEquals("mine", login.getStringExtra("from"));

        Session.account("13900000401", "pass44");
        // Building the login screen from the captured intent keeps from "mine", so the screen only
        // finishes after login.
        LoginPasswordActivity l = Robolectric.buildActivity(LoginPasswordActivity.class, login).setup().get();
        type(l, R.id.etPhone, "13900000401");
        type(l, R.id.etPwd, "pass44");
        click(l, R.id.btnLogin);
        assertTrue(Session.finished(l));
        // The tab must update without being reopened.
        assertEquals(View.GONE, m.findViewById(R.id.tv_nologin).getVisibility());
        assertEquals("用户0401", text(m, R.id.tv_username));
        // The phone is shown as its first three digits, four stars and its last four: 13900000401
        // becomes 139****0401.
        assertEquals("139****0401", text(m, R.id.tv_telphone));

        assertOpens(OrderActivity.class, opened(m, R.id.llt_order));
        Intent face = opened(m, R.id.llt_swipeface);
        assertOpens(FaceRecognitionActivity.class, face);
        assertEquals("personal", face.getStringExtra("from"));
        Intent setting = opened(m, R.id.iv_seeting);
        assertOpens(SettingActivity.class, setting);
        assertEquals("13900000401", setting.getStringExtra("phone"));
        Intent edit = opened(m, R.id.iv_edituser);
        assertOpens(EditUserActivity.class, edit);
        // The profile screen receives the whole stored user as a serializable extra.
        assertEquals("13900000401", ((UserInfo) edit.getSerializableExtra("user")).getPhone());
        assertOpens(IDCardActivity.class, opened(m, R.id.llt_idcard));

        // The stored user is changed first, because the tab redraws from what is stored when the
        // events (3, 2) and (3, 3) arrive.
        UserInfo user = Session.stored("user");
        user.setUserNick("小红");
        user.setPhone("13900000499");
        SpOpe.saveToSp("user", user);
        EventBus.getDefault().post(new DataRefreshEvent(3, 2, "修改昵称", "edit"));
        assertEquals("小红", text(m, R.id.tv_username));
        EventBus.getDefault().post(new DataRefreshEvent(3, 3, "修改手机号", "edit"));
        assertEquals("139****0499", text(m, R.id.tv_telphone));

        SettingActivity s = Robolectric.buildActivity(SettingActivity.class, setting).setup().get();
        click(s, R.id.text_exit);
        // Logout is confirmed through the dialog's "yes" button, after which the tab must return
        // to its logged-out layout.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals(View.VISIBLE, m.findViewById(R.id.tv_nologin).getVisibility());
        assertEquals(View.GONE, m.findViewById(R.id.llt_telphone).getVisibility());
    }

    @Test
    public void messageScreenShowsItsTitleAndCloses() {
        // The message screen needs no login; it must show its title and finish on back.
        MessageActivity a = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertEquals("我的消息", text(a, R.id.title));
        click(a, R.id.back);
        assertTrue(a.isFinishing());
    }
}
