package com.lorvoza.app.payment;

import android.os.Looper;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import server.Backend;
import server.WalletRoutes;

/**
 * Starts the backend stand-in once per class loader (Robolectric's sandbox loads its own copy of
 * this class) and points the app at it. A test touches BACKEND from a static field or @BeforeClass,
 * before any app class that reads ServiceAPI is loaded.
 */
public final class TestSupport {

    public static final Backend BACKEND;

    static {
        try {
            BACKEND = Backend.start(0);
            System.setProperty("wallet.url", WalletRoutes.startWalletServer());
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("server.url", BACKEND.url());
        System.setProperty("etunnel.url", BACKEND.url());
        System.setProperty("image.url", BACKEND.url());
    }

    private TestSupport() {
    }

    /**
     * Lets ButterKnife's clicks through: its debounce is one flag for the whole class loader, set
     * again by a main-looper message that a test ending right after a click never runs.
     */
    public static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the paused main looper, its clock keeping pace with real time, until done holds or ms
     * have passed; replies that OkHttp, Rx, Glide and View.post hand to the main thread arrive so.
     */
    public static boolean waitUntil(BooleanSupplier done, long ms) {
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        long start = System.nanoTime(), now = start;
        looper.idle();
        while (!done.getAsBoolean() && now - start < ms * 1_000_000L) {
            looper.poll(20);
            long then = now;
            now = System.nanoTime();
            looper.idleFor(Duration.ofNanos(now - then));
        }
        return done.getAsBoolean();
    }
}
