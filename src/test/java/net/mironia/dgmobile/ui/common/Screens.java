package net.mironia.dgmobile.ui.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.robolectric.shadows.ShadowView;

import java.lang.reflect.Field;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** What a user does to the app's lists in the tests (pull, scroll to the end, read), and the network going down. */
public final class Screens {
    private Screens() {
    }

    /**
     * Cuts the app off the network (true) or connects it again (false): requests then go to a proxy whose name does
     * not resolve, so they fail as when the server cannot be reached.
     */
    public static void offline(boolean off) {
        if (off) {
            System.setProperty("http.proxyHost", "offline.invalid");
            System.setProperty("http.proxyPort", "8080");
        } else {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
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
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            b.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), b);
            }
        }
    }

    /** The list under root (root itself for an XRecyclerView, the inner list of an EasyRecyclerView). */
    public static RecyclerView list(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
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
        RecyclerView.Adapter adapter = list(root).getAdapter();
        if (adapter == null) {
            return -1;
        }
        return adapter instanceof RecyclerArrayAdapter ? ((RecyclerArrayAdapter) adapter).getCount() : adapter.getItemCount();
    }

    /** Scrolls the list to its last row and lets it come to rest. */
    public static void scrollToEnd(View root) {
        RecyclerView list = list(root);
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * Scrolls the list to its top, pulls it down by 300 dp and lets go. SwipeRefreshLayout calls its listener when
     * its spinner's view animation ends, which a view learns in a draw pass; Robolectric makes none, so the animation
     * runs as on a device and one second of frames is drawn, each at its time.
     */
    public static void pull(View view) {
        list(view).scrollToPosition(0);
        shadowOf(getMainLooper()).idle();
        View root = view.getRootView();
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        float y = 300 * view.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        ShadowView.setUseRealViewAnimations(true);
        try {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 5, 0));
            for (int i = 1; i <= 10; i++) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 50, 5 + y * i / 10, 0));
            }
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 50, 5 + y, 0));
            Field attachInfo = View.class.getDeclaredField("mAttachInfo");
            attachInfo.setAccessible(true);
            Object info = attachInfo.get(root);
            Field drawingTime = info.getClass().getDeclaredField("mDrawingTime");
            drawingTime.setAccessible(true);
            for (int i = 0; i < 60; i++) {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
                drawingTime.setLong(info, SystemClock.uptimeMillis());
                root.draw(new Canvas(frame));
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        } finally {
            ShadowView.setUseRealViewAnimations(false);
        }
    }
}
