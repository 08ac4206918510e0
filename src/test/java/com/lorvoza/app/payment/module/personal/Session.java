package com.lorvoza.app.payment.module.personal;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.lorvoza.app.payment.TestSupport;
import com.lorvoza.app.payment.base.BaseActivity;
import com.lorvoza.app.payment.bean.DataRefreshEvent;
import com.lorvoza.app.payment.bean.UserInfo;
import com.lorvoza.app.payment.utils.MD5Utils;
import com.lorvoza.app.payment.utils.SpOpe;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.Backend;

/**
 * Test helper for the account screens: an account on the backend stand-in, a session kept the way
 * LoginAtPresenter keeps it, the SMS codes the stand-in prints, the refresh events posted, and
 * waiting for what the user would see.
 */
public final class Session {

    private static final ByteArrayOutputStream PRINTED = new ByteArrayOutputStream();

    static {
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (PRINTED) {
                    PRINTED.write(b);
                }
            }
        }, true));
    }

    /** The refresh events posted since the session began. */
    public final List<DataRefreshEvent> events = new ArrayList<>();

    /**
     * Starts with nobody logged in and listens to the refresh events. ButterKnife re-enables clicks
     * from the main looper, which Robolectric drops at the end of a test; this lets clicks through again.
     */
    public Session() {
        TestSupport.enableClicks();
        BaseActivity.userId = "";
        BaseActivity.accessToken = "";
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(DataRefreshEvent event) {
        events.add(event);
    }

    public void end() {
        EventBus.getDefault().unregister(this);
    }

    /** The account of this phone on the server, made if missing; a password is set when given. */
    public static Backend.Account account(String phone, String password) {
        Backend b = TestSupport.BACKEND;
        synchronized (b) {
            Backend.Account a = b.accounts.containsKey(phone) ? b.accounts.get(phone) : b.newAccount(phone);
            if (password != null) {
                a.password = MD5Utils.decode32(password);
            }
            return a;
        }
    }

    /** Logs the phone's account in and keeps it as LoginAtPresenter does ("user_log" only with a password). */
    public static UserInfo signIn(String phone, String password) {
        Backend.Account a = account(phone, password);
        UserInfo user = new UserInfo();
        user.setLogin(true);
        user.setUserId(a.userId);
        user.setUserNick(a.nick);
        user.setUserAvatar(a.avatar);
        user.setPhone(phone);
        synchronized (TestSupport.BACKEND) {
            user.setAccessToken(TestSupport.BACKEND.login(a));
        }
        SpOpe.saveToSp("user", user);
        if (password != null) {
            user.setPassword(MD5Utils.decode32(password));
            SpOpe.saveToSp("user_log", user);
        }
        BaseActivity.userId = user.getUserId();
        BaseActivity.accessToken = user.getAccessToken();
        return user;
    }

    public static UserInfo stored(String key) {
        return SpOpe.querySp(key, new UserInfo());
    }

    /** The last SMS code the server printed for the phone. */
    public static String smsCode(String phone) {
        synchronized (PRINTED) {
            Matcher m = Pattern.compile("SMS " + phone + " (\\d{6})").matcher(PRINTED.toString());
            String code = null;
            while (m.find()) {
                code = m.group(1);
            }
            return code;
        }
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the view, after letting an earlier click's debounce pass. */
    public static void click(Activity activity, int id) {
        TestSupport.waitUntil(() -> true, 0);
        View v = activity.findViewById(id);
        v.performClick();
    }

    /** Waits until the toast shows this text. */
    public static boolean toast(String text) {
        return TestSupport.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /** Waits until the waiting dialog of a request is gone. */
    public static boolean replied() {
        return TestSupport.waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d == null || !d.isShowing();
        }, 5000);
    }

    public static boolean finished(Activity activity) {
        return TestSupport.waitUntil(activity::isFinishing, 5000);
    }
}
