package net.mironia.dgmobile.app;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.TestSupport;
import net.mironia.dgmobile.ui.enterprise.FoodServiceDetailActivity;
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
import java.util.List;

import static android.os.Looper.getMainLooper;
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
        ViewGroup refresh = (ViewGroup) ((EasyRecyclerView) activity.findViewById(R.id.xRecyclerView)).getChildAt(0);
        for (int i = 0; ; i++) {
            if (refresh.getChildAt(i) instanceof RecyclerView) return (RecyclerView) refresh.getChildAt(i);
        }
    }

    private void search(SearchActivity activity, String text) {
        ((TextView) activity.findViewById(R.id.et_search)).setText(text);
        activity.findViewById(R.id.btn_search).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private List<String> history(SearchActivity activity) {
        return SPUtils.loadArray(new ArrayList(), activity);
    }

    /** The history rows as the list shows them. */
    private List<String> shownHistory(SearchActivity activity) {
        ListView list = (ListView) activity.findViewById(R.id.lv_service);
        shadowOf(list).populateItems();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_find_log)).getText().toString());
        }
        return shown;
    }

    /** Waits until the search's pages are all loaded: the rows are shown and no load-more footer is left. */
    private void awaitResults(SearchActivity activity, int rows) {
        RecyclerView list = results(activity);
        TestSupport.until(rows + " results", () -> {
            if (list.getAdapter().getItemCount() > 0) {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            }
            return list.getAdapter().getItemCount() == rows
                    && ((SearchActivity.StretchAdapter) list.getAdapter()).getCount() == rows;
        });
    }

    @Test
    public void searchListsTheMatchingEnterprisesWithTheirRatingAndOpensOne() {
        SearchActivity activity = open();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(imm).isSoftInputVisible());

        search(activity, "酒店");
        awaitResults(activity, 4);
        assertEquals(View.GONE, activity.findViewById(R.id.ll).getVisibility());
        RecyclerView list = results(activity);
        list.scrollToPosition(0);
        shadowOf(getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("迎宾酒店", ((TextView) row.findViewById(R.id.tv_keep_promise_enterprise)).getText().toString());
        assertEquals("AAA", ((TextView) row.findViewById(R.id.tv_keep_promise_enterprise_rating)).getText().toString());

        row.findViewById(R.id.ll_home_keep).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(FoodServiceDetailActivity.class.getName(), detail.getComponent().getClassName());
        FoodServiceDetailActivity screen = Robolectric.buildActivity(FoodServiceDetailActivity.class, detail).setup().get();
        assertEquals("住宿", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
    }

    @Test
    public void historyKeepsEachSearchOnceNewestFirstAndARowSearchesAgain() {
        SearchActivity activity = open();
        search(activity, "酒店");
        search(activity, "火锅");
        search(activity, "宾馆");
        search(activity, "火锅");
        activity = open();
        assertEquals(Arrays.asList("火锅", "宾馆", "酒店"), shownHistory(activity));

        ListView list = (ListView) activity.findViewById(R.id.lv_service);
        list.performItemClick(list.getChildAt(2), 2, 0);
        awaitResults(activity, 4);
        assertEquals("酒店", ((TextView) activity.findViewById(R.id.et_search)).getText().toString());
        assertEquals(Arrays.asList("酒店", "火锅", "宾馆"), history(activity));
    }

    @Test
    public void deleteIconRemovesOneEntryAndClearEmptiesTheHistory() {
        SearchActivity first = open();
        SPUtils.saveArray(new ArrayList<>(Arrays.asList("酒店", "火锅", "宾馆")), first);
        SearchActivity activity = open();
        ListView list = (ListView) activity.findViewById(R.id.lv_service);
        shownHistory(activity);
        list.getChildAt(1).findViewById(R.id.iv_del).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("酒店", "宾馆"), shownHistory(activity));
        assertEquals(Arrays.asList("酒店", "宾馆"), history(activity));

        activity.findViewById(R.id.tv_clear).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, history(activity).size());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_clear).getVisibility());
    }

    @Test
    public void anEmptySearchOnlyShowsAToastAndTheBackArrowCloses() {
        SearchActivity activity = open();
        search(activity, "  ");
        assertEquals("请输入搜索文字", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll).getVisibility());
        assertEquals(0, history(activity).size());

        activity.findViewById(R.id.app_return).performClick();
        shadowOf(getMainLooper()).idle(); // lets ButterKnife take clicks again
        assertTrue(activity.isFinishing());
    }
}
