/*
 * Hosts the government tab fragment and the lost-promise tab in a bare FragmentActivity registered
 * with ActivityUtil, then checks their lists against the server. The host helper fills the shared
 * host field, and tearDown removes that activity from ActivityUtil again. The tab test follows the
 * hot-news list through its two pages and switches the pager by tapping a tab button. It then
 * advances the main looper and draws the view until the underline's margin reaches the third tab.
 * Another test detaches and reattaches the fragment and checks the pager still has three pages.
 */
package net.mironia.dgmobile.other;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.TestSupport;
import net.mironia.dgmobile.app.fragment.FragmentTabGovernment;
import net.mironia.dgmobile.extend.dglistview.DGListView;
import net.mironia.dgmobile.ui.government.HotNewsTab;
import net.mironia.dgmobile.ui.government.RegulatoryDisclosureTab;
import net.mironia.dgmobile.ui.home.LostPromiseTab;
import net.mironia.dgmobile.util.ActivityUtil;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static net.mironia.dgmobile.TestSupport.find;
import static net.mironia.dgmobile.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The government tabs (FragmentTabGovernment) and the lost-promise list, each hosted as a main tab is. */
@RunWith(RobolectricTestRunner.class)
public class GovernmentTabsTest {

    /**
     * Set by host, which each test calls once, and undone in tearDown.
     */
    private FragmentActivity host;

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Undoes the addActivity made in host.
        ActivityUtil.getInstance().deleteActivity(host);
    }

    /** Hosts the fragment in a plain activity that is the app's current activity, as MainActivity is for its tabs. */
    private Fragment host(Fragment fragment) {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActivityUtil.getInstance().addActivity(host);
        // commitNow attaches the fragment and creates its view before returning, so getView is
        // ready for the caller.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static int rows(DGListView list) {
        // The list's adapter wraps the data adapter together with header and footer views; the
        // wrapped count is the data rows alone.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    private static DGListView list(Fragment parent, Class<? extends Fragment> tab) {
        // The pager's pages are child fragments of the tab, so they are looked up in its child
        // fragment manager; null until the tab fragment exists.
        Fragment f = find(parent.getChildFragmentManager(), tab);
        return f == null ? null : (DGListView) f.getView();
    }

    @Test
    public void tabButtonsSwitchPagedListsAndTheUnderlineFollows() {
        Fragment government = host(new FragmentTabGovernment());
        View root = government.getView();
        TestSupport.until("the hot news tab", () -> list(government, HotNewsTab.class) != null);
        DGListView hotNews = list(government, HotNewsTab.class);
        // A child count above one means at least one data row has been laid out after the header
        // at index 0.
        TestSupport.until("the hot news", () -> rows(hotNews) == 9 && hotNews.getChildCount() > 1);
        assertEquals("东城老味道餐饮有限公司", text(hotNews.getChildAt(1), R.id.tv_gov_hot_news_title));

        // the footer's "查看更多" loads the last page (1 row), and load-more ends
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) hotNews.getAdapter();
        ((LinearLayout) adapter.getView(adapter.getCount() - 1, null, hotNews)).getChildAt(0).performClick();
        // Ten rows: the nine of the first page plus the single row of the last page.
        TestSupport.until("the second page", () -> rows(hotNews) == 10);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        ViewPager pager = (ViewPager) root.findViewById(R.id.vp_gov);
        root.findViewById(R.id.ll_gov_regulatory_disclosure).performClick();
        // The disclosure tab is the third page, index 2.
        assertEquals(2, pager.getCurrentItem());
        LinearLayout.LayoutParams line = (LinearLayout.LayoutParams) root.findViewById(R.id.iv_gov_tabline).getLayoutParams();
        int width = root.getResources().getDisplayMetrics().widthPixels;
        // The underline is one third of the screen width, one third per tab.
        assertEquals(width / 3, line.width);
        // the pager scrolls over frames: the clock moves on and the window is drawn, as on a screen
        Canvas screen = new Canvas(Bitmap.createBitmap(width, 480, Bitmap.Config.ARGB_8888));
        TestSupport.until("the underline under the third tab", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            root.draw(screen);
            // For the third tab the left margin is two thirds of the width, computed in float and
            // truncated; for example, a width of 1000 gives 666.
            return line.leftMargin == (int) (2 * width / 3.0f);
        });
        // Checked once the pager has moved to the third page and that page's list has its nine
        // rows.
        TestSupport.until("the disclosures", () -> rows(list(government, RegulatoryDisclosureTab.class)) == 9);
    }

    @Test
    public void lostPromiseTabListsEnterprises() {
        DGListView list = (DGListView) host(new LostPromiseTab()).getView();
        TestSupport.until("the enterprises", () -> rows(list) == 9 && list.getChildCount() > 1);
        View row = list.getChildAt(1);
        assertEquals("东城老味道餐饮有限公司", text(row, R.id.tv_lost_promise_enterprise));
        assertEquals("失信记录1条", text(row, R.id.tv_lost_promise_suffix_up));
        // Clicks the first data row at position 1 with id 0; the test passes if this throws
        // nothing.
        list.performItemClick(row, 1, 0);
    }

    @Test
    public void theTabsViewCreatedAgainKeepsItsThreePages() {
        Fragment government = host(new FragmentTabGovernment());
        TestSupport.until("the hot news tab", () -> list(government, HotNewsTab.class) != null);
        // as when the tab comes back from the back stack
        host.getSupportFragmentManager().beginTransaction().detach(government).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(government).commitNow();
        // The rebuilt view's pager must still report three pages, one per tab button.
        assertEquals(3, ((ViewPager) government.getView().findViewById(R.id.vp_gov)).getAdapter().getCount());
    }
}
