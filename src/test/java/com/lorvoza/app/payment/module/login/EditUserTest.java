/*
 * Drives the profile screens through Robolectric and plays each launched screen by hand. In the
 * avatar test, a tap starts a pick request, and the test answers it with a PNG it writes itself.
 * That answer starts ClipImageActivity, and passing its OK result back starts the upload. The test
 * then checks that the stored user and the server account hold the same "avatar/" path. In the
 * nickname test, EditUserInfoActivity's result is passed back, and the new name must reach the
 * screen, the preferences and the server. A third test stores a token the server never issued and
 * expects the expired-login toast with the account left unchanged.
 */
package com.lorvoza.app.payment.module.login;

import static com.lorvoza.app.payment.module.personal.Session.click;
import static com.lorvoza.app.payment.module.personal.Session.text;
import static com.lorvoza.app.payment.module.personal.Session.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.TestSupport;
import com.lorvoza.app.payment.bean.UserInfo;
import com.lorvoza.app.payment.module.personal.Session;
import com.lorvoza.app.payment.module.personal.userinfo.ClipImageActivity;
import com.lorvoza.app.payment.module.personal.userinfo.EditUserInfoActivity;
import com.lorvoza.app.payment.utils.SpOpe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 个人资料：选图、裁剪、上传头像；修改昵称并带回
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditUserTest {

    /**
     * A new Session per test clears BaseActivity's user id and token and records every
     * DataRefreshEvent posted, which the tests read by index.
     */
    private Session session;

    @Before
    public void start() {
        // Reading the static field initializes TestSupport before the Session is built; getClass()
        // only turns the read into a statement.
        TestSupport.BACKEND.getClass();
        session = new Session();
    }

    @After
    public void end() {
        // Without this the session stays registered on the default EventBus and keeps recording
        // later tests' events.
        session.end();
    }

    private static EditUserActivity open(UserInfo user) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // any click; the user travels as the "user" extra.
        return Robolectric.buildActivity(EditUserActivity.class, new Intent().putExtra("user", user)).setup().get();
    }

    @Test
    public void avatarIsPickedClippedAndUploaded() throws Exception {
        // With a null password, signIn stores only the "user" entry, not "user_log".
        EditUserActivity a = open(Session.signIn("13900000801", null));
        click(a, R.id.head);
        // Robolectric records startActivityForResult instead of launching anything, so the test
        // must play the picker itself.
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        File photo = new File(a.getCacheDir(), "photo.png");
        // A solid 400×300 bitmap saved as PNG gives the clip screen a real file to decode; native
        // graphics mode makes compress write real image bytes.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 136, 229));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Passing the recorded request intent tells Robolectric which pending request this result
        // answers.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        IntentForResult clip = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ClipImageActivity.class.getName(), clip.intent.getComponent().getClassName());

        ClipImageActivity c = Robolectric.buildActivity(ClipImageActivity.class, clip.intent).setup().get();
        click(c, R.id.btn_ok);
        assertTrue(c.isFinishing());
        // The clip screen's own result code and intent are copied back, so the profile screen sees
        // exactly what the clip screen returned.
        shadowOf(a).receiveResult(clip.intent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());

        // The upload runs asynchronously, so the stored avatar is polled for up to 5000 ms.
        assertTrue(TestSupport.waitUntil(() -> Session.stored("user").getUserAvatar().startsWith("avatar/"), 5000));
        assertEquals(Session.stored("user").getUserAvatar(), TestSupport.BACKEND.accounts.get("13900000801").avatar);
        assertEquals(3, session.events.get(0).type);
        assertEquals(1, session.events.get(0).position);
    }

    @Test
    public void nicknameIsEditedAndComesBack() {
        EditUserActivity a = open(Session.signIn("13900000802", null));
        // The expected default nick is 用户 followed by the phone's last four digits: 13900000802
        // gives 0802.
        assertEquals("用户0802", text(a, R.id.nickname));
        click(a, R.id.nickname);
        IntentForResult edit = shadowOf(a).getNextStartedActivityForResult();

        EditUserInfoActivity e = Robolectric.buildActivity(EditUserInfoActivity.class, edit.intent).setup().get();
        type(e, R.id.nickname, "小明");
        click(e, R.id.right_btn3);
        assertTrue(Session.finished(e));
        // The edit screen finishes with result code 400, and the test feeds that same code to the
        // profile screen's result handling.
        assertEquals(400, shadowOf(e).getResultCode());
        shadowOf(a).receiveResult(edit.intent, 400, shadowOf(e).getResultIntent());

        assertEquals("小明", text(a, R.id.nickname));
        assertEquals("小明", Session.stored("user").getUserNick());
        assertEquals("小明", TestSupport.BACKEND.accounts.get("13900000802").nick);
        assertEquals(2, session.events.get(0).position);
    }

    @Test
    public void serverRefusesATokenItDidNotIssue() {
        UserInfo user = Session.signIn("13900000803", null);
        // Only the stored "user" entry gets the forged token; BaseActivity.accessToken still holds
        // the token signIn obtained.
        user.setAccessToken("forged");
        SpOpe.saveToSp("user", user);
        EditUserInfoActivity e = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        type(e, R.id.nickname, "冒名");
        click(e, R.id.right_btn3);
        assertTrue(Session.toast("登录已失效，请重新登录"));
        // An unchanged nick shows the refused request left the account untouched.
        assertEquals("用户0803", TestSupport.BACKEND.accounts.get("13900000803").nick);
    }
}
