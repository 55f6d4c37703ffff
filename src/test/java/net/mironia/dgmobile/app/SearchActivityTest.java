/*
 * Checks the enterprise search screen against the server that TestSupport.startServer brings up:
 * its result list, its saved history, and its empty-search and back handling. open builds the
 * screen and runs the main looper 600 ms ahead. history reads the stored list back through
 * SPUtils.loadArray, while shownHistory reads what the history ListView shows, so the stored order
 * can be compared with the shown one. Results appear in a RecyclerView whose further pages
 * awaitResults pulls in by scrolling to the end on each poll.
 */
package net.mironia.dgmobile.app;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.TestSupport;
import net.mironia.dgmobile.ui.enterprise.FoodServiceDetailActivity;
import net.mironia.dgmobile.ui.home.entity.keepPromiseEntiry;
import net.mironia.dgmobile.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static net.mironia.dgmobile.TestSupport.list;
import static net.mironia.dgmobile.TestSupport.search;
import static net.mironia.dgmobile.TestSupport.start;
import static net.mironia.dgmobile.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    private SearchActivity open() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        return activity;
    }

    private RecyclerView results(SearchActivity activity) {
        return list(activity.findViewById(R.id.xRecyclerView));
    }

    private List<String> history(SearchActivity activity) {
        return SPUtils.loadArray(new ArrayList(), activity);
    }

    /** The history rows as the list shows them. */
    private List<String> shownHistory(SearchActivity activity) {
        ListView list = (ListView) activity.findViewById(R.id.lv_service);
        shadowOf(list).populateItems();
        List<String> shown = new ArrayList<>();
        // Only laid-out children are read, so entries beyond the visible rows would be left out.
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(text(list.getChildAt(i), R.id.tv_find_log));
        }
        return shown;
    }

    /** Waits until the search's pages are all loaded: the rows are shown and no load-more footer is left. */
    private void awaitResults(SearchActivity activity, int rows) {
        RecyclerView list = results(activity);
        TestSupport.until(rows + " results", () -> {
            if (list.getAdapter().getItemCount() > 0) {
                // Scrolling to the last item brings the load-more footer into view, so the next
                // page's request can start.
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            }
            // getItemCount also counts the footer while StretchAdapter.getCount counts data rows
            // only. Both equal rows only once no footer is left, so 4 rows with a footer give 5
            // and 4.
            return list.getAdapter().getItemCount() == rows
                    && ((SearchActivity.StretchAdapter) list.getAdapter()).getCount() == rows;
        });
    }

    @Test
    public void searchListsTheMatchingEnterprisesWithTheirRatingAndOpensOne() {
        SearchActivity activity = open();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The screen raises the soft keyboard by itself when it opens.
        assertTrue(shadowOf(imm).isSoftInputVisible());

        search(activity, "酒店");
        awaitResults(activity, 4);
        // The ll container is hidden once results are shown; after an empty search it stays
        // visible.
        assertEquals(View.GONE, activity.findViewById(R.id.ll).getVisibility());
        RecyclerView list = results(activity);
        list.scrollToPosition(0);
        shadowOf(getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("迎宾酒店", text(row, R.id.tv_keep_promise_enterprise));
        assertEquals("AAA", text(row, R.id.tv_keep_promise_enterprise_rating));

        row.findViewById(R.id.ll_home_keep).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(FoodServiceDetailActivity.class.getName(), detail.getComponent().getClassName());
        FoodServiceDetailActivity screen = start(FoodServiceDetailActivity.class, detail);
        assertEquals("住宿", text(screen, R.id.title_text));
    }

    @Test
    public void historyKeepsEachSearchOnceNewestFirstAndARowSearchesAgain() {
        SearchActivity activity = open();
        search(activity, "酒店");
        search(activity, "火锅");
        search(activity, "宾馆");
        // Searching 火锅 again moves it to the front instead of adding a second entry.
        search(activity, "火锅");
        // A new screen reads the history from preferences, so the list it shows proves the order
        // was stored.
        activity = open();
        assertEquals(Arrays.asList("火锅", "宾馆", "酒店"), shownHistory(activity));

        ListView list = (ListView) activity.findViewById(R.id.lv_service);
        // Row 2 is the oldest entry, 酒店. Tapping it runs that search, puts the text in the box and
        // moves 酒店 to the front of the stored history.
        list.performItemClick(list.getChildAt(2), 2, 0);
        awaitResults(activity, 4);
        assertEquals("酒店", text(activity, R.id.et_search));
        assertEquals(Arrays.asList("酒店", "火锅", "宾馆"), history(activity));
    }

    @Test
    public void deleteIconRemovesOneEntryAndClearEmptiesTheHistory() {
        SearchActivity first = open();
        // The history is stored through a first screen, and the screen opened after it shows that
        // stored history.
        SPUtils.saveArray(new ArrayList<>(Arrays.asList("酒店", "火锅", "宾馆")), first);
        SearchActivity activity = open();
        ListView list = (ListView) activity.findViewById(R.id.lv_service);
        shownHistory(activity);
        // The delete icon in row 1 removes only 火锅, from both the shown list and the stored
        // history.
        list.getChildAt(1).findViewById(R.id.iv_del).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("酒店", "宾馆"), shownHistory(activity));
        assertEquals(Arrays.asList("酒店", "宾馆"), history(activity));

        activity.findViewById(R.id.tv_clear).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, history(activity).size());
        // With the history empty, the clear button is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_clear).getVisibility());
    }

    @Test
    public void anEmptySearchOnlyShowsAToastAndTheBackArrowCloses() {
        SearchActivity activity = open();
        // Two spaces count as empty: no search is run, no history entry is added, and the panel
        // stays visible.
        search(activity, "  ");
        assertEquals("请输入搜索文字", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll).getVisibility());
        assertEquals(0, history(activity).size());

        activity.findViewById(R.id.app_return).performClick();
        shadowOf(getMainLooper()).idle(); // lets ButterKnife take clicks again
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aResultWithoutARatingShowsNoneNotTheRatingItsRowShowedBefore() {
        SearchActivity activity = open();
        search(activity, "迎宾酒店");
        awaitResults(activity, 1);
        RecyclerView list = results(activity);
        assertEquals("AAA", text(list.getLayoutManager().findViewByPosition(0), R.id.tv_keep_promise_enterprise_rating));
        // the stand-in rates every enterprise: an unrated one is handed to the list as a reply's row is
        keepPromiseEntiry.RowsBean unrated = new keepPromiseEntiry.RowsBean();
        unrated.setEnterpriseName("新店");
        SearchActivity.StretchAdapter adapter = (SearchActivity.StretchAdapter) list.getAdapter();
        // Clearing and refilling the adapter rebinds row 0 in the view that just showed AAA, which
        // must now show 无 instead of keeping the old rating.
        adapter.clear();
        adapter.addAll(Collections.singletonList(unrated));
        shadowOf(getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("新店", text(row, R.id.tv_keep_promise_enterprise));
        assertEquals("无", text(row, R.id.tv_keep_promise_enterprise_rating));
    }
}
