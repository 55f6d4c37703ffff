/*
 * Drives two list adapters, DGHttpListSelfDefinedTypeAdapter and DGMultiTypeAdapter, each over a
 * DGListView set as the content of a bare activity, against the server started before each test.
 * The first test gives the self-defined adapter the path img/rows.png, whose body is not JSON. It
 * checks that the error toast appears and that no data rows are added. The second test stores a
 * comment through HttpUtil.post, then lets the multi-type adapter load that user's comments and
 * reads the label of the first row. The store has to finish before the adapter is set, or the list
 * request could find nothing.
 */
package net.mironia.dgmobile.extend;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.TestSupport;
import net.mironia.dgmobile.extend.dglistview.DGListView;
import net.mironia.dgmobile.extend.dglistview.adapter.DGHttpListSelfDefinedTypeAdapter;
import net.mironia.dgmobile.extend.dglistview.adapter.DGMultiTypeAdapter;
import net.mironia.dgmobile.http.HttpUtil;
import net.mironia.dgmobile.util.DGHttpResponseHandler;

import org.apache.http.Header;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static net.mironia.dgmobile.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The list adapters that no screen uses yet, each over a DGListView in a plain activity, on the server's answers. */
@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

    /**
     * The list under test, built fresh in setUp for each test, so no adapter carries over from an
     * earlier test.
     */
    private DGListView list;

    @Before
    public void setUp() {
        TestSupport.startServer();
        // setup() takes the activity through create, start and resume, so the list is attached to
        // a live window before any adapter is set.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new DGListView(activity);
        activity.setContentView(list);
    }

    @Test
    public void aBodyThatIsNotJsonShowsTheServerErrorToast() {
        // The item callback and the three list callbacks below all do nothing, so the only effect
        // left is the load the adapter starts for its path and how it handles the answer.
        list.setAdapter(new DGHttpListSelfDefinedTypeAdapter(list.getContext(), (view, id, value) -> { }, "img/rows.png",
                new RequestParams(), R.layout.label, new String[]{"title"}, new int[]{R.id.tv_label}, list) {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
            }
        });
        TestSupport.until("the error toast", () -> "服务器响应异常,请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // The adapter's count includes header and footer views, so subtracting both leaves only
        // the data rows; zero means the failed parse added none.
        assertEquals(0, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    @Test
    public void aRowWithFiveImagesIsShown() {
        RequestParams comment = new RequestParams();
        // The same user name goes into the list request below, which is what ties this stored
        // comment to the adapter's rows.
        comment.put("clickTimuserName", "adapters");
        comment.put("objectId", "X01");
        comment.put("commemtScore", "4");
        comment.put("commemt", "五张图");
        comment.put("imageURL", "img/1.png,img/2.png,img/3.png,img/4.png,img/5.png");
        // A one-element array, because the anonymous handler may only touch effectively final
        // locals; the handler flips it only on a successful post.
        boolean[] stored = {false};
        HttpUtil.post("userCommentController/app_datagrid_add.form", comment, new DGHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                stored[0] = true;
            }
        });
        // The adapter must not start loading before the comment is stored, otherwise its request
        // could come back without the row.
        TestSupport.until("the stored comment", () -> stored[0]);

        RequestParams mine = new RequestParams();
        mine.put("clickTimuserName", "adapters");
        // DGMultiTypeAdapter takes parallel arrays of five entries each: callbacks, layouts, field
        // names and view ids, all using the label layout and putting the comment field into
        // tv_label.
        DGMultiTypeAdapter.SelfDefinedInterface[] none = new DGMultiTypeAdapter.SelfDefinedInterface[5];
        // The cast gives the lambda a target type, since Arrays.fill takes an Object[] and an
        // Object.
        Arrays.fill(none, (DGMultiTypeAdapter.SelfDefinedInterface) (view, id, value) -> { });
        String[] field = {"commemt"};
        int[] viewID = {R.id.tv_label};
        int label = R.layout.label;
        DGMultiTypeAdapter adapter = new DGMultiTypeAdapter(list.getContext(), none, "userCommentController/app_datagrid_user.form", mine,
                new int[]{label, label, label, label, label}, new String[][]{field, field, field, field, field},
                new int[][]{viewID, viewID, viewID, viewID, viewID}, list) {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        };
        list.setAdapter(adapter);
        // One row is expected: the single comment stored above for this user.
        TestSupport.until("the comment", () -> adapter.getCount() == 1);
        // populateItems has Robolectric lay out the list's child views, which are otherwise not
        // created without a real layout pass.
        shadowOf(list).populateItems();
        // The first data row comes after the header views, so its child index equals the header
        // count.
        assertEquals("五张图", text(list.getChildAt(list.getHeaderViewsCount()), R.id.tv_label));
    }
}
