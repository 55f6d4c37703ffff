/*
 * Robolectric tests for the home page: the banner's automatic turning, the news ticker and its
 * article, how the credit-list tabs and pager stay in step, the search button, and the news list
 * screen with its article view. Other tests also cover banner or news replies that have no rows or
 * are not JSON, checking what a later start shows. The static helpers tab, row and firstRowText
 * are shared with CreditListsTest. They return null until a fragment or row view exists, and the
 * tests' waits rely on that null. Tests that change a static Api URL put it back in a finally
 * block or in restoreNewsUrl.
 */
package net.mironia.dgmobile.ui.home;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;

import java.time.Duration;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.TestSupport;
import net.mironia.dgmobile.app.MainActivity;
import net.mironia.dgmobile.app.SearchActivity;
import net.mironia.dgmobile.app.fragment.FragmentTabHome;
import net.mironia.dgmobile.extend.banner.CustomViewPageAdapter;
import net.mironia.dgmobile.extend.webview.WebViewActivity;
import net.mironia.dgmobile.http.Api;
import net.mironia.dgmobile.ui.common.activity.Home_NewsActivity;
import net.mironia.dgmobile.util.UPMarqueeView;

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
import static net.mironia.dgmobile.TestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab (MainActivity page 0): banner, news ticker, the three credit lists, search; and the news screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @Test
    public void bannerTurnsAndTickerOpensTheArticle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager banner = (ViewPager) main.findViewById(R.id.viewpager);
        UPMarqueeView ticker = (UPMarqueeView) main.findViewById(R.id.upv_home_hot_news);
        // The banner gets its adapter only when the banner data arrives, and the ticker gets
        // children only when the news arrives, so the test waits for both.
        TestSupport.until("banner and ticker", () -> banner.getAdapter() != null && ticker.getChildCount() > 0);
        // The server sends three banner images.
        assertEquals(3, ((CustomViewPageAdapter) banner.getAdapter()).imageUrls.size());
        int shown = banner.getCurrentItem();
        // 3 seconds of main-looper time are expected to move the banner exactly one page on, from
        // shown to shown + 1.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown + 1, banner.getCurrentItem());

        // Each ticker child is a TextView holding one headline.
        TextView first = (TextView) ticker.getChildAt(0);
        assertEquals("市信用办发布第一季度企业信用评价结果", first.getText().toString());
        first.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HotNewsDetail.class.getName(), intent.getComponent().getClassName());
        HotNewsDetail detail = start(HotNewsDetail.class, intent);
        WebView web = (WebView) detail.findViewById(R.id.webview);
        // The article is given to the WebView with loadDataWithBaseURL, and the test finds the
        // headline inside an h3 in that HTML.
        TestSupport.until("the article", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>市信用办发布第一季度企业信用评价结果</h3>"));
    }

    @Test
    public void creditListsSwitchByTabAndSwipeAndSearchOpens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentTabHome home = find(main.getSupportFragmentManager(), FragmentTabHome.class);
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tl_home);
        ViewPager pages = (ViewPager) main.findViewById(R.id.main_vp);
        TestSupport.until("credit enterprises", () -> firstRowText(tab(home, KeepPromiseTab.class).xRecyclerView, R.id.tv_keep_promise_enterprise) != null);

        // Selecting a tab moves the pager at once, so the page is checked without waiting.
        tabs.getTabAt(1).select();
        assertEquals(1, pages.getCurrentItem());
        TestSupport.until("red list", () -> "连续三年无投诉".equals(firstRowText(tab(home, RedListTab.class).xRecyclerView, R.id.tv_red_list_enterprisetom)));

        // The link also works the other way: changing the page selects the matching tab.
        pages.setCurrentItem(2);
        assertEquals(2, tabs.getSelectedTabPosition());
        TestSupport.until("black list", () -> "万江快餐服务部".equals(firstRowText(tab(home, BlackListTab.class).xRecyclerView, R.id.tv_black_list_enterprise)));

        main.findViewById(R.id.iv_service).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newsListRowOpensTheArticleById() {
        Home_NewsActivity news = Robolectric.buildActivity(Home_NewsActivity.class).setup().get();
        EasyRecyclerView list = (EasyRecyclerView) news.findViewById(R.id.easyrecyclerView);
        TestSupport.until("news rows", () -> firstRowText(list, R.id.person_name) != null);
        assertEquals("市信用办发布第一季度企业信用评价结果", firstRowText(list, R.id.person_name));
        // The click goes to the inner rl_news layout of the first row.
        row(list, 0).findViewById(R.id.rl_news).performClick();
        Intent intent = shadowOf(news).getNextStartedActivity();
        // The news row passes the article id as the string extra "id"; WebViewActivity loads the
        // article for it and sets the headline as its toolbar title.
        assertEquals("N01", intent.getStringExtra("id"));
        WebViewActivity article = start(WebViewActivity.class, intent);
        WebView web = (WebView) article.findViewById(R.id.webview_detail);
        TestSupport.until("the article", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("市信用办发布：市信用办发布第一季度企业信用评价结果。"));
        assertEquals("市信用办发布第一季度企业信用评价结果", article.getToolbarTitle().getText().toString());
    }

    static <T extends Fragment> T tab(FragmentTabHome home, Class<T> type) {
        // The credit-list fragments live in the home fragment's child fragment manager, not in the
        // activity's.
        return find(home.getChildFragmentManager(), type);
    }

    /** The view of the list's row at position, once laid out; null before. */
    static View row(EasyRecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and a null
        // list gives null as well.
        RecyclerView.ViewHolder holder = list == null ? null : list(list).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static String firstRowText(EasyRecyclerView list, int id) {
        View row = row(list, 0);
        // Null when the row or the view with that id is missing; callers treat null as "not loaded
        // yet".
        TextView text = row == null ? null : (TextView) row.findViewById(id);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void aNewsReplyWithoutRowsIsNotKeptForTheNextStart() {
        String news = Api.home_governmentPublish;
        // a reply of the server that has no rows
        Api.home_governmentPublish = Api.BASEURL + "weatherController/app_getWeather.form";
        // The finally block restores the URL even if the wait below times out.
        try {
            MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
            ViewPager banner = (ViewPager) first.findViewById(R.id.viewpager);
            // Only the banner is waited for, because with this reply the ticker is not expected to
            // fill.
            TestSupport.until("the banner", () -> banner.getAdapter() != null);
        } finally {
            Api.home_governmentPublish = news;
        }
        // A second start with the real URL must show the real headline, so the rowless reply must
        // not take its place.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UPMarqueeView ticker = (UPMarqueeView) main.findViewById(R.id.upv_home_hot_news);
        TestSupport.until("the ticker", () -> ticker.getChildCount() > 0);
        assertEquals("市信用办发布第一季度企业信用评价结果", ((TextView) ticker.getChildAt(0)).getText().toString());
    }

    @Test
    public void aBannerOrNewsReplyThatIsNotJsonIsNeitherShownNorKept() {
        String banners = Api.governmentController, news = Api.home_governmentPublish;
        // Both the banner and the news endpoints are pointed at an image, a reply that is not
        // JSON.
        Api.governmentController = Api.home_governmentPublish = Api.BASEURL + "img/ent1.png";
        try {
            MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
            // There is no screen change to wait for, so the test waits one second of real time for
            // the replies.
            long answered = System.currentTimeMillis() + 1000;
            TestSupport.until("the replies", () -> System.currentTimeMillis() > answered);
            // The banner never gets an adapter from a reply that is not JSON.
            assertEquals(null, ((ViewPager) first.findViewById(R.id.viewpager)).getAdapter());
        } finally {
            Api.governmentController = banners;
            Api.home_governmentPublish = news;
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager banner = (ViewPager) main.findViewById(R.id.viewpager);
        UPMarqueeView ticker = (UPMarqueeView) main.findViewById(R.id.upv_home_hot_news);
        // With the real URLs back, a new start must fill both the banner and the ticker.
        TestSupport.until("banner and ticker", () -> banner.getAdapter() != null && ticker.getChildCount() > 0);
    }

    /**
     * This is the news-list screen's endpoint, which differs from home_governmentPublish used by
     * the ticker; it is captured for each test instance and written back after each test.
     */
    private final String newsUrl = Api.governmentPublish;

    @After
    public void restoreNewsUrl() {
        Api.governmentPublish = newsUrl;
    }

    /** A failed load-more adds nothing and the next one asks for the same page; a failed pull shows the cached first page. */
    @Test
    public void newsListKeepsItsRowsWhenALoadFails() {
        Home_NewsActivity news = Robolectric.buildActivity(Home_NewsActivity.class).setup().get();
        EasyRecyclerView list = (EasyRecyclerView) news.findViewById(R.id.easyrecyclerView);
        TestSupport.until("news rows", () -> rows(list) == 9);
        Api.governmentPublish = Api.BASEURL + "down.form";
        // The toast count is kept so that a new toast marks the end of the failed load-more.
        int toasts = ShadowToast.shownToastCount();
        scrollToEnd(list);
        TestSupport.until("the failure", () -> ShadowToast.shownToastCount() > toasts);
        // The failed load-more adds nothing to the 9 rows.
        assertEquals(9, rows(list));

        Api.governmentPublish = newsUrl;
        list(list).smoothScrollToPosition(0);
        // Lets the smooth scroll back to the top finish, so the next scrollToEnd triggers
        // load-more again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        scrollToEnd(list);
        // The second page brings the news list from 9 to 10 rows.
        TestSupport.until("the second page", () -> rows(list) == 10);

        Api.governmentPublish = Api.BASEURL + "down.form";
        pull(list);
        // A failed pull shows the cached first page of 9 rows.
        TestSupport.until("the cached first page", () -> rows(list) == 9);
    }
}
