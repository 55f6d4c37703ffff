/*
 * Covers the credit-tour tab's frame in MainActivity: the six sub-tab titles, switching the
 * ViewPager by tapping a title or by setting its page, the search icon's intent, and the 行 sub-tab
 * with its two paged lists of traffic jams and travel warnings. Tests wait for loaded rows rather
 * than for a fixed time. The failure test turns offline on before the tab opens so that the very
 * first load fails and shows the error view.
 */
package net.mironia.dgmobile.ui.creditTour;

import android.support.v4.view.ViewPager;
import android.view.View;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.TestSupport;
import net.mironia.dgmobile.app.MainActivity;
import net.mironia.dgmobile.app.SearchActivity;
import net.mironia.dgmobile.app.fragment.FragmentTabCreditTour;
import net.mironia.dgmobile.ui.traffic.TrafficRoutesTab;
import net.mironia.dgmobile.ui.traffic.TrafficWarningTab;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static net.mironia.dgmobile.TestSupport.*;
import static net.mironia.dgmobile.ui.creditTour.TripTabTest.pagesFailInPlace;
import static org.junit.Assert.assertEquals;

/** The credit-tour tab: its six sub-tabs by tap and by swipe, the search icon, and 行 (traffic jams, travel warnings). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class CreditTourTabTest {
    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @Test
    public void subTabsSwitchByTapAndBySwipeAndTheSearchIconOpensTheSearch() {
        MainActivity main = openTab(R.id.rb_main_tab_credit_tour);
        View root = view(main, FragmentTabCreditTour.class);
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_credit_tour);
        for (String title : new String[]{"吃", "住", "行", "游", "购", "娱"}) {
            // The title doubles as the assertion message, so a missing sub-tab reports its own
            // name.
            assertEquals(title, true, shows(root, title));
        }
        tap(root, "住");
        // 住 is the second title, so tapping it puts the pager on index 1.
        assertEquals(1, pager.getCurrentItem());
        View hotels = view(main, HotelTab.class);
        TestSupport.until("the hotels", () -> texts(hotels, R.id.tv_credit_tour_enterprise_name).contains("东莞迎宾酒店有限公司"));
        // Setting the page directly takes the place of a swipe; index 2 is 行, whose first list is
        // the traffic jams.
        pager.setCurrentItem(2);
        TestSupport.until("the traffic jams", () -> texts(main, TrafficRoutesTab.class, R.id.tv_credit_tour_traffic_warning_title).contains("东莞大道"));

        tap(root, "搜索");
        // Only the intent is checked; the search screen itself is never started.
        assertEquals(SearchActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void trafficShowsTheJamsAndTheWarningsEachPaged() {
        MainActivity main = openTab(R.id.rb_main_tab_credit_tour);
        tap(view(main, FragmentTabCreditTour.class), "行");
        // ten of each: page 1 and, once its end shows, page 2
        TestSupport.until("all jams", () -> texts(main, TrafficRoutesTab.class, R.id.tv_credit_tour_traffic_warning_title).size() == 10);
        // Index 9 is the tenth row, which comes from page 2, so this shows that the second page is
        // added after the first rather than replacing it.
        assertEquals("常虎高速", texts(main, TrafficRoutesTab.class, R.id.tv_credit_tour_traffic_warning_title).get(9));
        // 出行预警 is a title inside the TrafficTab view, which holds the jams and the warnings as its
        // own sub-tabs.
        tap(view(main, TrafficTab.class), "出行预警");
        TestSupport.until("all warnings", () -> texts(main, TrafficWarningTab.class, R.id.tv_credit_tour_warning_title).size() == 10);
        assertEquals("寒潮预警", texts(main, TrafficWarningTab.class, R.id.tv_credit_tour_warning_title).get(9));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void trafficListsKeepTheirRowsWhenAPageFails() {
        // Turning offline on before the tab opens makes the first request fail while nothing is
        // cached.
        offline(true);
        MainActivity main = openTab(R.id.rb_main_tab_credit_tour);
        tap(view(main, FragmentTabCreditTour.class), "行");
        TestSupport.until("the traffic jams", () -> view(main, TrafficRoutesTab.class) != null);
        View jams = view(main, TrafficRoutesTab.class);
        // nothing cached yet: the error view, whose tap loads again
        TestSupport.until("the error view", () -> shows(jams, "加载失败，点击重试"));
        offline(false);
        tap(jams, "加载失败，点击重试");
        // Page 1 loaded after the retry, so the same list can now run the shared page-failure
        // checks.
        pagesFailInPlace(jams, R.id.tv_credit_tour_traffic_warning_title);
        tap(view(main, TrafficTab.class), "出行预警");
        pagesFailInPlace(view(main, TrafficWarningTab.class), R.id.tv_credit_tour_warning_title);
    }
}
