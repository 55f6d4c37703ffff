package net.mironia.dgmobile.ui.creditTour;

import android.app.Activity;
import android.content.Intent;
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

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What a user does on the credit-tour tab in the tests: open it, read rows, tap a text, go offline. */
final class Tour {
    private Tour() {
    }

    /** Starts the app and taps its credit-tour tab (page 1 of MainActivity). */
    static MainActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_tab_credit_tour).performClick();
        return main;
    }

    /** The view of the app's fragment of that class (searched through the nested fragment managers). */
    static View view(FragmentActivity activity, Class<? extends Fragment> cls) {
        Fragment f = find(activity.getSupportFragmentManager(), cls);
        return f == null ? null : f.getView();
    }

    private static Fragment find(FragmentManager fm, Class<? extends Fragment> cls) {
        if (fm.getFragments() == null) return null;
        for (Fragment f : fm.getFragments()) {
            if (f == null) continue;
            if (cls.isInstance(f)) return f;
            Fragment inner = find(f.getChildFragmentManager(), cls);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The texts of the shown views with that id in the view of the app's fragment of that class, in order. */
    static List<String> texts(FragmentActivity activity, Class<? extends Fragment> cls, int id) {
        return texts(view(activity, cls), id);
    }

    /** The texts of the shown views with that id under root, in order. */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id && v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** The list under root (the inner list of an EasyRecyclerView). */
    static RecyclerView list(View root) {
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether a view under root shows that text. */
    static boolean shows(View root, String text) {
        return textView(root, text) != null;
    }

    /** Taps the shown text under root: clicks the nearest clickable view that holds it. */
    static void tap(View root, String text) {
        View v = textView(root, text);
        if (v == null) throw new AssertionError("no shown text " + text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    private static View textView(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = textView(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks the shown row of the list that holds the text, as a tap on it does. */
    static void pick(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (textView(row, text) != null) {
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        throw new AssertionError("no shown row " + text);
    }

    /** A drag on v from (x, y) by dy pixels, in ten moves. */
    static void drag(View v, float x, float y, float dy) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Pulls the list down from its top by 300 dp and lets go, as a pull-to-refresh. */
    static void pull(View list) {
        drag(list, 50, 5, 300 * list.getResources().getDisplayMetrics().density);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Lets windows draw their frames as a device does (with @GraphicsMode(NATIVE)): pagers then settle on the
     * chosen page and a pull ends in a refresh.
     */
    static void frames(boolean on) {
        ShadowView.setUseRealDrawTraversals(on);
    }

    /** The items of the list under root (the inner list of an EasyRecyclerView). */
    static List<?> items(View root) {
        RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) list(root).getAdapter();
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) out.add(adapter.getItem(i));
        return out;
    }

    /** The popup the screen showed last (the score popup). */
    static View popup() {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        shadowOf(Looper.getMainLooper()).idle();
        return content;
    }

    /** The screen the app started last (null if none). */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Cuts the app off the server (true) or reconnects it: requests then go to a proxy whose name does not resolve. */
    static void offline(boolean off) {
        if (off) {
            System.setProperty("http.proxyHost", "offline.invalid");
            System.setProperty("http.proxyPort", "8080");
        } else {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    /** Starts the screen that intent names, as the app would. */
    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
