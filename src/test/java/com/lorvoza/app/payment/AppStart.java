package com.lorvoza.app.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app under Robolectric against the backend stand-in and takes actions, one a
 * line, from -Dactions (";" between them) or standard input (see README). Not run as a test unless
 * asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static final String SERVER_URL = TestSupport.BACKEND.url();

    /** An open activity and the request code it was started for (-1: none). */
    private static class Screen {
        final ActivityController<?> controller;
        final int requestCode;
        boolean stopped; // covered by an opaque screen; a translucent one only pauses it

        Screen(ActivityController<?> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    /** The open activities, top first. */
    private final Deque<Screen> stack = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        System.out.println("server " + SERVER_URL);
        ShadowView.setUseRealViewAnimations(true); // as on a device, they move as frames are drawn
        String name = System.getProperty("activity");
        Intent intent = name != null
                ? new Intent().setClassName(app(), name.startsWith(".") ? app() + name : name)
                : RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app());
        open(intent, -1);
        settle(500);
        screen();
        String actions = System.getProperty("actions");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        List<String> lines = actions != null ? new ArrayList<>(Arrays.asList(actions.split(";"))) : null;
        while (!stack.isEmpty()) {
            String line = lines != null ? (lines.isEmpty() ? "quit" : lines.remove(0)) : in.readLine();
            if (line == null || line.trim().equals("quit")) {
                break;
            }
            System.out.println("> " + line.trim());
            try {
                act(line.trim());
            } catch (Exception e) {
                System.out.println("! " + e);
            }
        }
        System.out.println(stack.isEmpty() ? "(no activity left)" : "(quit)");
        TestSupport.BACKEND.stop();
    }

    private void act(String line) throws Exception {
        // a trailing "#n" on click, touch and tap picks the n-th shown match
        boolean indexed = line.matches("(click|touch|tap) .* #\\d+");
        int nth = indexed ? Integer.parseInt(line.substring(line.lastIndexOf('#') + 1)) : 1;
        String[] a = (indexed ? line.substring(0, line.lastIndexOf(" #")) : line).split(" ", 3);
        Dialog dialog = dialog();
        View window = top().getWindow().getDecorView();
        View[] roots = dialog != null ? new View[]{dialog.getWindow().getDecorView(), window} : new View[]{window};
        switch (a[0]) {
            case "click":
                press(byId(a[1], nth, roots));
                break;
            case "touch":
                int[] at = new int[2];
                View v = byId(a[1], nth, roots);
                v.getLocationInWindow(at);
                swipe(at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f);
                break;
            case "swipe":
                String[] p = line.split(" ");
                swipe(Float.parseFloat(p[1]), Float.parseFloat(p[2]), Float.parseFloat(p[3]), Float.parseFloat(p[4]));
                break;
            case "text":
                ((TextView) byId(a[1], 1, roots)).setText(a.length > 2 ? typed(a[2]) : "");
                break;
            case "tap":
                tap(String.join(" ", Arrays.copyOfRange(a, 1, a.length)), nth, roots);
                break;
            case "back":
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                }
                break;
            case "wait":
                settle(a.length > 1 ? Long.parseLong(a[1]) : 2000);
                break;
            case "shot":
                shot(a[1]);
                break;
            case "screen":
                break;
            case "allow":
            case "deny":
                permissions(a[0].equals("allow"), a.length > 1 && a[1].equals("forever"));
                break;
            default:
                System.out.println("! click <id> [#n] | touch <id> [#n] | swipe <x1> <y1> <x2> <y2> | text <id> <text>"
                        + " | tap <text> [#n] | back | wait [ms] | shot <file.png> | allow | deny [forever] | screen | quit");
        }
        settle(0);
        if (!stack.isEmpty()) {
            screen();
        }
    }

    /** The text typed; "sms:<phone>" stands for the code the server's SMS stand-in last sent to that phone. */
    @SuppressWarnings("unchecked")
    private static String typed(String text) throws Exception {
        if (!text.startsWith("sms:")) {
            return text;
        }
        java.lang.reflect.Field codes = server.Backend.class.getDeclaredField("codes");
        codes.setAccessible(true);
        return ((java.util.Map<String, String>) codes.get(TestSupport.BACKEND)).get(text.substring(4));
    }

    /**
     * Runs the main looper (at least till it is idle) for ms of real time and of the looper's clock,
     * which lags behind while the looper is busy and races ahead while something animates; follows
     * activities started and finished; only the bottom one is its task's root.
     */
    private void settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms, looperEnd = SystemClock.uptimeMillis() + ms;
        while (!stack.isEmpty()) {
            TestSupport.waitUntil(() -> false, Math.min(100, ms));
            frame();
            for (IntentForResult next; (next = shadowOf(top()).getNextStartedActivityForResult()) != null; ) {
                open(next.intent, next.requestCode);
            }
            while (!stack.isEmpty() && top().isFinishing()) {
                close();
            }
            for (Screen below : new ArrayList<>(stack)) {
                if (below != stack.peek() && below.controller.get().isFinishing()) {
                    stack.remove(below);
                    below.controller.destroy();
                }
            }
            for (Screen screen : stack) {
                shadowOf(screen.controller.get()).setIsTaskRoot(screen == stack.peekLast());
            }
            if (System.currentTimeMillis() >= end && SystemClock.uptimeMillis() >= looperEnd) {
                break;
            }
        }
    }

    /**
     * Draws the top screen and its dialogs at the looper's time, as a device draws each frame: view
     * animations (a pull-to-refresh spinner) and scrollers settling in computeScroll (swipe-back)
     * move only so.
     */
    private void frame() {
        List<View> windows = new ArrayList<>();
        windows.add(top().getWindow().getDecorView());
        for (Dialog d : dialogs()) {
            windows.add(d.getWindow().getDecorView());
        }
        for (View window : windows) {
            Object attachInfo = ReflectionHelpers.getField(window, "mAttachInfo");
            if (attachInfo != null && window.getWidth() > 0 && window.getHeight() > 0) {
                ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
                window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
            }
        }
    }

    private void open(Intent intent, int requestCode) throws Exception {
        ComponentName name = intent.getComponent() != null ? intent.getComponent()
                : intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
        if (name == null || !name.getPackageName().equals(app())) {
            System.out.println("(not an app screen: " + intent + ")");
            return;
        }
        Class<?> cls = Class.forName(name.getClassName());
        Screen below = stack.peek();
        if (below != null) {
            below.controller.pause();
        }
        ActivityController<?> c = Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup();
        TypedArray theme = c.get().getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        if (below != null && !theme.getBoolean(0, false)) {
            below.controller.stop();
            below.stopped = true;
        }
        theme.recycle();
        stack.push(new Screen(c, requestCode));
    }

    /** Drops the finished top activity; its result goes to the one below, which comes back. */
    private void close() {
        Screen done = stack.pop();
        Activity finished = done.controller.pause().stop().destroy().get();
        if (!stack.isEmpty()) {
            if (stack.peek().stopped) {
                controller().restart();
                stack.peek().stopped = false;
            }
            if (done.requestCode >= 0) {
                shadowOf(top()).callOnActivityResult(done.requestCode, shadowOf(finished).getResultCode(),
                        shadowOf(finished).getResultIntent());
            }
            controller().resume().postResume();
        }
    }

    /** Answers the top screen's permission request as the system dialog would; "forever": don't ask again. */
    private void permissions(boolean allow, boolean forever) {
        PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        for (String permission : request.requestedPermissions) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .setShouldShowRequestPermissionRationale(permission, !allow && !forever);
        }
        top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private ActivityController<?> controller() {
        return stack.peek().controller;
    }

    private Activity top() {
        return controller().get();
    }

    private static String app() {
        return RuntimeEnvironment.getApplication().getPackageName();
    }

    /** The newest dialog showing over the top screen (dialogs of the screens below stay behind it). */
    private Dialog dialog() {
        List<Dialog> shown = dialogs();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    /** The dialogs showing over the top screen, oldest first. */
    private List<Dialog> dialogs() {
        List<Dialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (d.isShowing() && c == top()) {
                out.add(d);
            }
        }
        return out;
    }

    /**
     * The n-th shown view with this id, a dialog's first, then the screen's behind it; the first
     * may also be a hidden one.
     */
    private static View byId(String name, int nth, View... roots) {
        int id = roots[0].getResources().getIdentifier(name, "id", app());
        List<View> found = new ArrayList<>();
        for (View root : roots) {
            collect(root, found);
        }
        found.removeIf(v -> id == 0 || v.getId() != id);
        View v = found.size() >= nth ? found.get(nth - 1) : null;
        for (int i = 0; nth == 1 && id != 0 && v == null && i < roots.length; i++) {
            v = roots[i].findViewById(id);
        }
        if (v == null) {
            throw new IllegalArgumentException("no view " + name + (nth > 1 ? " #" + nth : ""));
        }
        return v;
    }

    /** Clicks the n-th shown view with this text. */
    private static void tap(String text, int nth, View... roots) {
        List<View> found = new ArrayList<>();
        for (View root : roots) {
            collect(root, found);
        }
        found.removeIf(v -> !(v instanceof TextView) || !text.equals(((TextView) v).getText().toString()));
        if (found.size() < nth) {
            throw new IllegalArgumentException("no view shows " + text + (nth > 1 ? " #" + nth : ""));
        }
        press(found.get(nth - 1));
    }

    /** Clicks the list row holding the view, else its first clickable parent, else the view. */
    private static void press(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            ViewParent parent = p.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int i = list.getPositionForView(p);
                list.performItemClick(p, i, list.getItemIdAtPosition(i));
                return;
            }
            if (p.isClickable()) {
                p.performClick();
                return;
            }
        }
        v.performClick();
    }

    /** A finger on the window from one point (px) to another in ten moves, 16 ms apart; the same point taps. */
    private void swipe(float x1, float y1, float x2, float y2) {
        Activity a = top();
        long down = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 10 && (x1 != x2 || y1 != y2); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            a.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        a.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x2, y2, 0));
    }

    private static void collect(View v, List<View> out) {
        if (!v.isShown()) {
            return;
        }
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Prints the top activity, its window's size, its shown texts and clickable views by id, a showing dialog's, new toasts. */
    private void screen() {
        View window = top().getWindow().getDecorView();
        System.out.println("== " + top().getClass().getName() + " (" + window.getWidth() + "x" + window.getHeight() + ")");
        print(window);
        for (Dialog d : dialogs()) {
            System.out.println("-- dialog");
            print(d.getWindow().getDecorView());
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsPrinted < toasts.size(); toastsPrinted++) {
            Toast toast = toasts.get(toastsPrinted);
            Object text = toast.getView() != null ? texts(toast.getView()) : ReflectionHelpers.getField(Shadow.extract(toast), "text");
            System.out.println("-- toast " + text);
        }
    }

    /** The toasts shown so far that the screen has printed. */
    private int toastsPrinted;

    /** The texts in a view that isn't shown, such as a toast's own view. */
    private static String texts(View v) {
        StringBuilder out = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.append(out.length() > 0 ? " " : "").append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString().trim();
    }

    private static void print(View root) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        for (View v : views) {
            int id = v.getId();
            String name = id > 0 && id >>> 24 == 0x7f ? "[" + v.getResources().getResourceEntryName(id) + "] " : "";
            CharSequence text = v instanceof TextView ? ((TextView) v).getText() : "";
            if (text.length() == 0 && v instanceof EditText) {
                text = "(" + ((EditText) v).getHint() + ")";
            }
            if (text.length() > 0 || !name.isEmpty() && v.isClickable()) {
                System.out.println("  " + name + text.toString().replace('\n', ' '));
            }
        }
    }

    /** Draws the activity's window, and a showing dialog's over it, into a PNG. */
    private void shot(String file) throws Exception {
        View root = top().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        root.draw(canvas);
        Dialog d = dialog();
        if (d != null) {
            View w = d.getWindow().getDecorView();
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.translate((b.getWidth() - w.getWidth()) / 2f, (b.getHeight() - w.getHeight()) / 2f);
            w.draw(canvas);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(" + file + ")");
    }
}
