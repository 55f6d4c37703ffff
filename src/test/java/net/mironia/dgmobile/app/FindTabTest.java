/*
 * Exercises the find tab of the main screen and its FindSearchActivity against the server that
 * TestSupport.startServer brings up before each test. A search chosen on the search screen reaches
 * the tab through the static Configs.findstr, which is read back once the main screen resumes, so
 * tearDown clears it to keep the tests apart. The tab's list is measured in data rows and the
 * search history is read back through SPUtils. The last test cuts the HTTP client off the network
 * through reflection to see what the list keeps when a load fails.
 */
package net.mironia.dgmobile.app;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.TestSupport;
import net.mironia.dgmobile.bean.FindBean;
import net.mironia.dgmobile.ui.enterprise.FoodServiceDetailActivity;
import net.mironia.dgmobile.util.Configs;
import net.mironia.dgmobile.util.SPUtils;

import com.loopj.android.http.AsyncHttpClient;

import org.apache.http.HttpHost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.params.HttpParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static net.mironia.dgmobile.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FindTabTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        Configs.findstr = null;
    }

    private static int rows(ListView list) {
        // Counts data rows only: a getCount() of 11 with one header and one footer gives 9.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static FindSearchActivity search(String text) {
        FindSearchActivity activity = Robolectric.buildActivity(FindSearchActivity.class).setup().get();
        // The looper is run 600 ms ahead after setup and before typing; a null text leaves the
        // screen just opened.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        if (text != null) {
            TestSupport.search(activity, text);
        }
        return activity;
    }

    @Test
    public void theTabListsEnterprisesTheSearchNarrowsThemAndARowOpensItsDetail() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.rb_main_tab_find).performClick();
        ListView list = (ListView) main.get().findViewById(R.id.dlv_find);
        TestSupport.until("the first page", () -> rows(list) == 9);

        TextView box = (TextView) main.get().findViewById(R.id.tv_find_search);
        box.performClick();
        shadowOf(getMainLooper()).idle();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(FindSearchActivity.class.getName(), next.getComponent().getClassName());
        // The main screen is paused while the search screen is in front and resumed only after
        // that screen is destroyed, as on a device. The narrowed list of 4 rows is awaited only
        // after the resume.
        main.pause();
        ActivityController<FindSearchActivity> find = Robolectric.buildActivity(FindSearchActivity.class, next).setup();
        TestSupport.search(find.get(), "酒店");
        assertTrue(find.get().isFinishing());
        find.pause().stop().destroy();
        main.resume();
        TestSupport.until("the hotels", () -> rows(list) == 4);
        assertEquals("酒店", box.getText().toString());

        shadowOf(list).populateItems();
        // Child index of the first data row is the header count minus the first visible position,
        // so it is 1 when one header is shown from the top.
        int first = list.getHeaderViewsCount() - list.getFirstVisiblePosition();
        assertEquals("东莞迎宾酒店有限公司", text(list.getChildAt(first), R.id.tv_keep_promise_enterprise));
        assertEquals("905", text(list.getChildAt(first), R.id.tv_keep_promise_enterprise_score));
        assertEquals("AAA", text(list.getChildAt(first), R.id.tv_keep_promise_enterprise_rating));
        // The position argument counts headers, so the first data row sits at
        // getHeaderViewsCount().
        list.performItemClick(list.getChildAt(first), list.getHeaderViewsCount(), 0);
        Intent detail = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(FoodServiceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("东莞迎宾酒店有限公司", ((FindBean.RowsBean) detail.getSerializableExtra("platform")).getEnterpriseAllName());
    }

    @Test
    public void findSearchKeepsItsHistoryNewestFirstAndARowOrAnEmptySearchDecides() {
        search("酒店");
        search("火锅");
        search("宾馆");
        // Cleared so that the assertNull below shows the blank search set nothing.
        Configs.findstr = null;
        FindSearchActivity activity = search("   ");
        assertEquals("请输入搜索文字", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(Configs.findstr);

        ListView history = (ListView) activity.findViewById(R.id.lv_service);
        shadowOf(history).populateItems();
        assertEquals("火锅", text(history.getChildAt(1), R.id.tv_find_log));
        // Row 1 of the newest-first history is 火锅. Tapping it sets Configs.findstr, closes the
        // screen and moves 火锅 to the front, giving 火锅, 宾馆, 酒店.
        history.performItemClick(history.getChildAt(1), 1, 0);
        assertEquals("火锅", Configs.findstr);
        assertTrue(activity.isFinishing());
        assertEquals(Arrays.asList("火锅", "宾馆", "酒店"), SPUtils.loadArray(new ArrayList(), activity));
    }

    /** A failed load-more adds nothing and asks for the same page again; a failed refresh shows the cached first page. */
    @Test
    public void aFailedLoadMoreAddsNoRowsAndAFailedRefreshShowsTheFirstPage() throws ReflectiveOperationException {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.rb_main_tab_find).performClick();
        ListView list = (ListView) main.get().findViewById(R.id.dlv_find);
        TestSupport.until("the first page", () -> rows(list) == 9);
        // Kept to show that the refresh brings back this same first row.
        Object first = list.getItemAtPosition(list.getHeaderViewsCount());
        // The last adapter position is the load-more footer, and its first child is the text
        // tapped for each next page. After the failed load, its label is awaited back at 查看更多.
        TextView more = (TextView) ((ViewGroup) list.getAdapter().getView(list.getCount() - 1, null, list)).getChildAt(0);
        more.performClick();
        TestSupport.until("the second page", () -> rows(list) == 18);

        offline(true);
        try {
            more.performClick();
            TestSupport.until("the failed third page", () -> "查看更多".equals(more.getText().toString()));
            assertEquals(18, rows(list));

            // A downward drag of 300 dp, turned into pixels by the display density (450 px at
            // density 1.5), pulls the list to refresh.
            TestSupport.drag(list, 50, 5, 300 * list.getResources().getDisplayMetrics().density);
            TestSupport.until("the cached first page", () -> rows(list) == 9);
            assertEquals(first, list.getItemAtPosition(list.getHeaderViewsCount()));
        } finally {
            // Restored in finally because the client is a static field that later tests share.
            offline(false);
        }
    }

    /** Cuts the lists' client (loopj, which reads no proxy setting) off the network, as TestSupport.offline does. */
    private static void offline(boolean off) throws ReflectiveOperationException {
        Field field = net.mironia.dgmobile.http.HttpUtil.class.getDeclaredField("client");
        field.setAccessible(true);
        HttpParams params = ((AsyncHttpClient) field.get(null)).getHttpClient().getParams();
        if (off) {
            // The .invalid top-level domain is reserved and never resolves, so every request
            // through this proxy fails.
            params.setParameter(ConnRoutePNames.DEFAULT_PROXY, new HttpHost("offline.invalid", 8080));
        } else {
            params.removeParameter(ConnRoutePNames.DEFAULT_PROXY);
        }
    }
}
