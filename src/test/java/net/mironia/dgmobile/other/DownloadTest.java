/*
 * Checks that tapping the download button fetches the APK from the server started before each
 * test, writes it to the cache file and starts an install intent with the package-archive type
 * pointing at that file.
 */
package net.mironia.dgmobile.other;

import android.content.Intent;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.TestSupport;
import net.mironia.dgmobile.download.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The download screen: its button fetches the APK from the stand-in server and starts its install. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        // never the fixed address the screen names by default (the build sets this too)
        if (System.getProperty("dgmobile.apk.url") == null) {
            System.setProperty("dgmobile.apk.url", "http://travel-api.example:18080/apk/app.apk");
        }
    }

    @Test
    public void downloadButtonFetchesTheApkAndStartsItsInstall() {
        assertTrue(MainActivity.APK_URL.startsWith("http://travel-api.example:18080/"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_download).performClick();
        // peek leaves the intent in place, so getNextStartedActivity below can still take it.
        TestSupport.until("the install", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(MainActivity.CACHE_FILE_PATH, "update.apk");
        // The cache file's size must match the served body exactly, showing the whole download was
        // written before the install was started.
        assertEquals(22, apk.length());
        assertTrue(install.getData().toString().endsWith("/update.apk"));
    }
}
