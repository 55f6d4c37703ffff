/*
 * Tests the common-service list screens for tickets, hospitals, gas stations, car rental and
 * events, and the event detail page, against the server started before each test. The pages helper
 * checks a list's first page, the next page after scrolling to the end and the first page again
 * after a pull, and firstRow tells a refreshed first page from the old one. Other tests go offline
 * to check cached pages, retry views, and that a failed pull or load-more leaves paging working.
 * down points three static Api URL fields at a failing path; tearDown restores them, so an
 * assertion failing mid-test cannot leave them changed for later tests.
 */
package net.mironia.dgmobile.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.time.Duration;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.http.Api;
import net.mironia.dgmobile.TestSupport;
import net.mironia.dgmobile.ui.common.activity.StretchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static net.mironia.dgmobile.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonServicesTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    private static View open(Class<? extends Activity> screen, int list) {
        // Builds and resumes the screen and returns only its list view, found by id.
        return Robolectric.buildActivity(screen).setup().get().findViewById(list);
    }

    /** Shows page 1 (9 rows) beginning with first, page 2 (10 rows, the last being last) at the end, page 1 on a pull. */
    private static void pages(View list, String first, String last) {
        TestSupport.until("the first page", () -> rows(list) == 9);
        assertTrue(shown(list), shown(list).startsWith(first));
        scrollToEnd(list);
        TestSupport.until("the next page", () -> rows(list) == 10);
        // Scrolled a second time so the last row comes into view for the text check.
        scrollToEnd(list);
        assertTrue(shown(list), shown(list).contains(last));
        // Kept to tell the refreshed first row from the old one, since page 1 after the refresh
        // has the same text.
        Object before = firstRow(list);
        pull(list);
        // A refresh puts page 1 in place of the rows; a footer shown at once may then add page 2 again.
        TestSupport.until("the refresh", () -> firstRow(list) != before && rows(list) <= 10);
        assertTrue(shown(list), shown(list).startsWith(first));
    }

    /** The first row object (a new one after a refresh), or the adapter where a refresh builds a new one. */
    private static Object firstRow(View list) {
        RecyclerView.Adapter adapter = list(list).getAdapter();
        return adapter instanceof RecyclerArrayAdapter ? ((RecyclerArrayAdapter) adapter).getItem(0) : adapter;
    }

    @Test
    public void ticketsShowPagesAndRefresh() {
        // The first argument is the start of the list's text, with each row's fields separated by
        // newlines; the second is a name from the second page.
        pages(open(CommonTicketActivity.class, R.id.xRecyclerView),
                "东城火车票代售点\n2路、20路\n东城区东纵路100号\n0769-23000001\n无\n", "长安火车票代售点");
    }

    @Test
    public void hospitalsShowPagesAndRefresh() {
        pages(open(CommonMedicalActivity.class, R.id.xRecyclerView),
                "市人民医院\n0769-22110001\n", "长安医院");
    }

    @Test
    public void gasStationsShowPagesWithTheirLabelsAndRefresh() {
        pages(open(CommonSGasActivity.class, R.id.xRecyclerView),
                "东纵路加油站\n24小时\n便利店\n洗车\n0769-22120001\n", "长青路加油站");
    }

    @Test
    public void carRentalShowsPagesWithTheirLabelsAndRefreshes() {
        pages(open(CommonHireActivity.class, R.id.easyrecyclerView),
                "东城租车点\n送车上门\n0769-22130001\n", "长安租车点");
    }

    @Test
    public void eventsShowPagesRefreshAndFilterByDays() {
        // Events are not checked with pages because their second page brings the count to 11, not
        // 10.
        Activity screen = Robolectric.buildActivity(CommonStretchActivity.class).setup().get();
        View list = screen.findViewById(R.id.easyrecyclerView);
        TestSupport.until("the first page", () -> rows(list) == 9);
        assertTrue(shown(list), shown(list).startsWith("松山湖荧光夜跑\n"));
        scrollToEnd(list);
        TestSupport.until("the next page", () -> rows(list) == 11);
        Object before = firstRow(list);
        pull(list);
        TestSupport.until("the refresh", () -> firstRow(list) != before && rows(list) <= 11);
        // The first filter button narrows the list to three events, the voting event among them;
        // the second narrows it to six.
        screen.findViewById(R.id.rb_main_tab_home).performClick();
        TestSupport.until("7 days", () -> rows(list) == 3);
        assertTrue(shown(list), shown(list).contains("诚信商户评选投票"));
        screen.findViewById(R.id.rb_main_tab_credit_tour).performClick();
        TestSupport.until("14 days", () -> rows(list) == 6);
    }

    @Test
    public void anEventOpensItsDetails() {
        View list = open(CommonStretchActivity.class, R.id.easyrecyclerView);
        TestSupport.until("the first page", () -> rows(list) == 9);
        // The holder at adapter position 0 is the first row; the click goes to its ll view.
        list(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll).performClick();
        Intent intent = started();
        assertEquals(StretchActivity.class.getName(), intent.getComponent().getClassName());
        // The captured intent is used to start the detail screen, as a real launch would be.
        WebView page = (WebView) start(StretchActivity.class, intent).findViewById(R.id.webview);
        // The details arrive as HTML through loadDataWithBaseURL, whose last call the shadow
        // records.
        TestSupport.until("the details", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.startsWith("<h3>松山湖荧光夜跑</h3>"));
    }

    @Test
    public void listsShowTheirCachedPageWhenTheServerFails() {
        // Each entry holds a screen class, the id of its list view and the name its first row
        // starts with.
        Object[][] screens = {{CommonTicketActivity.class, R.id.xRecyclerView, "东城火车票代售点"},
                {CommonMedicalActivity.class, R.id.xRecyclerView, "市人民医院"},
                {CommonSGasActivity.class, R.id.xRecyclerView, "东纵路加油站"},
                {CommonHireActivity.class, R.id.easyrecyclerView, "东城租车点"},
                {CommonStretchActivity.class, R.id.easyrecyclerView, "松山湖荧光夜跑"}};
        for (Object[] s : screens) {
            // An online load first, so a first page has been stored before the next instance of
            // the screen starts offline.
            View online = open((Class<? extends Activity>) s[0], (int) s[1]);
            TestSupport.until("the first page", () -> rows(online) == 9);
            offline(true);
            // A fresh instance of the same screen, built offline, must show that earlier page.
            View list = open((Class<? extends Activity>) s[0], (int) s[1]);
            TestSupport.until("the cached page of " + s[0], () -> rows(list) == 9);
            assertTrue(shown(list).startsWith((String) s[2]));
            // Back online before the next screen, so its first load succeeds.
            offline(false);
        }
    }

    @Test
    public void aFailedPullDoesNotStopTheList() {
        for (Class<? extends Activity> screen : new Class[]{CommonTicketActivity.class, CommonMedicalActivity.class, CommonSGasActivity.class}) {
            View list = open(screen, R.id.xRecyclerView);
            TestSupport.until("the first page", () -> rows(list) == 9);
            offline(true);
            // Kept to detect the pull's effect: a new adapter instance shows the list was rebuilt
            // even though the request failed.
            RecyclerView.Adapter before = list(list).getAdapter();
            pull(list);
            TestSupport.until("the cached page of " + screen, () -> list(list).getAdapter() != before);
            offline(false);
            // Back online, scrolling to the end must still load page 2, showing the failed pull
            // left paging working.
            scrollToEnd(list);
            TestSupport.until("the next page of " + screen, () -> rows(list) == 10);
        }
    }

    @Test
    public void carRentalAndEventsShowARetryWhenNothingIsCached() {
        // Each screen starts offline here, so the error view is expected instead of rows.
        for (Class<? extends Activity> screen : new Class[]{CommonHireActivity.class, CommonStretchActivity.class}) {
            offline(true);
            View list = open(screen, R.id.easyrecyclerView);
            TestSupport.until("the error view of " + screen, () -> shown(list).equals("加载失败，点击重试\n"));
            offline(false);
            ((com.jude.easyrecyclerview.EasyRecyclerView) list).getErrorView().performClick();
            TestSupport.until("the first page of " + screen, () -> rows(list) == 9);
        }
    }

    @Test
    public void eventDetailsOfferARetryWhenTheServerFails() {
        offline(true);
        // The detail screen is opened directly with an event id, offline, so its first load fails.
        Activity screen = start(StretchActivity.class, new Intent(RuntimeEnvironment.getApplication(), StretchActivity.class).putExtra("id", "A02"));
        WebView page = (WebView) screen.findViewById(R.id.webview);
        View empty = screen.findViewById(R.id.emptylayout);
        TestSupport.until("the error view", () -> shown(empty).equals("加载失败，点击重试\n"));
        offline(false);
        empty.findViewById(R.id.tv_msg_error).performClick();
        TestSupport.until("the details", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.startsWith("<h3>可园古建筑开放日</h3>"));
        // After a successful retry the web view must be visible again, not just loaded.
        assertEquals(View.VISIBLE, page.getVisibility());
    }

    /**
     * The working values, captured when the class is loaded, which down(false) writes back.
     */
    private static final String[] URLS = {Api.fwTicketController, Api.fwHospitalController, Api.gasStationController};

    /** Points the ticket, hospital and gas station lists at a path the server answers 404 (true), or back. */
    private static void down(boolean down) {
        // Same base URL, so only the path differs from a working request.
        String failing = Api.BASEURL + "down.form";
        Api.fwTicketController = down ? failing : URLS[0];
        Api.fwHospitalController = down ? failing : URLS[1];
        Api.gasStationController = down ? failing : URLS[2];
    }

    @After
    public void tearDown() {
        down(false);
    }

    @Test
    public void aFailedLoadMoreKeepsTheRowsAndAsksForThatPageAgain() {
        for (Class<? extends Activity> screen : new Class[]{CommonTicketActivity.class, CommonMedicalActivity.class, CommonSGasActivity.class}) {
            View list = open(screen, R.id.xRecyclerView);
            TestSupport.until("the first page", () -> rows(list) == 9);
            // The adapter before the failure; it must still be the same instance afterwards, so
            // the failure did not rebuild the list.
            RecyclerView.Adapter shown = list(list).getAdapter();
            down(true);
            scrollToEnd(list);
            // A fixed one-second wait: the condition turns true only once the clock passes end,
            // giving the failed request time to come back.
            long end = System.currentTimeMillis() + 1000;
            TestSupport.until("the failure", () -> System.currentTimeMillis() > end);
            assertSame(shown, list(list).getAdapter());
            // Still nine rows: the failed page neither added rows nor replaced the old ones.
            assertEquals(9, rows(list));
            down(false);
            // Scrolling back to the top and running the looper for three seconds lets the next
            // scroll to the end start a fresh load-more for page 2.
            list(list).smoothScrollToPosition(0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            scrollToEnd(list);
            TestSupport.until("the next page of " + screen, () -> rows(list) == 10);
        }
    }
}
