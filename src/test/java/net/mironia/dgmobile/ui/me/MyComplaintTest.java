/*
 * Drives the complaint screens in Robolectric against the test server: from the list to the add
 * form, publishing, back to the list and into a complaint's detail, and also the add form's checks
 * of its fields. Each test starts the server and logs in under a name built from System.nanoTime,
 * so the user differs on every run. fill is the shared step: it writes the five form fields in
 * order and taps publish.
 */
package net.mironia.dgmobile.ui.me;

import android.widget.EditText;
import android.widget.ListView;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static net.mironia.dgmobile.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyComplaintTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        logIn("ts" + System.nanoTime());
    }

    private static void fill(MyComplaintAddActivity add, String... texts) {
        // The order of these ids fixes the order of fill's texts: object, reason, address, phone,
        // email. Fewer than five texts makes the loop throw ArrayIndexOutOfBoundsException.
        int[] ids = {R.id.et_mycomplainer, R.id.et_mycomplain_reason, R.id.et_mycomplain_address, R.id.et_mycomplain_phone, R.id.et_mycomplain_email};
        for (int i = 0; i < ids.length; i++) ((EditText) add.findViewById(ids[i])).setText(texts[i]);
        add.findViewById(R.id.ll_my_complaint_publish).performClick();
    }

    @Test
    public void aPublishedComplaintIsListedAndOpensItsDetail() {
        ActivityController<MyComplaintActivity> controller = Robolectric.buildActivity(MyComplaintActivity.class).setup();
        MyComplaintActivity screen = controller.get();
        screen.findViewById(R.id.ll_my_complaint_add).performClick();
        // Robolectric only records the activity the click asks for, so the test checks the started
        // intent's class and builds the add screen itself on the next line.
        assertEquals(MyComplaintAddActivity.class.getName(), started().getComponent().getClassName());
        MyComplaintAddActivity add = Robolectric.buildActivity(MyComplaintAddActivity.class).setup().get();
        // The email is left empty, so this complaint is published without one.
        fill(add, "南城蜀香火锅店", "菜品不新鲜", "南城街道1号", "13912345678", "");
        TestSupport.until("the publishing", add::isFinishing);
        assertEquals("投诉成功", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming the list screen runs its resume work again before its rows are
        // checked.
        controller.pause().resume(); // back on the list
        ListView list = (ListView) screen.findViewById(R.id.dlv_my_complaint);
        TestSupport.until("the complaint", () -> texts(list).contains("菜品不新鲜"));
        assertTrue(texts(list).contains("南城蜀香火锅店"));
        // Positions given to performItemClick count the ListView's header views, so
        // getHeaderViewsCount() is the first data row.
        shadowOf(list).performItemClick(list.getHeaderViewsCount());
        assertEquals(MyComplaintDetailActivity.class.getName(), started().getComponent().getClassName());
        MyComplaintDetailActivity detail = Robolectric.buildActivity(MyComplaintDetailActivity.class).setup().get();
        // This detail screen gets no extras from the list's intent; the test only checks that its
        // button leads to the screen finishing.
        detail.findViewById(R.id.me_complaint_lanucher).performClick();
        TestSupport.until("the detail's answer", detail::isFinishing);
    }

    @Test
    public void theRequiredFieldsAndThePhonePatternAreChecked() {
        MyComplaintAddActivity add = Robolectric.buildActivity(MyComplaintAddActivity.class).setup().get();
        // Each row fills one more required field than the last, so each toast names the first
        // field still empty; the last row has every field but a phone starting 129, which must
        // fail the format check.
        String[][] cases = {
                // object, reason, address, phone, message
                {"", "", "", "", "投诉对象不能为空"},
                {"南城蜀香火锅店", "", "", "", "投诉理由不能为空"},
                {"南城蜀香火锅店", "菜品不新鲜", "", "", "地址不能为空"},
                {"南城蜀香火锅店", "菜品不新鲜", "南城街道1号", "", "电话不能为空"},
                {"南城蜀香火锅店", "菜品不新鲜", "南城街道1号", "12912345678", "联系电话格式不正确"},
        };
        for (String[] c : cases) {
            // Email stays empty in every case, so none of the expected messages is about it.
            fill(add, c[0], c[1], c[2], c[3], "");
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        // Idling the main looper runs any posted work, so a publish that got through would have
        // finished the activity before isFinishing is checked.
        shadowOf(getMainLooper()).idle();
        assertFalse(add.isFinishing());
    }
}
