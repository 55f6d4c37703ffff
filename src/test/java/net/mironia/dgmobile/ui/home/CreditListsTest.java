/*
 * Robolectric tests that drive the home tab's three credit lists (KeepPromiseTab, RedListTab and
 * BlackListTab) against the server that setUp starts. To make loads fail or return other data,
 * they point the static Api URL fields at other endpoints, then wait with TestSupport.until for
 * the screen to react. The Api fields are shared by every test, so tearDown writes back the values
 * captured when the test instance was built. startHome must run before any tab lookup, because it
 * fills main and home. As asserted here, a first page holds 9 rows, the credit list's second page
 * brings it to 18, and the red and black lists' second page brings them to 10.
 */
package net.mironia.dgmobile.ui.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jude.easyrecyclerview.EasyRecyclerView;

import java.time.Duration;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.TestSupport;
import net.mironia.dgmobile.app.MainActivity;
import net.mironia.dgmobile.app.fragment.FragmentTabHome;
import net.mironia.dgmobile.http.Api;
import net.mironia.dgmobile.ui.enterprise.FoodServiceDetailActivity;
import net.mironia.dgmobile.ui.enterprise.RedListDetailActivity;
import net.mironia.dgmobile.ui.home.entity.RedListEntity;
import net.mironia.dgmobile.ui.home.entity.keepPromiseEntiry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static net.mironia.dgmobile.TestSupport.find;
import static net.mironia.dgmobile.TestSupport.list;
import static net.mironia.dgmobile.TestSupport.pull;
import static net.mironia.dgmobile.TestSupport.rows;
import static net.mironia.dgmobile.TestSupport.scrollToEnd;
import static net.mironia.dgmobile.TestSupport.text;
import static net.mironia.dgmobile.ui.home.HomeTabTest.firstRowText;
import static net.mironia.dgmobile.ui.home.HomeTabTest.row;
import static net.mironia.dgmobile.ui.home.HomeTabTest.tab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The credit lists of the home tab: credit enterprises, red list, black list. */
@RunWith(RobolectricTestRunner.class)
public class CreditListsTest {
    /**
     * JUnit builds a new instance for each test, so these hold the endpoint values from before the
     * test changes them.
     */
    private final String creditUrl = Api.app_creditEnterrise;
    private final String redUrl = Api.app_redEnterrise;
    private final String blackUrl = Api.app_balckEnterrise;
    /**
     * Null until startHome runs.
     */
    private MainActivity main;
    private FragmentTabHome home;

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // @After runs even when a test fails, so a broken URL left by one test never reaches the
        // next.
        Api.app_creditEnterrise = creditUrl;
        Api.app_redEnterrise = redUrl;
        Api.app_balckEnterrise = blackUrl;
    }

    private void startHome() {
        // setup() drives the activity through create, start, resume and visible, so the home
        // fragment and its pager exist before find looks the fragment up.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = find(main.getSupportFragmentManager(), FragmentTabHome.class);
    }

    @Test
    public void creditEnterprisesPageOnAndRowOpensDetail() {
        startHome();
        KeepPromiseTab keep = tab(home, KeepPromiseTab.class);
        // Row 0 only has a view once the first page has arrived and been bound, so a non-null
        // enterprise text means that page is shown.
        TestSupport.until("first page", () -> firstRowText(keep.xRecyclerView, R.id.tv_keep_promise_enterprise) != null);
        assertEquals(9, keep.adapter.getCount());
        View first = row(keep.xRecyclerView, 0);
        assertEquals("东城老味道餐饮有限公司", text(first, R.id.tv_keep_promise_enterprise));
        assertEquals("王建国", text(first, R.id.tv_keep_promise_enterprise_legal));
        assertEquals("0769-22100001", text(first, R.id.tv_keep_promise_enterprise_phone));
        assertEquals("2001-02-02", text(first, R.id.tv_keep_promise_enterprise_year));
        assertEquals("东城区东纵路11号", text(first, R.id.tv_keep_promise_enterprise_address));
        assertEquals("AAA", text(first, R.id.tv_keep_promise_enterprise_rating));

        RecyclerView list = list(keep.xRecyclerView);
        // Scrolling to the last row triggers load-more, and the count rises from 9 to 18 when page
        // 2 is appended.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestSupport.until("second page", () -> keep.adapter.getCount() == 18);

        // onRefresh is the pull-to-refresh callback; it reloads from page 1, so the 18 rows go
        // back to 9.
        keep.onRefresh();
        TestSupport.until("refreshed first page", () -> keep.adapter.getCount() == 9);

        // row() is null until row 0 is laid out again, so the test waits after scrolling back up.
        list.scrollToPosition(0);
        TestSupport.until("first row", () -> row(keep.xRecyclerView, 0) != null);
        // For this list the click goes to the inner ll_home_keep layout, while the red and black
        // rows take the click on the row view itself.
        row(keep.xRecyclerView, 0).findViewById(R.id.ll_home_keep).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FoodServiceDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The tapped row's entity travels as the serializable extra "platform"; E001 is the first
        // row's id.
        assertEquals("E001", ((keepPromiseEntiry.RowsBean) intent.getSerializableExtra("platform")).getEnterpriseRegisterID());
    }

    @Test
    public void redAndBlackRowsShowTheReasonAndOpenTheDetail() {
        startHome();
        // main_vp is the pager of the credit lists: page 1 holds the red list and page 2 the black
        // list, as the tab lookups below show.
        ViewPager pages = (ViewPager) main.findViewById(R.id.main_vp);
        pages.setCurrentItem(1);
        RedListTab red = tab(home, RedListTab.class);
        // The test waits on the reason field rather than the name, since the reason is what it
        // checks next.
        TestSupport.until("red list", () -> firstRowText(red.xRecyclerView, R.id.tv_red_list_enterprisetom) != null);
        assertEquals("东城老味道餐饮有限公司", firstRowText(red.xRecyclerView, R.id.tv_red_list_enterprise));
        assertEquals("连续三年无投诉", firstRowText(red.xRecyclerView, R.id.tv_red_list_enterprisetom));
        row(red.xRecyclerView, 0).performClick();
        // Red and black rows both open RedListDetailActivity; assertDetailOf checks the target and
        // the id.
        assertDetailOf("E001", shadowOf(main).getNextStartedActivity());

        pages.setCurrentItem(2);
        BlackListTab black = tab(home, BlackListTab.class);
        TestSupport.until("black list", () -> firstRowText(black.xRecyclerView, R.id.tv_black_list_enterp) != null);
        assertEquals("万江快餐服务部", firstRowText(black.xRecyclerView, R.id.tv_black_list_enterprise));
        assertEquals("卫生检查不合格，已被通报", firstRowText(black.xRecyclerView, R.id.tv_black_list_enterp));
        row(black.xRecyclerView, 0).performClick();
        assertDetailOf("E006", shadowOf(main).getNextStartedActivity());
    }

    /** Nothing cached: the error view, whose tap loads again; later, with the server down, the cached page. */
    @Test
    public void creditEnterprisesFallBackToErrorViewOrCachedPage() {
        // The URL is broken before startHome, so the very first load of this list fails and the
        // error view is expected.
        Api.app_creditEnterrise = Api.BASEURL + "down.form";
        startHome();
        KeepPromiseTab keep = tab(home, KeepPromiseTab.class);
        TestSupport.until("error view", () -> keep.xRecyclerView.getErrorView().getVisibility() == View.VISIBLE);

        Api.app_creditEnterrise = creditUrl;
        // With the URL restored, tapping the error view loads again.
        keep.xRecyclerView.getErrorView().performClick();
        TestSupport.until("first page", () -> firstRowText(keep.xRecyclerView, R.id.tv_keep_promise_enterprise) != null);

        // the page's view goes while the black list is shown, and is made again (and loads) on the way back
        Object shownAdapter = keep.adapter;
        Api.app_creditEnterrise = Api.BASEURL + "down.form";
        ViewPager pages = (ViewPager) main.findViewById(R.id.main_vp);
        // Jumping to page 2 without animation, then back to 0, makes the credit page load again
        // while its URL is broken.
        pages.setCurrentItem(2, false);
        pages.setCurrentItem(0);
        TestSupport.until("cached page", () -> keep.adapter != shownAdapter && firstRowText(keep.xRecyclerView, R.id.tv_keep_promise_enterprise) != null);
        // The failure toast shows, while the 9 rows and first name of the earlier good load come
        // back from the cache.
        assertEquals("网络不给力哦", ShadowToast.getTextOfLatestToast());
        assertEquals(9, keep.adapter.getCount());
        assertEquals("东城老味道餐饮有限公司", firstRowText(keep.xRecyclerView, R.id.tv_keep_promise_enterprise));
    }

    /**
     * Checks that the started screen is the red-list detail and that the "platform" extra carries
     * the expected enterprise id.
     */
    private static void assertDetailOf(String id, Intent intent) {
        assertEquals(RedListDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, ((RedListEntity.RowsBean) intent.getSerializableExtra("platform")).getEnterpriseRegisterID());
    }

    /** A failed load-more adds nothing and the next one asks for the same page; a failed pull shows the cached first page alone. */
    @Test
    public void creditEnterprisesKeepTheirRowsWhenALoadFails() {
        startHome();
        KeepPromiseTab keep = tab(home, KeepPromiseTab.class);
        TestSupport.until("first page", () -> keep.adapter.getCount() == 9);
        Api.app_creditEnterrise = Api.BASEURL + "down.form";
        // The current toast count is kept so that any new toast marks the end of the failed
        // load-more.
        int toasts = ShadowToast.shownToastCount();
        scrollToEnd(keep.xRecyclerView);
        TestSupport.until("the failure", () -> ShadowToast.shownToastCount() > toasts);
        // The failure adds no rows: the count stays at 9.
        assertEquals(9, keep.adapter.getCount());

        Api.app_creditEnterrise = creditUrl;
        list(keep.xRecyclerView).smoothScrollToPosition(0);
        // After the smooth scroll to the top, 3 seconds of main-looper time let it finish, so the
        // next scrollToEnd triggers load-more again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        scrollToEnd(keep.xRecyclerView);
        TestSupport.until("second page", () -> keep.adapter.getCount() == 18);
        // Index 9 is the first row of the appended page; E010 there shows that page 2 was asked
        // for again, not page 3.
        assertEquals("E010", ((keepPromiseEntiry.RowsBean) keep.adapter.getItem(9)).getEnterpriseRegisterID());

        Api.app_creditEnterrise = Api.BASEURL + "down.form";
        pull(keep.xRecyclerView);
        // A failed pull replaces the 18 rows with the cached first page alone, which starts with
        // E001.
        TestSupport.until("cached first page", () -> keep.adapter.getCount() == 9);
        assertEquals("E001", ((keepPromiseEntiry.RowsBean) keep.adapter.getItem(0)).getEnterpriseRegisterID());
    }

    /** A next page that fails after a pull has started again from page 1 is dropped: the next load-more asks for page 2. */
    @Test
    public void aNextPageFailingAfterAPullIsDropped() {
        startHome();
        KeepPromiseTab keep = tab(home, KeepPromiseTab.class);
        TestSupport.until("first page", () -> keep.adapter.getCount() == 9);
        Api.app_creditEnterrise = Api.BASEURL + "down.form";
        // Starts a page-2 request that will fail, and a page-1 refresh right after it, with the
        // URL restored in between.
        keep.onLoadMore();
        Api.app_creditEnterrise = creditUrl;
        keep.onRefresh();
        // Nothing on screen changes from these answers, so the test just waits a second for them.
        settle();
        keep.onLoadMore();
        TestSupport.until("second page", () -> keep.adapter.getCount() == 18);
        // E010 at index 9 shows that the load-more after the refresh asked for page 2.
        assertEquals("E010", ((keepPromiseEntiry.RowsBean) keep.adapter.getItem(9)).getEnterpriseRegisterID());
    }

    /** Nothing cached: the error view; a failed load-more adds nothing and the next one asks for the same page; a failed pull shows the cached first page. */
    @Test
    public void redAndBlackListsKeepTheirRowsWhenALoadFails() {
        // The chained assignment breaks both list URLs before startup, so each list's first load
        // fails.
        Api.app_redEnterrise = Api.app_balckEnterrise = Api.BASEURL + "down.form";
        startHome();
        ViewPager pages = (ViewPager) main.findViewById(R.id.main_vp);
        // i = 1 is the red list and i = 2 the black list; each goes through the same steps.
        for (int i = 1; i <= 2; i++) {
            pages.setCurrentItem(i);
            // The list goes into a local so the waiting lambdas below can capture it.
            EasyRecyclerView list = i == 1 ? tab(home, RedListTab.class).xRecyclerView : tab(home, BlackListTab.class).xRecyclerView;
            TestSupport.until("error view " + i, () -> list.getErrorView().getVisibility() == View.VISIBLE);
            Api.app_redEnterrise = redUrl;
            Api.app_balckEnterrise = blackUrl;
            list.getErrorView().performClick();
            TestSupport.until("first page " + i, () -> rows(list) == 9);

            Api.app_redEnterrise = Api.app_balckEnterrise = Api.BASEURL + "down.form";
            scrollToEnd(list);
            // No toast is waited for here, so a second's wait lets the failed load-more come back
            // before the count is checked.
            settle();
            assertEquals(9, rows(list));
            Api.app_redEnterrise = redUrl;
            Api.app_balckEnterrise = blackUrl;
            list(list).smoothScrollToPosition(0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            scrollToEnd(list);
            // For these lists the second page brings the count from 9 to 10.
            TestSupport.until("second page " + i, () -> rows(list) == 10);

            Api.app_redEnterrise = Api.app_balckEnterrise = Api.BASEURL + "down.form";
            pull(list);
            // A failed pull leaves the cached 9 rows of the first page.
            TestSupport.until("cached first page " + i, () -> rows(list) == 9);
        }
    }

    /** A reply that is not JSON counts as a failure: the cached first page is shown, and stays cached for the next failure. */
    @Test
    public void redListTakesAReplyThatIsNotJsonAsAFailure() {
        startHome();
        ((ViewPager) main.findViewById(R.id.main_vp)).setCurrentItem(1);
        RedListTab red = tab(home, RedListTab.class);
        TestSupport.until("first page", () -> rows(red.xRecyclerView) == 9);
        // The first URL answers with an image, not JSON, and the second fails outright; both must
        // fall back to the cache.
        for (String url : new String[]{Api.BASEURL + "img/ent1.png", Api.BASEURL + "down.form"}) {
            Object shown = red.adapter.getItem(0);
            Api.app_redEnterrise = url;
            pull(red.xRecyclerView);
            // A new object at index 0 shows the list was rebuilt from the cache rather than still
            // showing the rows from before the pull.
            TestSupport.until("cached first page after " + url, () -> rows(red.xRecyclerView) == 9 && red.adapter.getItem(0) != shown);
            // On the second round E001 still comes back, so the non-JSON reply did not overwrite
            // the cached page.
            assertEquals("E001", ((RedListEntity.RowsBean) red.adapter.getItem(0)).getEnterpriseRegisterID());
        }
    }

    /** Rows sent without a rating or a label (as country tour enterprises are) show "无" there, not an earlier row's value. */
    @Test
    public void rowsWithoutRatingOrLabelShowNone() {
        startHome();
        KeepPromiseTab keep = tab(home, KeepPromiseTab.class);
        // The test waits for a rating to be shown first, so a value left over from an earlier row
        // would be visible later.
        TestSupport.until("first page", () -> "AAA".equals(firstRowText(keep.xRecyclerView, R.id.tv_keep_promise_enterprise_rating)));
        // Both the credit and red lists are pointed at the country-tour endpoint, whose rows lack
        // the rating and label.
        Api.app_creditEnterrise = Api.app_redEnterrise = Api.BASEURL + "countryTour/app_countryTourEnterrise.form";
        keep.onRefresh();
        TestSupport.until("country tours", () -> "谢刚".equals(firstRowText(keep.xRecyclerView, R.id.tv_keep_promise_enterprise_legal)));
        assertEquals("无", firstRowText(keep.xRecyclerView, R.id.tv_keep_promise_enterprise_rating));

        ((ViewPager) main.findViewById(R.id.main_vp)).setCurrentItem(1);
        RedListTab red = tab(home, RedListTab.class);
        TestSupport.until("red list", () -> "谢刚".equals(firstRowText(red.xRecyclerView, R.id.tv_red_list_enterprise_legal)));
        // On the red list the label field is the one that must show the fallback text.
        assertEquals("无", firstRowText(red.xRecyclerView, R.id.tv_red_list_enterprisetom));
    }

    /** Idles the looper for a second, for a request whose answer changes nothing on the screen. */
    private static void settle() {
        // Uses wall-clock time: until keeps checking until more than 1000 ms have passed.
        long end = System.currentTimeMillis() + 1000;
        TestSupport.until("a second", () -> System.currentTimeMillis() > end);
    }
}
