/*
 * Drives the launch screen under Robolectric, moving the main looper's clock by hand, and checks
 * which activity it starts once its delay has passed. On the first start it opens the guide and
 * stores isFirstUse as false. The guide's enter button then leads to the main screen and closes
 * the guide. A second launch in the same test, with that preference now false, goes straight to
 * the main screen.
 */
package net.mironia.dgmobile.app;

import android.app.Application;
import android.content.Intent;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.TestSupport;
import net.mironia.dgmobile.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the app as its launcher does and waits out the splash; returns the screen it opens next. */
    private Intent startApp() {
        AppStart splash = Robolectric.buildActivity(AppStart.class).setup().get();
        // Idling 2100 ms and then 100 ms more brackets the splash delay. Nothing has been started
        // at 2100 ms, but something has by 2200 ms, so the delay lies between those two times.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsTheGuideThenTheMainScreenLaterStartsOpenTheMainScreen() {
        TestSupport.startServer();
        Intent guide = startApp();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        // The first launch has already stored isFirstUse as false, and that is what sends the
        // second startApp below to MainActivity instead of the guide.
        assertFalse((boolean) SPUtils.get(app, "isFirstUse", true));
        GuideActivity shown = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        shown.findViewById(R.id.btn_guide_enter).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shown.isFinishing());

        assertEquals(MainActivity.class.getName(), startApp().getComponent().getClassName());
    }
}
