package net.mironia.dgmobile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import net.mironia.dgmobile.app.MainActivity;
import net.mironia.dgmobile.util.SPUtils;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server once per JVM, idles the main looper until what a test waits for is shown, and does what
 * a user does on the screens in the tests (tap, read, pull, scroll), and the network going down.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Call first (e.g. in @Before): the screens post to the server as soon as they start. It also undoes what an
     * earlier test may have left behind: ButterKnife ignores taps until the main looper runs what the last tap posted,
     * which that test may have left undone; and the app may be cut off the network (offline).
     */
    public static void startServer() {
        // The class comment has the server started once per JVM, so this is called again in each
        // test.
        server.StandInServer.start();
        try {
            // ButterKnife's static "enabled" flag is set back to true, so the first tap of this
            // test is not ignored.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Every test starts online.
        offline(false);
    }

    /** Idles the main looper (and lets background calls finish) until the condition holds, for 15 s at most. */
    public static void until(String what, Callable<Boolean> condition) {
        // The deadline is wall-clock time, since background calls run on real threads.
        long deadline = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                // The looper is idled before each check, so the check sees what has been posted so
                // far.
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > deadline) {
                    // fail() throws an AssertionError, which is not an Exception, so it passes the
                    // catch below unwrapped. Only exceptions from the condition or the sleep are
                    // wrapped.
                    fail("timed out waiting for " + what);
                }
                // The short real sleep lets the background threads progress between idles.
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
    }

    /**
     * Cuts the app off the network (true) or connects it again (false): requests then go to a proxy whose name does
     * not resolve, so they fail as when the server cannot be reached.
     */
    public static void offline(boolean off) {
        if (off) {
            // A name under .invalid never resolves, so every request through the proxy fails to
            // connect. The port is arbitrary.
            System.setProperty("http.proxyHost", "offline.invalid");
            System.setProperty("http.proxyPort", "8080");
        } else {
            // Clearing both properties restores direct connections.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    /**
     * A rule (@Rule) for tests with @GraphicsMode(NATIVE): starts the server before each test (startServer) and lets
     * windows draw their frames as a device does, so that pagers settle on the chosen page; after the test, no more.
     */
    public static TestRule framesDrawn() {
        return new ExternalResource() {
            @Override
            protected void before() {
                startServer();
                // This is a static Robolectric setting, so after() turns it off again for the
                // tests that follow.
                ShadowView.setUseRealDrawTraversals(true);
            }

            @Override
            protected void after() {
                ShadowView.setUseRealDrawTraversals(false);
            }
        };
    }

    /** Logs the app in with that account, as the login screen does (null: logged out, as quitting does). */
    public static void logIn(String account) {
        // The keys and values are those the login screen stores, e.g. "LOGGIN" "ok" and the
        // account name.
        SPUtils.put(RuntimeEnvironment.getApplication(), "LOGGIN", account != null ? "ok" : "no");
        SPUtils.put(RuntimeEnvironment.getApplication(), "ACCOUNT", account != null ? account : "");
    }

    /** Starts the app and taps the bottom tab of that button id (MainActivity's rb_main_tab_...). */
    public static MainActivity openTab(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tab).performClick();
        return main;
    }

    /** Starts the screen that intent names, as the app would. */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next screen the app started that the test has not taken yet (null if none). */
    public static Intent started() {
        // Each call takes one started intent off the queue, oldest first.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Idles the main looper until the app starts a screen; returns the screen's intent. */
    public static Intent awaitStarted(String what) {
        Intent[] started = new Intent[1];
        // The array lets the lambda hand back the intent it took.
        until(what, () -> (started[0] = started()) != null);
        return started[0];
    }

    /** The popup the screen showed last. */
    public static View popup() {
        // The popup's content is taken first, then the looper is idled so the popup's posted work
        // runs.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        shadowOf(Looper.getMainLooper()).idle();
        return content;
    }

    /** The app's fragment of that class under the fragment manager (searched through the nested managers). */
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        // A manager that returns null counts as holding no fragments.
        if (fm.getFragments() == null) return null;
        for (Fragment f : fm.getFragments()) {
            // Null entries in the fragment list are skipped.
            if (f == null) continue;
            if (cls.isInstance(f)) return cls.cast(f);
            // The search is depth-first: a fragment is checked before its children, and the first
            // match wins.
            T inner = find(f.getChildFragmentManager(), cls);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The view of the app's fragment of that class (searched through the nested fragment managers). */
    public static View view(FragmentActivity activity, Class<? extends Fragment> cls) {
        Fragment f = find(activity.getSupportFragmentManager(), cls);
        return f == null ? null : f.getView();
    }

    /** The text of the TextView with that id under root. */
    public static String text(View root, int id) {
        // The id must name a TextView under root; otherwise this throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the screen's TextView with that id. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The texts shown in the view and the views inside it, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Unlike shown(), this includes hidden views and empty texts.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The texts of the shown views with that id in the view of the app's fragment of that class, in order. */
    public static List<String> texts(FragmentActivity activity, Class<? extends Fragment> cls, int id) {
        return texts(view(activity, cls), id);
    }

    /** The texts of the shown views with that id under root, in order. */
    public static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        // A view that is not VISIBLE is skipped together with everything inside it.
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id && v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** The texts of the shown views under root, in order, one a line. */
    public static String shown(View root) {
        StringBuilder b = new StringBuilder();
        collect(root, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so every line printed holds a text.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            b.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), b);
            }
        }
    }

    /** Whether a view under root shows that text. */
    public static boolean shows(View root, String text) {
        return textView(root, text) != null;
    }

    private static View textView(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        // Only the whole text matches, not a part of it.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = textView(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Types the text into the screen's search box (et_search), taps its button (btn_search) and idles the looper. */
    public static void search(Activity screen, String text) {
        ((TextView) screen.findViewById(R.id.et_search)).setText(text);
        screen.findViewById(R.id.btn_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and lets the main looper run what the tap posted. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown text under root: clicks the nearest clickable view that holds it. */
    public static void tap(View root, String text) {
        View v = textView(root, text);
        if (v == null) throw new AssertionError("no shown text " + text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    /** Picks the shown row of the list that holds the text, as a tap on it does. */
    public static void pick(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (textView(row, text) != null) {
                // The row's adapter position and id go to the listener, as with a real tap.
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        throw new AssertionError("no shown row " + text);
    }

    /** The list under root (root itself for an XRecyclerView, the inner list of an EasyRecyclerView). */
    public static RecyclerView list(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        // The search is depth-first, so the first RecyclerView found is returned; null if there is
        // none.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The number of rows the list holds (without its footer), -1 before it has an adapter. */
    public static int rows(View root) {
        // There must be a list under root.
        RecyclerView.Adapter adapter = list(root).getAdapter();
        if (adapter == null) {
            return -1;
        }
        // getCount() counts only the data items, while getItemCount() also counts headers and
        // footers.
        return adapter instanceof RecyclerArrayAdapter ? ((RecyclerArrayAdapter) adapter).getCount() : adapter.getItemCount();
    }

    /** The items of the list under root (the inner list of an EasyRecyclerView). */
    public static List<?> items(View root) {
        RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) list(root).getAdapter();
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) out.add(adapter.getItem(i));
        return out;
    }

    /** Scrolls the list to its last row and lets it come to rest. */
    public static void scrollToEnd(View root) {
        RecyclerView list = list(root);
        // The last position counts the footer too, if the adapter has one.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** A drag on v from (x, y) by dy pixels, in ten moves. */
    public static void drag(View v, float x, float y, float dy) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // The moves are 10 ms apart; a dy of 300 px gives steps of 30 px.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        // The release comes 10 ms after the last move, at the full distance.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /**
     * Scrolls the list to its top, pulls it down by 300 dp and lets go. SwipeRefreshLayout calls its listener when
     * its spinner's view animation ends, which a view learns in a draw pass; Robolectric makes none, so the animation
     * runs as on a device and one second of frames is drawn, each at its time.
     */
    public static void pull(View view) {
        // The list is scrolled to its top first, since SwipeRefreshLayout starts a pull only when
        // its list cannot scroll up.
        list(view).scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        View root = view.getRootView();
        // One bitmap is reused for every frame; only the draw calls matter, not its pixels.
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        ShadowView.setUseRealViewAnimations(true);
        try {
            // The drag starts near the top edge. 300 dp becomes pixels, e.g. 600 px at density 2.
            drag(view, 50, 5, 300 * view.getResources().getDisplayMetrics().density);
            // View animations read the current time from the attach info's mDrawingTime, so it is
            // set to the clock before each frame.
            Field attachInfo = View.class.getDeclaredField("mAttachInfo");
            attachInfo.setAccessible(true);
            Object info = attachInfo.get(root);
            Field drawingTime = info.getClass().getDeclaredField("mDrawingTime");
            drawingTime.setAccessible(true);
            // Sixty frames of 16 ms give about one second.
            for (int i = 0; i < 60; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                drawingTime.setLong(info, SystemClock.uptimeMillis());
                root.draw(new Canvas(frame));
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        } finally {
            // The setting is restored even if the pull fails, so later tests run without real
            // animations.
            ShadowView.setUseRealViewAnimations(false);
        }
    }
}
