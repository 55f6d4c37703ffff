/*
 * Exercises the 吃 and 住 sub-tabs. A category chip and a score range from the popup both narrow the
 * enterprise list, and each filter stays in force when the other changes. A row tap starts
 * FoodServiceDetailActivity. In the failure tests, two pages load, then the server goes away and a
 * pull to refresh brings back the nine rows of page 1. The framesDrawn rule and native graphics
 * mode apply to every test. The two failure tests use a phone-sized screen so that the list has an
 * end to scroll to.
 */
package net.mironia.dgmobile.ui.creditTour;

import android.view.View;
import android.widget.ListView;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.TestSupport;
import net.mironia.dgmobile.app.MainActivity;
import net.mironia.dgmobile.app.fragment.FragmentTabCreditTour;
import net.mironia.dgmobile.extend.chart.RadarView;
import net.mironia.dgmobile.ui.creditTour.entity.FoodServiceEntity;
import net.mironia.dgmobile.ui.creditTour.entity.HotelTabEntity;
import net.mironia.dgmobile.ui.enterprise.FoodServiceDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import static net.mironia.dgmobile.TestSupport.*;
import static org.junit.Assert.assertEquals;

/** 吃 and 住: the lists, their category strip and score popup, the cached page, and a row's enterprise detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h4000dp")
public class FoodHotelTabTest {
    @Rule
    public final TestRule framesDrawn = TestSupport.framesDrawn();

    /**
     * Reads every row's enterprise name in the tab, so an equality check covers both which rows
     * show and their order.
     */
    private static List<String> names(View tab) {
        return texts(tab, R.id.tv_credit_tour_enterprise_name);
    }

    /**
     * Opens the score popup from its strip entry and picks the range by its label; nothing is
     * waited on here, so each caller follows with until.
     */
    private static void score(View tab, String range) {
        tab.findViewById(R.id.ll_credit_score).performClick();
        pick((ListView) popup().findViewById(R.id.lv_dgpopupwindow), range);
    }

    @Test
    public void categoryAndScoreFilterTheFoodListAndARowOpensItsDetail() throws Exception {
        MainActivity main = openTab(R.id.rb_main_tab_credit_tour);
        // 吃 is the first sub-tab, so its tab shows without a tap.
        View tab = view(main, FoodServiceTab.class);
        // all ten food enterprises: page 1 and, once its end shows, page 2
        TestSupport.until("both pages", () -> names(tab).size() == 10);
        // The category strip arrives apart from the list, so it gets its own wait before 火锅 is
        // tapped.
        TestSupport.until("the category strip", () -> texts(tab, R.id.tv_item).contains("火锅"));
        tap(tab, "火锅");
        TestSupport.until("the hot pots", () -> names(tab).equals(Arrays.asList("南城蜀香火锅店", "塘厦牛肉火锅店")));
        score(tab, "600分以上");
        // Only one of the two hot pots scores 600 or more, so category and range are applied
        // together.
        TestSupport.until("the hot pots of 600 or more", () -> names(tab).equals(Arrays.asList("南城蜀香火锅店")));
        // another category keeps the score range
        tap(tab, "特色菜");
        TestSupport.until("the specialities of 600 or more", () -> names(tab).equals(Arrays.asList("莞香楼酒家有限公司", "虎门海鲜大排档")));

        tap(tab, "虎门海鲜大排档");
        FoodServiceDetailActivity detail = start(FoodServiceDetailActivity.class, started());
        View root = detail.getWindow().getDecorView();
        assertEquals("720", texts(root, R.id.tv_food_service_detail_total_score).get(0));
        assertEquals("147", texts(root, R.id.tv_food_service_detail_score_jg).get(0));
        // RadarView keeps its points in the private field dataList; reading it by reflection shows
        // that five scores reached the chart, which the drawn view would not reveal.
        Field radar = RadarView.class.getDeclaredField("dataList");
        radar.setAccessible(true);
        assertEquals(5, ((List<?>) radar.get(detail.findViewById(R.id.chart1))).size());
        TestSupport.until("its comments", () -> texts(root, R.id.tv_my_evaluation_name).contains("zhangsan"));
    }

    @Test
    public void hotelAllDropsTheScoreRangeBeforeTheNextCategory() {
        MainActivity main = openTab(R.id.rb_main_tab_credit_tour);
        tap(view(main, FragmentTabCreditTour.class), "住");
        View tab = view(main, HotelTab.class);
        TestSupport.until("both pages of hotels", () -> names(tab).size() == 10);
        score(tab, "600分以上");
        // 600分以上 leaves five of the ten hotels.
        TestSupport.until("the hotels of 600 or more", () -> names(tab).size() == 5);
        score(tab, "全部");
        TestSupport.until("all hotels", () -> names(tab).size() == 10);
        // After 全部, 民宿 must list every guesthouse; if the 600 range were still in force,
        // lower-scored guesthouses would be missing.
        tap(tab, "民宿");
        TestSupport.until("every guesthouse", () -> names(tab).equals(Arrays.asList("观音山山居民宿", "樟木头客栈", "清溪农家民宿")));

        tap(tab, "樟木头客栈");
        // Hotel rows open the same detail screen as food rows; only the intent is checked.
        assertEquals(FoodServiceDetailActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void foodShowsAnErrorToRetryThenItsCachedPageWhenTheServerFails() {
        // Offline before the tab opens, with no page cached yet, the tab can only show the error
        // view.
        offline(true);
        MainActivity main = openTab(R.id.rb_main_tab_credit_tour);
        View tab = view(main, FoodServiceTab.class);
        TestSupport.until("the error view", () -> shows(tab, "加载失败，点击重试"));
        offline(false);
        tap(tab, "加载失败，点击重试");
        View list = tab.findViewById(R.id.easyrecyclerView);
        // Page 1 is nine rows; scrolling to its end asks for page 2, which brings the tenth.
        TestSupport.until("page 1", () -> items(list).size() == 9);
        scrollToEnd(list);
        TestSupport.until("page 2", () -> items(list).size() == 10);
        // the server fails again: a refresh shows the cached page 1 in place of the list
        offline(true);
        pull(list);
        TestSupport.until("the cached page", () -> items(list).size() == 9);
        // The first row is page 1's first row, so the cache holds page 1 and not the ten-row list.
        assertEquals("东城老味道餐饮有限公司", ((FoodServiceEntity.RowsBean) items(list).get(0)).getEnterpriseAllName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void hotelsShowTheirSavedPageWhenTheServerFails() {
        MainActivity main = openTab(R.id.rb_main_tab_credit_tour);
        tap(view(main, FragmentTabCreditTour.class), "住");
        View list = view(main, HotelTab.class).findViewById(R.id.easyrecyclerView);
        // Here the first load succeeds, so the page saved for the later failure comes from this
        // run.
        TestSupport.until("page 1", () -> items(list).size() == 9);
        scrollToEnd(list);
        TestSupport.until("page 2", () -> items(list).size() == 10);
        offline(true);
        pull(list);
        TestSupport.until("the saved page", () -> items(list).size() == 9);
        assertEquals("东莞迎宾酒店有限公司", ((HotelTabEntity.RowsBean) items(list).get(0)).getEnterpriseAllName());
    }
}
