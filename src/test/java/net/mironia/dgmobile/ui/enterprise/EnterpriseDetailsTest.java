/*
 * Starts RedListDetailActivity and FoodServiceDetailActivity directly with Robolectric, each given
 * a row parsed from the E001 JSON as its platform extra. The tests check the enterprise fields,
 * the paged comment list under the headers, the retry after starting without a network, and where
 * the evaluate button leads depending on the saved login. comments counts only the comment rows by
 * taking the header and footer views away from the adapter count. commentRow uses scrollTo to
 * bring a row on screen before reading it, since a ListView only holds views for visible
 * positions.
 */
package net.mironia.dgmobile.ui.enterprise;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.time.Duration;
import java.util.List;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.TestSupport;
import net.mironia.dgmobile.app.LoginActivity;
import net.mironia.dgmobile.bean.FindBean;
import net.mironia.dgmobile.ui.home.entity.RedListEntity;
import net.mironia.dgmobile.ui.me.MyEvaluationAddActivity;
import net.mironia.dgmobile.util.Configs;
import net.mironia.dgmobile.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static net.mironia.dgmobile.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The enterprise details: RedListDetailActivity (red and black list rows) and FoodServiceDetailActivity (credit enterprises). */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseDetailsTest {
    /** A red-list row as the red list gets it from the server. */
    static final String E001 = "{\"enterpriseRegisterID\":\"E001\",\"enterpriseAllName\":\"东城老味道餐饮有限公司\","
            + "\"registeredCapital\":100,\"companyAddress\":\"东城区东纵路11号\",\"establishedTimeStr\":\"2001-02-02\","
            + "\"businessRegistrationNum\":\"441900000100001\",\"industryTypeStr\":\"餐饮\","
            + "\"enterpriseLogo\":\"http://travel-api.example:18080/img/ent1.png\","
            + "\"enterpriseLabel\":{\"redLabel\":\"诚信经营、守合同重信用、消费者满意\",\"redReason\":\"连续三年无投诉\"},"
            + "\"enterpriseRate\":{\"totalScore\":905,\"levelNumberStr\":\"AAA\",\"baseCondition\":186,\"serviceAbility\":176,"
            + "\"supervisionCapability\":184,\"socialBehaviour\":178,\"businessCapacity\":181,\"credit\":\"优秀\","
            + "\"rateTimeStr\":\"2024-01-15 09:30:00\"}}";

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    private static <T extends android.app.Activity> T start(Class<T> screen, Serializable row) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("platform", row);
        // setup runs the activity through create, start and resume, so its first load has begun
        // before the test looks at it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void redListDetailShowsTheEnterpriseAndItsCommentsPaged() {
        RedListDetailActivity detail = start(RedListDetailActivity.class, JSON.parseObject(E001, RedListEntity.RowsBean.class));
        ListView list = (ListView) detail.findViewById(R.id.dlv_red_list_detail);
        TestSupport.until("comments", () -> comments(list) == 9);
        assertEquals("东城老味道餐饮有限公司", text(detail, R.id.tv_red_list_creid_name));
        // registeredCapital of 100 shows as 100万元, with the unit added by the screen.
        assertEquals("100万元", text(detail, R.id.tv_red_list_creid_capital));
        assertEquals("连续三年无投诉", text(detail, R.id.tv_red_list_creid_desc));
        // redLabel lists three labels separated by 、, and the label layout gets one child for
        // each.
        assertEquals(3, ((ViewGroup) detail.findViewById(R.id.fl_red_list)).getChildCount());

        View first = commentRow(list, 0);
        assertEquals("zhangsan", text(first, R.id.tv_my_evaluation_name));
        assertEquals("5.0", text(first, R.id.tv_my_evaluation_score));
        // The rating bar's private star field is read by reflection; 5 matches the 5.0 score text.
        assertEquals(5f, (float) ReflectionHelpers.getField(first.findViewById(R.id.rb_my_evaluation_score), "star"), 0f);
        ViewGroup chips = (ViewGroup) first.findViewById(R.id.fl_red_list_detail_up);
        assertEquals(2, chips.getChildCount());
        assertEquals("服务好", text(chips.getChildAt(0), R.id.tv_label));

        // the footer at the end of the list loads the next (last) page
        scrollTo(list, list.getCount() - 1);
        ((ViewGroup) list.getChildAt(list.getChildCount() - 1)).getChildAt(0).performClick();
        TestSupport.until("second page", () -> comments(list) == 10);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void foodServiceDetailShowsTheRatingAndComments() {
        // The same E001 JSON, parsed as FindBean.RowsBean, fills the food service detail from the
        // same values.
        FoodServiceDetailActivity detail = start(FoodServiceDetailActivity.class, JSON.parseObject(E001, FindBean.RowsBean.class));
        ListView list = (ListView) detail.findViewById(R.id.dlv_food_service_detail);
        TestSupport.until("comments", () -> comments(list) == 9);
        // industryTypeStr becomes the title, and rateTimeStr shows without its time of day.
        assertEquals("餐饮", text(detail, R.id.title_text));
        assertEquals("东城老味道餐饮有限公司", text(detail, R.id.tv_food_service_detail_name));
        assertEquals("905", text(detail, R.id.tv_food_service_detail_total_score));
        assertEquals("2024-01-15", text(detail, R.id.tv_rating_time));
        // supervisionCapability of 184 is the value shown in this score field.
        assertEquals("184", text(detail, R.id.tv_food_service_detail_score_jg));
        assertEquals("优秀", text(detail, R.id.tv_food_service_detail_desc));
        assertEquals("zhangsan", text(commentRow(list, 0), R.id.tv_my_evaluation_name));
    }

    /** No network: the empty view and no list; its retry, once the network is back, loads the comments. */
    @Test
    public void noNetworkShowsTheEmptyViewWhoseRetryLoads() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Mobile reports DISCONNECTED and wifi is removed, so the screen finds no network when it
        // starts; the original infos were kept above so that they can be restored.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        RedListDetailActivity detail = start(RedListDetailActivity.class, JSON.parseObject(E001, RedListEntity.RowsBean.class));
        ListView list = (ListView) detail.findViewById(R.id.dlv_red_list_detail);
        View retry = detail.findViewById(R.id.tv_msg_error);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        // Both infos are restored before the click, so the retry's own network check passes and
        // the comments load.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        retry.performClick();
        TestSupport.until("comments", () -> comments(list) == 9);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.hhEmptyView).getVisibility());

        // the food service detail's retry draws the five scores once, not ten
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        FoodServiceDetailActivity food = start(FoodServiceDetailActivity.class, JSON.parseObject(E001, FindBean.RowsBean.class));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        // The network came back after the food detail started, so only this click loads its data.
        food.findViewById(R.id.tv_msg_error).performClick();
        TestSupport.until("comments", () -> comments((ListView) food.findViewById(R.id.dlv_food_service_detail)) == 9);
        assertEquals(5, ((List<?>) ReflectionHelpers.getField(food.findViewById(R.id.chart1), "dataList")).size());
    }

    /** Logged out, evaluating opens the login screen; logged in, the add-evaluation screen for this enterprise. */
    @Test
    public void evaluateOpensLoginOrTheAddEvaluationScreen() {
        RedListDetailActivity red = start(RedListDetailActivity.class, JSON.parseObject(E001, RedListEntity.RowsBean.class));
        red.findViewById(R.id.ll_red_list_detail_evaluate).performClick();
        // With no LOGGIN saved, the evaluate tap shows this toast and starts the login screen.
        assertEquals("请先登录哦", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(red).getNextStartedActivity().getComponent().getClassName());

        // The login value is saved through the red-list activity's context, and the food service
        // detail started afterwards reads it.
        SPUtils.put(red, "LOGGIN", "ok");
        // RegisterID is cleared first, so the final assertion only passes if the evaluate tap sets
        // it from the row's enterpriseRegisterID.
        Configs.RegisterID = null;
        FoodServiceDetailActivity food = start(FoodServiceDetailActivity.class, JSON.parseObject(E001, FindBean.RowsBean.class));
        food.findViewById(R.id.ll_app_food_service_detail_evaluation).performClick();
        assertEquals(MyEvaluationAddActivity.class.getName(), shadowOf(food).getNextStartedActivity().getComponent().getClassName());
        assertEquals("E001", Configs.RegisterID);
    }

    private static int comments(ListView list) {
        // A missing adapter counts as no comments, so until can check before the list is filled.
        // Otherwise headers and footers are taken off the count: 12 entries with two headers and
        // one footer give 9.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The comment row at position, scrolled into view. */
    private static View commentRow(ListView list, int position) {
        scrollTo(list, list.getHeaderViewsCount() + position);
        // Child views are indexed from the first visible position, so the adapter position,
        // headers included, is shifted by getFirstVisiblePosition.
        View row = list.getChildAt(list.getHeaderViewsCount() + position - list.getFirstVisiblePosition());
        // The row must hold a comment name view, which confirms that a comment row was picked and
        // not a header.
        assertNotNull(row.findViewById(R.id.tv_my_evaluation_name));
        return row;
    }

    /** Scrolls the list to the item (the footer is no selection: to the item before it) and lets a frame lay it out. */
    private static void scrollTo(ListView list, int item) {
        // The selection is capped at the last entry before the footer; with a count of 12 and one
        // footer it is capped at 10.
        list.setSelection(Math.min(item, list.getCount() - list.getFooterViewsCount() - 1));
        // Idling 100 ms of looper time lets the selection lay out before the visible range is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The check uses the requested item, so a footer position passes once it shows along with
        // the entry before it.
        assertTrue(list.getFirstVisiblePosition() <= item && item <= list.getLastVisiblePosition());
    }
}
