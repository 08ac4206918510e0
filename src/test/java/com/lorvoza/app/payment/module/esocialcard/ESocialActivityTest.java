/*
 * Drives ESocialActivity for a signed-in user. With no ID card on file it toasts, opens
 * IDCardActivity and shows a retry row. After a card is stored through DataManager, retry fetches
 * the social-card signature and hides the row, or keeps the row and toasts the server's message
 * when the card number is refused.
 */
package com.lorvoza.app.payment.module.esocialcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.lorvoza.app.payment.R;
import com.lorvoza.app.payment.TestSupport;
import com.lorvoza.app.payment.base.manager.DataManager;
import com.lorvoza.app.payment.module.personal.card.IDCardActivity;
import com.lorvoza.app.payment.module.personal.face_recognition.FaceRecognitionTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 电子社保卡：无身份证时去实名认证，有身份证时取社保卡签名；失败时可重试
 */
@RunWith(RobolectricTestRunner.class)
public class ESocialActivityTest {

    @BeforeClass
    public static void server() {
        // Asserting BACKEND loads TestSupport, so the app's URLs point at the test backend before
        // ESocialActivity loads.
        assertNotNull(TestSupport.BACKEND);
    }

    private static View openWithoutIdCard(String phone) {
        // Each test signs in a different phone number, so ID-card state from one test does not
        // reach the other.
        FaceRecognitionTest.login(phone);
        ESocialActivity activity = Robolectric.buildActivity(ESocialActivity.class).setup().get();
        View retry = activity.findViewById(R.id.rlt_refresh);
        // The retry row turning visible marks the lookup as finished without an ID card.
        assertTrue(TestSupport.waitUntil(() -> retry.getVisibility() == View.VISIBLE, 5000));
        assertEquals("尚未实名认证", ShadowToast.getTextOfLatestToast());
        assertEquals(IDCardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        return retry;
    }

    @Test
    public void signIsFetchedOnceAnIdCardIsOnFile() {
        View retry = openWithoutIdCard("13900000611");
        ESocialActivity activity = (ESocialActivity) retry.getContext();

        // blockingFirst waits for the card to be stored, so the retry that follows sees it.
        DataManager.getInstance().createIDCardInfo("张三", "11010519491231002X").blockingFirst();
        retry.performClick();
        assertTrue(TestSupport.waitUntil(() -> retry.getVisibility() == View.GONE, 5000));
        // No screen started means the signature came back without sending the user to real-name
        // verification again.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedSignShowsTheServerMessageAndKeepsRetry() {
        View retry = openWithoutIdCard("13900000612");

        // "123" is not a full ID number, so the server refuses the request and its message is
        // toasted.
        DataManager.getInstance().createIDCardInfo("张三", "123").blockingFirst();
        retry.performClick();
        assertTrue(TestSupport.waitUntil(() -> "身份信息不完整".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(View.VISIBLE, retry.getVisibility());
    }
}
