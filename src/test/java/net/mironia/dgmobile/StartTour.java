package net.mironia.dgmobile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import net.mironia.dgmobile.app.AppStart;
import net.mironia.dgmobile.app.GuideActivity;
import net.mironia.dgmobile.app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README; not part of the default test run): starts the app from its launcher screen with the
 * stand-in server running, as a user does on a first start (splash, 2.2 s, guide, main screen), prints each screen it
 * reaches and writes a picture of each to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTour {
    private int n;

    @Test
    public void start() throws Exception {
        // The server is started first, since the splash screen may post to it on start.
        TestSupport.startServer();
        AppStart splash = Robolectric.buildActivity(AppStart.class).setup().get();
        show(splash);
        // Idling the looper by 2.2 s runs the splash screen's delayed move to the guide.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2200));

        Activity guide = open(GuideActivity.class);
        show(guide);
        guide.findViewById(R.id.btn_guide_enter).performClick();

        Activity main = open(MainActivity.class);
        // The test waits until the background responses have filled the main screen's lists.
        TestSupport.until("the main screen's lists", () -> TestSupport.rows(main.findViewById(R.id.main_vp)) > 0);
        // One more second of looper time lets the work posted after the rows arrive settle before
        // the picture is taken.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        show(main);
    }

    /** Opens the screen that the app started last, which must be of class screen. */
    private Activity open(Class<? extends Activity> screen) {
        Intent intent = TestSupport.started();
        // The tour fails here if the app opened a different screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return TestSupport.start(screen, intent);
    }

    /** Prints the screen (its name and texts) and writes its picture to target/screens/. */
    private void show(Activity screen) throws Exception {
        // Idling first runs pending layout and posted work, so the picture matches the screen.
        shadowOf(getMainLooper()).idle();
        View window = screen.getWindow().getDecorView();
        // The window must be laid out, since createBitmap rejects a width or height of 0.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // Pictures are numbered in the order taken, e.g. 1-AppStart.png.
        File file = new File("target/screens", ++n + "-" + screen.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + n + ": " + screen.getClass().getName() + " -> " + file);
        // The screen's texts are printed on one line, separated by " | ".
        System.out.println("  " + TestSupport.shown(window).trim().replace("\n", " | "));
    }
}
