/*
 * Drives the evaluation screens against the test server: the paged list of the user's evaluations
 * with its pull to refresh, publishing an evaluation from an enterprise's detail page and finding
 * it among that enterprise's comments and in the user's own list, the add form's checks, and the
 * tags each tag type loads. rate and touch build taps on the rating bar from raw touch events,
 * since the star count follows where the touch lands. openAdd starts the add form with a tag type
 * and waits until the tag layout holds the expected number of tags.
 */
package net.mironia.dgmobile.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.TestSupport;
import net.mironia.dgmobile.extend.tagselection.FlowlayoutTags;
import net.mironia.dgmobile.ui.enterprise.RedListDetailActivity;
import net.mironia.dgmobile.ui.home.entity.RedListEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static net.mironia.dgmobile.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyEvaluationTest {

    /**
     * The application context, used to build the intents that start activities.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now and the meta state is 0; the event goes straight
        // to the view's dispatchTouchEvent.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event came from MotionEvent's pool, so it is handed back once dispatched.
        event.recycle();
    }

    /** Taps the given star of the rating bar. */
    private static void rate(View bar, int stars) {
        // x is the centre of the chosen star in the padded width, taking five equal stars: with no
        // padding and a width of 500, stars 4 gives 500 * 3.5 / 5 = 350.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * (stars - 0.5f) / 5;
        // A down and an up at the same point make a tap; y is the bar's vertical middle.
        touch(bar, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f);
        touch(bar, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f);
    }

    private MyEvaluationAddActivity openAdd(String tagType, int tags) {
        Intent intent = new Intent(app, MyEvaluationAddActivity.class).putExtra("tagtype", tagType);
        // A null tagType still puts the tagtype key, with a null value.
        MyEvaluationAddActivity add = start(MyEvaluationAddActivity.class, intent);
        FlowlayoutTags flow = (FlowlayoutTags) add.findViewById(R.id.fl_red2);
        // The tags arrive after the screen is built, so openAdd returns only once the layout holds
        // exactly this many.
        TestSupport.until(tags + " tags", () -> flow.getChildCount() == tags);
        return add;
    }

    @Test
    public void myEvaluationsArePagedWithStarsAndLabelsAndARefreshStartsAgainAtTheFirstPage() {
        // The assertions below expect this fixed account's evaluations to fill a first page of
        // nine rows.
        logIn("zhangsan");
        MyEvaluationActivity screen = Robolectric.buildActivity(MyEvaluationActivity.class).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.xRecyclerView);
        // getAdapter is null until the screen sets one, so it is checked before getItemCount.
        TestSupport.until("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 9);
        // Idling lets the list lay out and bind its rows, so getChildAt(0) is the bound first row.
        shadowOf(getMainLooper()).idle();
        // The first row's texts in order: enterprise name, time, the score as a float string, then
        // its labels.
        assertEquals(Arrays.asList("东城老味道餐饮有限公司", "2024-04-28 10:00:00", "5.0", "服务好", "环境好"), texts(list.getChildAt(0)));

        scrollToEnd(list);
        // Reaching the end asks for the next page, which is added to the rows, so the count grows
        // past nine.
        TestSupport.until("the second page", () -> list.getAdapter().getItemCount() > 9);

        // Pulled down at the top, the list starts again with the first page.
        pull(list);
        // A refresh replaces the rows rather than adding to them, so the count falls back to
        // exactly nine.
        TestSupport.until("the refreshed first page", () -> list.getAdapter().getItemCount() == 9);
    }

    @Test
    public void aPublishedEvaluationShowsInTheEnterprisesCommentsAndInMyEvaluations() {
        // A fresh user name lets the comment be found by the name and leaves this user's list with
        // only this evaluation.
        String user = "pj" + System.nanoTime();
        logIn(user);
        // Only the register ID and full name are set on the enterprise the detail page receives as
        // its platform extra.
        RedListEntity.RowsBean enterprise = new RedListEntity.RowsBean();
        enterprise.setEnterpriseRegisterID("E002");
        enterprise.setEnterpriseAllName("莞香楼酒家有限公司");
        Intent detail = new Intent(app, RedListDetailActivity.class).putExtra("platform", enterprise);
        RedListDetailActivity page = start(RedListDetailActivity.class, detail);
        tap(page.findViewById(R.id.ll_red_list_detail_evaluate));
        // The evaluate tap only records an intent; passing it to start gives the add form the
        // extras the detail page put in it.
        MyEvaluationAddActivity add = start(MyEvaluationAddActivity.class, started());
        FlowlayoutTags tags = (FlowlayoutTags) add.findViewById(R.id.fl_red2);
        TestSupport.until("the enterprise tags", () -> tags.getChildCount() == 5);
        assertEquals(Arrays.asList("服务好", "环境好", "价格合理", "诚信经营", "态度差"), texts(tags));
        // Tags 0 and 3 are 服务好 and 诚信经营, which the user's list shows later in that order.
        tags.getChildAt(0).performClick();
        tags.getChildAt(3).performClick();
        // Four stars shows up later as the score 4.0.
        rate(add.findViewById(R.id.ratingbar), 4);
        add.findViewById(R.id.ll_me_my_evaluation_publish).performClick();
        TestSupport.until("the publishing", add::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        RedListDetailActivity again = start(RedListDetailActivity.class, detail);
        ListView comments = (ListView) again.findViewById(R.id.dlv_red_list_detail);
        TestSupport.until("the enterprise's comment", () -> {
            comments.setSelection(2); // the newest comment, below the list's two headers
            return texts(comments).contains(user);
        });

        MyEvaluationActivity mine = Robolectric.buildActivity(MyEvaluationActivity.class).setup().get();
        RecyclerView list = (RecyclerView) mine.findViewById(R.id.xRecyclerView);
        // Exactly one item: the evaluation just published by this new user.
        TestSupport.until("my evaluation", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        shadowOf(getMainLooper()).idle();
        List<String> row = texts(list.getChildAt(0));
        assertEquals("莞香楼酒家有限公司", row.get(0));
        // Positions 2 to 4 are the score and the two chosen tags; position 1, the time, depends on
        // when the test ran and is left unchecked.
        assertEquals(Arrays.asList("4.0", "服务好", "诚信经营"), row.subList(2, 5));
    }

    @Test
    public void publishingNeedsATagAndARatingAndAtMostFourTags() {
        logIn("pj" + System.nanoTime());
        // With no tag type the add form shows five tags.
        MyEvaluationAddActivity add = openAdd(null, 5);
        FlowlayoutTags tags = (FlowlayoutTags) add.findViewById(R.id.fl_red2);
        View publish = add.findViewById(R.id.ll_me_my_evaluation_publish);
        // The checks come in order: no tag, then no rating, then too many tags; each step fixes
        // only the previous rule, so the next toast names the next one.
        publish.performClick();
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        tags.getChildAt(0).performClick();
        publish.performClick();
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
        rate(add.findViewById(R.id.ratingbar), 3);
        // Tags 1 to 4 join tag 0, five in all, one over the limit of four.
        for (int i = 1; i < 5; i++) tags.getChildAt(i).performClick();
        publish.performClick();
        assertEquals("标签最多选择四个", ShadowToast.getTextOfLatestToast());
        // Idling runs any posted work, so a publish that got through would have finished the
        // activity before isFinishing is checked.
        shadowOf(getMainLooper()).idle();
        assertFalse(add.isFinishing());
    }

    @Test
    public void theTagTypesTwoAndThreeShowTheirOwnTags() {
        // This test logs in as no one; tag types 2 and 3 each load three tags of their own.
        assertEquals(Arrays.asList("行程合理", "导游专业", "无强制购物"), texts(openAdd("2", 3).findViewById(R.id.fl_red2)));
        assertEquals(Arrays.asList("风景优美", "农家菜好吃", "交通方便"), texts(openAdd("3", 3).findViewById(R.id.fl_red2)));
    }
}
