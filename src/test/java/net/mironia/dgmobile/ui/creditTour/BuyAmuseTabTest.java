/*
 * Drives the 购 and 娱 sub-tabs of the credit-tour tab through MainActivity. Each test starts the
 * test server, opens the tab and taps the sub-tab, then waits for ten rows and the category strip.
 * The two category tests then tap two categories in quick succession and expect only the second
 * category's rows, then tap a row and read the detail screen it starts. The very tall default
 * screen keeps the whole list in view. The failure test switches to a phone-sized screen so that
 * the list has rows off screen to scroll to.
 */
package net.mironia.dgmobile.ui.creditTour;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.TestSupport;
import net.mironia.dgmobile.app.MainActivity;
import net.mironia.dgmobile.app.fragment.FragmentTabCreditTour;
import net.mironia.dgmobile.ui.creditTour.activity.AmuseActivity;
import net.mironia.dgmobile.ui.creditTour.activity.BuyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static net.mironia.dgmobile.TestSupport.*;
import static net.mironia.dgmobile.ui.creditTour.TripTabTest.pagesFailInPlace;
import static org.junit.Assert.assertEquals;

/** 购 and 娱: the category strip filters the shops or venues, and a row opens its details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class BuyAmuseTabTest {
    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @Test
    public void aShoppingCategoryFiltersTheShopsAndAShopShowsItsDetailsAndLabels() {
        MainActivity main = openTab(R.id.rb_main_tab_credit_tour);
        tap(view(main, FragmentTabCreditTour.class), "购");
        // Ten names plus the 超市 chip mean that both the list and the category strip have loaded; a
        // tap before the chip exists would find nothing to press.
        TestSupport.until("the shops and their categories", () -> texts(main, BuyTab.class, R.id.tv_namne_shopping).size() == 10
                && texts(main, BuyTab.class, R.id.tv_item).contains("超市"));
        // another category tapped before the first one's shops arrive: only its own shops show
        tap(view(main, BuyTab.class), "特产");
        tap(view(main, BuyTab.class), "超市");
        // Comparing whole lists, not using contains, fails on any leftover row from the previous
        // category as well as on late rows from 特产.
        TestSupport.until("the supermarkets", () -> texts(main, BuyTab.class, R.id.tv_namne_shopping)
                .equals(Arrays.asList("华润万家东城店", "美宜佳便利超市", "天和百货")));

        tap(view(main, BuyTab.class), "美宜佳便利超市");
        // The row tap only fires an intent; start turns that intent into a running BuyActivity, so
        // the detail shows whatever the intent carried.
        BuyActivity shop = start(BuyActivity.class, started());
        View root = shop.getWindow().getDecorView();
        assertEquals("美宜佳便利超市", texts(root, R.id.tv_title).get(0));
        assertEquals("0769-22140007", texts(root, R.id.tv_phone_buy).get(0));
        ViewGroup labels = (ViewGroup) shop.findViewById(R.id.fl_buy);
        // Exactly two label children are expected, so a label left over or doubled from another
        // row would break this count.
        assertEquals(2, labels.getChildCount());
        assertEquals("支持刷卡", ((TextView) labels.getChildAt(1)).getText().toString());
    }

    @Test
    public void anEntertainmentCategoryFiltersTheVenuesAndAVenueShowsItsDetails() {
        MainActivity main = openTab(R.id.rb_main_tab_credit_tour);
        tap(view(main, FragmentTabCreditTour.class), "娱");
        TestSupport.until("the venues and their categories", () -> texts(main, AmuseTab.class, R.id.tv_namne_shopping).size() == 10
                && texts(main, AmuseTab.class, R.id.tv_item).contains("电影院"));
        // Taps KTV and then 电影院 at once, as the shopping test does, here against the venue list.
        tap(view(main, AmuseTab.class), "KTV");
        tap(view(main, AmuseTab.class), "电影院");
        TestSupport.until("the cinemas", () -> texts(main, AmuseTab.class, R.id.tv_namne_shopping)
                .equals(Arrays.asList("万达影城", "横店电影城", "金逸影城")));

        tap(view(main, AmuseTab.class), "横店电影城");
        View venue = start(AmuseActivity.class, started()).getWindow().getDecorView();
        assertEquals("横店电影城", texts(venue, R.id.tv_title).get(0));
        // Opening hours and address belong to the venue tapped, showing that this row's data, not
        // a neighbour's, reached the detail screen.
        assertEquals("09:00-23:00", texts(venue, R.id.tv_yysj_buy).get(0));
        assertEquals("石龙镇中山路604号", texts(venue, R.id.tv_phone_adress).get(0));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void venuesKeepTheirRowsWhenAPageFails() {
        MainActivity main = openTab(R.id.rb_main_tab_credit_tour);
        tap(view(main, FragmentTabCreditTour.class), "娱");
        // Only the tab's view is waited for, not its rows; pagesFailInPlace waits for page 1
        // itself.
        TestSupport.until("the venues", () -> view(main, AmuseTab.class) != null);
        pagesFailInPlace(view(main, AmuseTab.class).findViewById(R.id.xRecyclerView), R.id.tv_namne_shopping);
    }
}
