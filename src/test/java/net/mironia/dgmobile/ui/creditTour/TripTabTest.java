/*
 * Covers the 游 sub-tab: a banner above four lists that share one scrolling layout. A row in each
 * list opens its screen, and the evaluate buttons of agencies and village tours start
 * MyEvaluationAddActivity with their own tag sets. pagesFailInPlace is the shared failure check
 * and is package-visible for the other credit-tour tests. It takes the server away through
 * offline, scrolls and pulls the list, and turns the network back on at its end. Other tests check
 * the banner URLs and detail fields, and that the village tours keep their own cached page apart
 * from the agencies'. One checks that the header scrolls out of view before the route list moves.
 */
package net.mironia.dgmobile.ui.creditTour;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.TestSupport;
import net.mironia.dgmobile.app.MainActivity;
import net.mironia.dgmobile.app.fragment.FragmentTabCreditTour;
import net.mironia.dgmobile.extend.banner.CustomViewPageAdapter;
import net.mironia.dgmobile.extend.banner.CustomViewpager;
import net.mironia.dgmobile.ui.creditTour.activity.CountryActivity;
import net.mironia.dgmobile.ui.creditTour.activity.RouteActivity;
import net.mironia.dgmobile.ui.creditTour.activity.TravelActivity;
import net.mironia.dgmobile.ui.creditTour.entity.CountryBean;
import net.mironia.dgmobile.ui.creditTour.entity.CountryFragment;
import net.mironia.dgmobile.ui.creditTour.entity.RouteTab;
import net.mironia.dgmobile.ui.enterprise.VisitDetailActivity;
import net.mironia.dgmobile.ui.me.MyEvaluationAddActivity;
import net.mironia.dgmobile.util.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static net.mironia.dgmobile.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 游: the travel banner, its four lists (scenic spots, routes, travel agencies, village tours) and their screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h4000dp")
public class TripTabTest {
    @Rule
    public final TestRule framesDrawn = TestSupport.framesDrawn();

    /** Starts the app on 游 and taps the sub-tab of that title. */
    private static MainActivity trip(String subTab) {
        MainActivity main = openTab(R.id.rb_main_tab_credit_tour);
        tap(view(main, FragmentTabCreditTour.class), "游");
        // Waiting for the TripTab view first keeps the sub-tab tap from looking for a title that
        // is not laid out yet.
        TestSupport.until("the trip tab", () -> view(main, TripTab.class) != null);
        tap(view(main, TripTab.class), subTab);
        return main;
    }

    @Test
    public void theBannerShowsTheTravelImagesAndAScenicSpotOpensItsDetail() {
        MainActivity main = trip("景区介绍");
        CustomViewpager banner = (CustomViewpager) view(main, TripTab.class).findViewById(R.id.ft_credit_tour_visit);
        // The adapter is only set once the banner data is in, so imageUrls is read after that and
        // compared in order.
        TestSupport.until("the banner", () -> banner.getAdapter() != null);
        assertEquals(Arrays.asList("http://travel-api.example:18080/img/banner-travel-1.png", "http://travel-api.example:18080/img/banner-travel-2.png",
                "http://travel-api.example:18080/img/banner-travel-3.png"), ((CustomViewPageAdapter) banner.getAdapter()).imageUrls);
        TestSupport.until("the scenic spots", () -> texts(main, VisitTab.class, R.id.tv_credit_tour_visit_attractions).contains("可园"));
        tap(view(main, VisitTab.class), "可园");
        View detail = start(VisitDetailActivity.class, started()).getWindow().getDecorView();
        assertEquals("可园，国家级景区。", texts(detail, R.id.tv_visit_detail_desc).get(0));
        assertEquals("淡季：09:00-17:00", texts(detail, R.id.tv_visit_detail_business_winter_time).get(0));
        assertEquals("100个", texts(detail, R.id.tv_visit_detail_stops).get(0));
    }

    @Test
    public void aRouteOpensTheRouteFetchedByItsId() {
        MainActivity main = trip("路线推荐");
        TestSupport.until("the routes", () -> texts(main, RouteTab.class, R.id.tv_namne_route).contains("虎门历史文化二日游"));
        tap(view(main, RouteTab.class), "虎门历史文化二日游");
        View route = start(RouteActivity.class, started()).getWindow().getDecorView();
        // The route row passes on its id, and RouteActivity fetches the route after it starts, so
        // the name is waited for rather than read at once.
        TestSupport.until("the route", () -> texts(route, R.id.tv_route_name).contains("虎门历史文化二日游"));
        assertEquals("2天", texts(route, R.id.tv_route_days).get(0));
        // Only the start is compared: each day's text sits on its own line.
        assertTrue(texts(route, R.id.tv_route_details).get(0).startsWith("第1天：游览景点\n第2天"));
    }

    @Test
    public void aTravelAgencyIsEvaluatedWithTheTravelAgencyTags() {
        MainActivity main = trip("旅行社");
        TestSupport.until("the agencies", () -> texts(main, TraveFragment.class, R.id.tv_trave_name).contains("康辉旅行社有限公司"));
        tap(view(main, TraveFragment.class), "康辉旅行社有限公司");
        TravelActivity agency = start(TravelActivity.class, started());
        assertEquals("负责人 :高远", texts(agency.getWindow().getDecorView(), R.id.tv_travel_people).get(0));
        // Storing LOGGIN as ok before the tap makes the evaluate button open the add-evaluation
        // screen instead of asking for a login.
        SPUtils.put(agency, "LOGGIN", "ok");
        agency.findViewById(R.id.ll_travel_evaluate).performClick();
        View evaluate = start(MyEvaluationAddActivity.class, started()).getWindow().getDecorView();
        TestSupport.until("the travel agency tags", () -> shows(evaluate, "导游专业"));
        // 导游专业 must show and 服务好 must not, so the screen shows the agency tags and not those of
        // another kind.
        assertFalse(shows(evaluate, "服务好"));
    }

    @Test
    public void aVillageTourIsEvaluatedWithTheVillageTourTags() {
        MainActivity main = trip("乡村游");
        TestSupport.until("the village tours", () -> texts(main, CountryFragment.class, R.id.tv_trave_name).contains("塘尾古村"));
        tap(view(main, CountryFragment.class), "塘尾古村");
        CountryActivity village = start(CountryActivity.class, started());
        assertEquals("联系电话 :0769-22160002", texts(village.getWindow().getDecorView(), R.id.tv_country_phone).get(0));
        SPUtils.put(village, "LOGGIN", "ok");
        village.findViewById(R.id.ll_country_evaluate).performClick();
        View evaluate = start(MyEvaluationAddActivity.class, started()).getWindow().getDecorView();
        TestSupport.until("the village tour tags", () -> shows(evaluate, "农家菜好吃"));
        // The agency tag 导游专业 must be absent, so each kind of enterprise gets its own tag set.
        assertFalse(shows(evaluate, "导游专业"));
    }

    /**
     * With page 1 of the list shown: a next page that fails adds nothing, and is asked for again when its end shows
     * again; then a refresh that fails shows the cached page 1 (whose first row is the same) in place of the list.
     */
    static void pagesFailInPlace(View list, int nameId) {
        // Waiting for page 1's nine rows means the list has an end to scroll to.
        TestSupport.until("page 1", () -> items(list).size() == 9);
        // The first name is kept so that the cached page can later be checked against it.
        String first = texts(list, nameId).get(0);
        offline(true);
        scrollToEnd(list);
        // A failed page changes nothing on screen, so the test waits one second of wall time for
        // the failing request to be answered before checking that no row was added.
        long answered = System.currentTimeMillis() + 1000;
        TestSupport.until("the failed page", () -> System.currentTimeMillis() > answered);
        assertEquals(9, items(list).size());
        offline(false);
        // Scrolling back to the top and idling three seconds of looper time lets the smooth scroll
        // finish, so the next scroll to the end shows the end again and asks for page 2 anew.
        list(list).smoothScrollToPosition(0);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        scrollToEnd(list);
        TestSupport.until("page 2", () -> items(list).size() == 10);
        // Offline again, the pull to refresh fails, and the list falls back to the cached nine
        // rows; their first name must match the one kept above.
        offline(true);
        pull(list);
        TestSupport.until("the cached page 1", () -> items(list).size() == 9);
        assertEquals(first, texts(list, nameId).get(0));
        // Back online, so the calling test can run further steps, or this check on another list,
        // against a working server.
        offline(false);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void villageToursFallBackToTheirOwnCachedPage() {
        // Offline from the start, the village list has nothing cached and can only show its error
        // view.
        offline(true);
        MainActivity main = trip("乡村游");
        View villages = view(main, CountryFragment.class).findViewById(R.id.easyrecyclerView);
        // nothing cached yet: the error view, whose tap loads again
        TestSupport.until("the error view", () -> shows(villages, "加载失败，点击重试"));
        offline(false);
        tap(villages, "加载失败，点击重试");
        TestSupport.until("page 1 of the village tours", () -> items(villages).size() == 9);
        // Loading page 1 of the agencies in between gives the cache a later page 1 from another
        // list; the village tours must still fall back to their own.
        tap(view(main, TripTab.class), "旅行社");
        TestSupport.until("page 1 of the agencies", () -> texts(main, TraveFragment.class, R.id.tv_trave_name).contains("东莞国旅旅行社有限公司"));
        tap(view(main, TripTab.class), "乡村游");
        // the page cached is the village tours' page 1, not the agencies'
        pagesFailInPlace(villages, R.id.tv_trave_name);
        // The row read here comes from the village tours' cached page, since pagesFailInPlace ends
        // on the cached page 1.
        assertEquals("南社村农家乐", ((CountryBean.RowsBean) items(villages).get(0)).getEnterpriseName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void scenicSpotsRoutesAndAgenciesKeepTheirRowsWhenAPageFails() {
        MainActivity main = trip("景区介绍");
        // Each list runs the same checks in turn on the one MainActivity; pagesFailInPlace ends
        // online, so the next list loads normally.
        pagesFailInPlace(view(main, VisitTab.class), R.id.tv_credit_tour_visit_attractions);
        tap(view(main, TripTab.class), "路线推荐");
        pagesFailInPlace(view(main, RouteTab.class), R.id.tv_namne_route);
        tap(view(main, TripTab.class), "旅行社");
        pagesFailInPlace(view(main, TraveFragment.class), R.id.tv_trave_name);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theHeaderScrollsAwayBeforeTheCurrentList() {
        MainActivity main = trip("路线推荐");
        TestSupport.until("the routes", () -> texts(main, RouteTab.class, R.id.tv_namne_route).contains("可园—岭南文化一日游"));
        View trip = view(main, TripTab.class);
        View layout = trip.findViewById(R.id.sl_root);
        // header is the banner's height, the distance the outer layout can scroll before the list
        // takes over.
        int header = trip.findViewById(R.id.ft_credit_tour_visit).getHeight();
        RecyclerView routes = list(view(main, RouteTab.class));
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        // The upward drag is twice the header's height, yet the outer layout stops at exactly that
        // height, and the rest of the drag does not reach the route list.
        drag(layout, x, y, -2 * header);
        shadowOf(getMainLooper()).idle();
        assertEquals(header, layout.getScrollY());
        assertFalse("the list waits for the header", routes.canScrollVertically(-1));
        drag(layout, x, y, -2 * header);
        // With the header already gone, a second equal drag now scrolls the route list itself.
        TestSupport.until("the list scrolled", () -> routes.canScrollVertically(-1));
        // back down a little: the route list comes back first, the header stays away
        drag(layout, x, y, header / 4f);
        shadowOf(getMainLooper()).idle();
        assertEquals(header, layout.getScrollY());
    }
}
