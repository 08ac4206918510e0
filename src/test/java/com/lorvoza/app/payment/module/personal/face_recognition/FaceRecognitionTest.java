/*
 * Robolectric tests for the face enrolment screen: first capture, recapture when a face is already
 * on file, and how liveness error answers are shown. login() creates a backend account and stores
 * a signed-in user the way the app does. open() starts the screen and keeps its controller.
 * detect() clicks start, runs the liveness activity the screen launched, and hands that activity's
 * result code and intent back to the screen while driving the lifecycle around it. A test changes
 * the liveness answer by setting the liveness.result system property before detect(), and the
 * property is cleared after every test so later tests get the default answer.
 */
package com.lorvoza.app.payment.module.personal.face_recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.TestSupport;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.base.manager.DataManager;
import com.lorvoza.app.payment.bean.UserInfo;
import com.lorvoza.app.payment.module.personal.FinishShowActivity;
import com.lorvoza.app.payment.utils.SpOpe;
import com.sensetime.liveness.motion.MotionLivenessActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

/**
 * 人脸录入：首次录入、已录入时重新采集、活体检测的错误码与授权文件下载
 */
@RunWith(RobolectricTestRunner.class)
public class FaceRecognitionTest {

    /**
     * Runs once per class, and referencing TestSupport.BACKEND also makes TestSupport initialise
     * before any test.
     */
    @BeforeClass
    public static void server() {
        assertNotNull(TestSupport.BACKEND);
    }

    @After
    public void deviceAnswersOk() {
        // Without this, an error code set by one test would leak into every detect() in later
        // tests, because system properties are process-wide.
        System.clearProperty("liveness.result");
    }

    /** Logs in as LoginAtPresenter saves a session. */
    public static Backend.Account login(String phone) {
        // The access token comes from BACKEND.login for this new account. The same UserInfo is
        // saved under both "user" and "user_log", and is also copied into the BaseActivity statics
        // that requests read the id and token from. The method is public static so that other
        // tests can reuse it.
        Backend.Account a = TestSupport.BACKEND.newAccount(phone);
        UserInfo user = new UserInfo();
        user.setLogin(true);
        user.setUserId(a.userId);
        user.setAccessToken(TestSupport.BACKEND.login(a));
        user.setPhone(phone);
        SpOpe.saveToSp("user", user);
        SpOpe.saveToSp("user_log", user);
        BaseActivity.userId = user.getUserId();
        BaseActivity.accessToken = user.getAccessToken();
        return a;
    }

    /**
     * Kept so that detect() can pause, stop, restart and resume the same activity instance that
     * open() built.
     */
    private ActivityController<FaceRecognitionActivity> controller;

    private FaceRecognitionActivity open() {
        Intent intent = new Intent().putExtra("from", "personal");
        controller = Robolectric.buildActivity(FaceRecognitionActivity.class, intent).setup();
        FaceRecognitionActivity activity = controller.get();
        // The start button is looked up by polling for up to 5 s instead of being assumed present
        // right after setup().
        assertTrue(TestSupport.waitUntil(() -> activity.findViewById(R.id.btn_start) != null, 5000));
        return activity;
    }

    /** Presses the start button; the liveness device's screen covers this one and answers. */
    private void detect(FaceRecognitionActivity activity) {
        activity.findViewById(R.id.btn_start).performClick();
        // Consumes the intent the start button launched for a result, so its component and extras
        // can be replayed into a real liveness activity.
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MotionLivenessActivity.class.getName(), started.intent.getComponent().getClassName());
        // Pausing and stopping before the liveness activity is built mirrors the face screen being
        // covered by it. restart() and resume() afterwards bring the screen back in the usual
        // order.
        controller.pause().stop();
        Activity device = Robolectric.buildActivity(MotionLivenessActivity.class, started.intent).setup().get();
        controller.restart();
        // Delivers onActivityResult with whatever code and data the liveness activity set when it
        // ran.
        shadowOf(activity).receiveResult(started.intent, shadowOf(device).getResultCode(), shadowOf(device).getResultIntent());
        controller.resume();
        // The condition is never true, so this only lets up to 100 ms pass for asynchronous result
        // handling before the caller checks the screen.
        TestSupport.waitUntil(() -> false, 100);
    }

    private static Intent confirmAndFinish(FaceRecognitionActivity activity) {
        // Confirming must finish the screen and start FinishShowActivity with from=face, and the
        // returned intent allows further checks.
        activity.findViewById(R.id.btn_confirm).performClick();
        assertTrue(TestSupport.waitUntil(activity::isFinishing, 5000));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinishShowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("face", next.getStringExtra("from"));
        return next;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void firstEnrolmentSendsTheCapturedFace() {
        Backend.Account account = login("13900000601");
        FaceRecognitionActivity activity = open();
        assertEquals("开始检测", text(activity, R.id.btn_start));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_confirm).getVisibility());

        detect(activity);
        assertEquals("请确认面部识别信息", text(activity, R.id.face_tip));
        assertNotNull(((ImageView) activity.findViewById(R.id.face_img)).getDrawable());

        confirmAndFinish(activity);
        // Enrolment is checked on both sides: the backend account's faceFlag and the faceFlag of
        // the locally stored user.
        assertTrue(account.faceFlag);
        assertTrue(SpOpe.querySp("user", new UserInfo()).isFaceFlag());
    }

    @Test
    public void recaptureChangesTheFaceOnFile() {
        login("13900000602");
        // Puts a face on file before the screen opens. The liveness activity is set up once, then
        // the image path under RESULT_PATH is uploaded through DataManager, and the face id
        // fetched afterwards is kept as first.
        Robolectric.buildActivity(MotionLivenessActivity.class).setup();
        String first = DataManager.getInstance().inputFaceInfo(MotionLivenessActivity.RESULT_PATH + "0.jpg")
                .flatMap(r -> DataManager.getInstance().getFaceInfo()).blockingFirst().getData().getFaceId();

        FaceRecognitionActivity activity = open();
        // With a face already on file, the screen opens on the stored image with a retry label and
        // no confirm button.
        assertEquals("已认证", text(activity, R.id.face_tip));
        assertTrue(((ImageView) activity.findViewById(R.id.face_img)).getDrawable() instanceof BitmapDrawable);
        assertEquals("重新检测", text(activity, R.id.btn_start));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_confirm).getVisibility());

        detect(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_confirm).getVisibility());
        confirmAndFinish(activity);
        // After recapture and confirmation, the backend returns a different face id, so the upload
        // replaced the earlier face.
        assertNotEquals(first, DataManager.getInstance().getFaceInfo().blockingFirst().getData().getFaceId());
    }

    @Test
    public void licenceErrorAsksTheLicenceServerWhichRefuses() {
        login("13900000603");
        FaceRecognitionActivity activity = open();
        // With answer 4, the page shows no inline error. The outcome appears instead as a toast
        // carrying the licence server's refusal, and it may arrive late, so the test polls for it.
        System.setProperty("liveness.result", "4");
        detect(activity);

        assertEquals(View.GONE, activity.findViewById(R.id.txt_error).getVisibility());
        assertTrue(TestSupport.waitUntil(() -> "授权服务器拒绝下发授权文件".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void otherLivenessErrorsShowTheirMessageOnTheStartPage() {
        login("13900000604");
        FaceRecognitionActivity activity = open();
        // RESULT_CANCELED is 0. Unlike code 4, it is shown inline on the start page, which stays
        // usable for another try.
        System.setProperty("liveness.result", String.valueOf(Activity.RESULT_CANCELED));
        detect(activity);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_error).getVisibility());
        assertEquals("检测已取消", text(activity, R.id.txt_error));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_confirm).getVisibility());
        assertTrue(activity.findViewById(R.id.btn_start).isEnabled());
    }
}
