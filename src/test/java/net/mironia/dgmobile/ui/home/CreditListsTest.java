package net.mironia.dgmobile.ui.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import static net.mironia.dgmobile.TestSupport.text;
import static net.mironia.dgmobile.ui.home.HomeTabTest.firstRowText;
import static net.mironia.dgmobile.ui.home.HomeTabTest.row;
import static net.mironia.dgmobile.ui.home.HomeTabTest.tab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The credit lists of the home tab: credit enterprises, red list, black list. */
@RunWith(RobolectricTestRunner.class)
public class CreditListsTest {
    private final String creditUrl = Api.app_creditEnterrise;
    private MainActivity main;
    private FragmentTabHome home;

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        Api.app_creditEnterrise = creditUrl;
    }

    private void startHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = find(main.getSupportFragmentManager(), FragmentTabHome.class);
    }

    @Test
    public void creditEnterprisesPageOnAndRowOpensDetail() {
        startHome();
        KeepPromiseTab keep = tab(home, KeepPromiseTab.class);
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
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestSupport.until("second page", () -> keep.adapter.getCount() == 18);

        keep.onRefresh();
        TestSupport.until("refreshed first page", () -> keep.adapter.getCount() == 9);

        list.scrollToPosition(0);
        TestSupport.until("first row", () -> row(keep.xRecyclerView, 0) != null);
        row(keep.xRecyclerView, 0).findViewById(R.id.ll_home_keep).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FoodServiceDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("E001", ((keepPromiseEntiry.RowsBean) intent.getSerializableExtra("platform")).getEnterpriseRegisterID());
    }

    @Test
    public void redAndBlackRowsShowTheReasonAndOpenTheDetail() {
        startHome();
        ViewPager pages = (ViewPager) main.findViewById(R.id.main_vp);
        pages.setCurrentItem(1);
        RedListTab red = tab(home, RedListTab.class);
        TestSupport.until("red list", () -> firstRowText(red.xRecyclerView, R.id.tv_red_list_enterprisetom) != null);
        assertEquals("东城老味道餐饮有限公司", firstRowText(red.xRecyclerView, R.id.tv_red_list_enterprise));
        assertEquals("连续三年无投诉", firstRowText(red.xRecyclerView, R.id.tv_red_list_enterprisetom));
        row(red.xRecyclerView, 0).performClick();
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
        Api.app_creditEnterrise = Api.BASEURL + "down.form";
        startHome();
        KeepPromiseTab keep = tab(home, KeepPromiseTab.class);
        TestSupport.until("error view", () -> keep.xRecyclerView.getErrorView().getVisibility() == View.VISIBLE);

        Api.app_creditEnterrise = creditUrl;
        keep.xRecyclerView.getErrorView().performClick();
        TestSupport.until("first page", () -> firstRowText(keep.xRecyclerView, R.id.tv_keep_promise_enterprise) != null);

        // the page's view goes while the black list is shown, and is made again (and loads) on the way back
        Object shownAdapter = keep.adapter;
        Api.app_creditEnterrise = Api.BASEURL + "down.form";
        ViewPager pages = (ViewPager) main.findViewById(R.id.main_vp);
        pages.setCurrentItem(2, false);
        pages.setCurrentItem(0);
        TestSupport.until("cached page", () -> keep.adapter != shownAdapter && firstRowText(keep.xRecyclerView, R.id.tv_keep_promise_enterprise) != null);
        assertEquals("网络不给力哦", ShadowToast.getTextOfLatestToast());
        assertEquals(9, keep.adapter.getCount());
        assertEquals("东城老味道餐饮有限公司", firstRowText(keep.xRecyclerView, R.id.tv_keep_promise_enterprise));
    }

    private static void assertDetailOf(String id, Intent intent) {
        assertEquals(RedListDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, ((RedListEntity.RowsBean) intent.getSerializableExtra("platform")).getEnterpriseRegisterID());
    }
}
