/*
 * Exercises the services grid screen and the shop list it launches, both against the server
 * started before each test. The grid test reads the weather fields once the temperature has
 * arrived and checks the loading dialog has closed. It then taps each of the four grid cells,
 * matching each started activity's class, with the fourth cell starting nothing, and finally taps
 * the close control. The shop-list test starts offline so the first load fails and the empty view
 * shows, goes back online, taps retry and pages the list by scrolling to its end.
 */
package net.mironia.dgmobile.other;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.TestSupport;
import net.mironia.dgmobile.app.fragment.CommonActivity;
import net.mironia.dgmobile.ui.common.CommonMedicalActivity;
import net.mironia.dgmobile.ui.common.CommonShopingActivity;
import net.mironia.dgmobile.ui.common.CommonTicketActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static net.mironia.dgmobile.TestSupport.offline;
import static net.mironia.dgmobile.TestSupport.scrollToEnd;
import static net.mironia.dgmobile.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older services grid (CommonActivity) and the shop list it opens, started by their Intents. */
@RunWith(RobolectricTestRunner.class)
public class CommonScreensTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @Test
    public void servicesGridShowsWeatherOpensItemsAndCloses() {
        CommonActivity activity = Robolectric.buildActivity(CommonActivity.class).setup().get();
        TextView temperature = activity.findViewById(R.id.tv_common_temperature);
        // The other weather fields are only read once the temperature matches, so they are checked
        // after the weather answer has arrived.
        TestSupport.until("the weather", () -> "29°".equals(temperature.getText().toString()));
        assertEquals("星期三", text(activity, R.id.tv_common_week));
        assertEquals("2024-05-15", text(activity, R.id.tv_common_date));
        assertEquals("多云", text(activity, R.id.tv_common_weather));
        assertFalse("the loading dialog is gone", ShadowDialog.getLatestDialog().isShowing());

        GridView grid = activity.findViewById(R.id.gv_common);
        ShadowActivity shadow = shadowOf(activity);
        // The expected activity for each grid position; null marks a cell that must start nothing.
        Class<?>[] opened = {CommonShopingActivity.class, CommonTicketActivity.class, CommonMedicalActivity.class, null};
        for (int i = 0; i < opened.length; i++) {
            // Position and id are both the index; getNextStartedActivity below also removes the
            // intent it returns, so each pass only sees its own launch.
            grid.performItemClick(grid.getChildAt(i), i, i);
            if (opened[i] == null) {
                assertNull(shadow.getNextStartedActivity());
            } else {
                assertEquals(opened[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
            }
        }

        activity.findViewById(R.id.ll_common_delete).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shopListShowsItsEmptyViewOfflineThenPagesAfterARetry() {
        // Offline before the activity is built, so its very first request fails.
        offline(true);
        CommonShopingActivity activity = Robolectric.buildActivity(CommonShopingActivity.class).setup().get();
        View retry = activity.findViewById(R.id.tv_msg_error);
        TestSupport.until("the empty view", retry::isShown);
        // Back online before the tap, so the retry's request succeeds.
        offline(false);

        retry.performClick();
        XRecyclerView list = (XRecyclerView) activity.findViewById(R.id.xRecyclerView);
        // the header, then the first page of 9 shops
        TestSupport.until("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // After a good load the empty view is hidden again and the list is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.hhEmptyView).getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());

        scrollToEnd(list);
        // One item more than the first page's ten, added by the second page.
        TestSupport.until("the second page", () -> list.getAdapter().getItemCount() == 11);
    }
}
