/*
 * Starts the exit dialog, the version screen and a callback activity with Robolectric and checks
 * whether each finishes or stays. The exit test installs a SecurityManager whose checkExit throws,
 * so a System.exit inside the tapped button surfaces as an exception the test can inspect instead
 * of stopping the JVM. The earlier manager is put back in finally whatever the outcome. After that
 * the test checks that both activities are finishing and that the process was recorded as killed.
 */
package net.mironia.dgmobile.other;

import android.app.Activity;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;

import net.mironia.dgmobile.TestSupport;
import net.mironia.dgmobile.app.AppExit;
import net.mironia.dgmobile.ui.me.VersionToUpdateAcvity;
import net.mironia.dgmobile.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The exit dialog, the version screen and the WeChat callback, started by their Intents. */
@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {

    /** Thrown in place of ending the JVM. */
    static class ExitCalled extends SecurityException {
        /**
         * The status passed to System.exit; the exit test expects 0.
         */
        final int status;

        ExitCalled(int status) {
            this.status = status;
        }
    }

    @Test
    public void exitNoClosesTheDialog() {
        AppExit exit = Robolectric.buildActivity(AppExit.class).setup().get();
        TestSupport.tap(exit.getWindow().getDecorView(), "取消");
        assertTrue(exit.isFinishing());
    }

    @Test
    public void exitYesClosesEveryScreenAndEndsTheApp() {
        // A second screen opened before the dialog, to show that confirming finishes screens other
        // than the dialog itself.
        Activity below = Robolectric.buildActivity(VersionToUpdateAcvity.class).setup().get();
        AppExit exit = Robolectric.buildActivity(AppExit.class).setup().get();
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Both permission checks allow everything, so only exiting is blocked and the rest of
            // the test runs as if no manager were set.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitCalled(status);
            }
        });
        try {
            TestSupport.tap(exit.getWindow().getDecorView(), "确定");
            // Reached only if the tap returned normally, meaning no exit was attempted.
            fail("the app did not exit");
        } catch (RuntimeException e) {
            // The ExitCalled may come wrapped by the click dispatch, so the cause chain is walked
            // to find it; any other exception is rethrown unchanged.
            Throwable cause = e;
            while (cause != null && !(cause instanceof ExitCalled)) cause = cause.getCause();
            if (cause == null) throw e;
            assertEquals(0, ((ExitCalled) cause).status);
        } finally {
            // The security manager is global to the JVM, so leaving this one in place would block
            // exits in later tests.
            System.setSecurityManager(before);
        }
        assertTrue(exit.isFinishing());
        assertTrue(below.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void versionScreenShowsAndStaysOnATap() {
        VersionToUpdateAcvity version = Robolectric.buildActivity(VersionToUpdateAcvity.class).setup().get();
        // The first child of android.R.id.content is the screen's own root layout; tapping it must
        // not close the screen.
        View content = ((ViewGroup) version.findViewById(android.R.id.content)).getChildAt(0);
        content.performClick();
        assertFalse(version.isFinishing());
    }

    @Test
    public void weChatCallbackClosesAtOnce() {
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
    }
}
