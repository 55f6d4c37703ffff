/*
 * Starts the search results screen with a query in its "searchresults" extra and checks the
 * results list against the server. One test searches a single character, checks that the toolbar
 * shows it, reads the first row and taps it. It then checks that the detail intent carries that
 * row's entity as a serializable extra. The other test searches with empty text and checks that
 * scrolling to the end adds a page and that a pull starts over from the first page.
 */
package net.mironia.dgmobile.other;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.TestSupport;
import net.mironia.dgmobile.app.SearchResultsActvivty;
import net.mironia.dgmobile.ui.enterprise.FoodServiceDetailActivity;
import net.mironia.dgmobile.ui.home.entity.keepPromiseEntiry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static net.mironia.dgmobile.TestSupport.pull;
import static net.mironia.dgmobile.TestSupport.scrollToEnd;
import static net.mironia.dgmobile.TestSupport.start;
import static net.mironia.dgmobile.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The search results screen, started with its "searchresults" extra. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultsTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    private static SearchResultsActvivty open(String text) {
        // Built with the application as context, since the activity does not exist yet.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultsActvivty.class).putExtra("searchresults", text);
        return start(SearchResultsActvivty.class, intent);
    }

    @Test
    public void resultsForTheTextOpenTheDetail() {
        SearchResultsActvivty activity = open("店");
        // The toolbar title is the search text itself.
        assertEquals("店", activity.getToolbarTitle().getText().toString());
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.xRecyclerView);
        // Seven matches for this text, plus at least one laid-out child so that getChildAt(0) is a
        // row.
        TestSupport.until("the results", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7 && list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("蜀香火锅", text(row, R.id.tv_red_list_enterprise));
        assertEquals("莞城区市桥路13号", text(row, R.id.tv_red_list_enterprise_address));

        // The tap goes to the row's inner ll view rather than to the row itself.
        row.findViewById(R.id.ll).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(FoodServiceDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row shows a short name, but the detail receives the enterprise's full name through
        // the RowsBean in the platform extra.
        assertEquals("南城蜀香火锅店", ((keepPromiseEntiry.RowsBean) detail.getSerializableExtra("platform")).getEnterpriseAllName());
    }

    @Test
    public void theEndOfTheListLoadsTheNextPage() {
        // an empty text matches every enterprise: 20, 9 a page
        RecyclerView list = (RecyclerView) open("").findViewById(R.id.xRecyclerView);
        // Nine items is one full page.
        TestSupport.until("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 9);
        scrollToEnd(list);
        // Eighteen is two full pages of nine; the last two of the twenty would make a third page.
        TestSupport.until("the second page", () -> list.getAdapter().getItemCount() == 18);

        // pulled down, the list starts again at the first page and pages on from there
        pull(list);
        // Back to nine shows that the refresh replaced the rows rather than adding to them.
        TestSupport.until("the refreshed first page", () -> list.getAdapter().getItemCount() == 9);
        scrollToEnd(list);
        TestSupport.until("the second page again", () -> list.getAdapter().getItemCount() == 18);
    }
}
