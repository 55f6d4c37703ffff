package net.mironia.dgmobile;

import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in server once per JVM, and idles the main looper until what a test waits for is shown. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Call first (e.g. in @Before): the screens post to the server as soon as they start. It also lets taps through
     * again: ButterKnife ignores taps until the main looper runs what the last tap posted, which an earlier test may
     * have left undone.
     */
    public static void startServer() {
        server.StandInServer.start();
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles the main looper (and lets background calls finish) until the condition holds, for 15 s at most. */
    public static void until(String what, Callable<Boolean> condition) {
        long deadline = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > deadline) {
                    fail("timed out waiting for " + what);
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
    }
}
