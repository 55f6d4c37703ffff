/*
 * Checks the registration screen: requesting an SMS code, the form's checks in order, and
 * registering against the server that TestSupport.startServer brings up. setUp resets LOGGIN and
 * builds a fresh screen for each test, and tearDown destroys it. The code is read back from the
 * last SMSSDK log line, which must name the phone number and ends with the four-digit code. Each
 * successful registration uses a name made unique by System.nanoTime, so it never clashes with a
 * name the server already holds, as zhangsan does.
 */
package net.mironia.dgmobile.app;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.TestSupport;
import net.mironia.dgmobile.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegistActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private ActivityController<RegistActivity> controller;
    private RegistActivity screen;

    @Before
    public void setUp() {
        TestSupport.startServer();
        SPUtils.put(app, "LOGGIN", "no");
        controller = Robolectric.buildActivity(RegistActivity.class).setup();
        screen = controller.get();
    }

    @After
    public void tearDown() {
        // Its onDestroy unregisters the SMS handlers, which would otherwise outlive this test.
        controller.destroy();
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Asks for a code for the phone number and reads it where the SMS stand-in writes it: the log. */
    private String sendCode(String phone) {
        type(R.id.et_regist_phonenumber, phone);
        TestSupport.tap(screen.findViewById(R.id.tv_send_code));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SMSSDK");
        // The newest SMSSDK log entry is the one this tap wrote.
        String last = logs.get(logs.size() - 1).msg;
        assertTrue(last.contains(phone));
        // The code is the last four characters, so a message ending in 4821 gives 4821.
        return last.substring(last.length() - 4);
    }

    private void fill(String name, String password, String repeat) {
        type(R.id.et_regist_username, name);
        type(R.id.et_regist_password, password);
        type(R.id.et_regist_repeat_password, repeat);
    }

    @Test
    public void aRightCodeAndFormRegisterLogInAndOpenTheMainScreen() {
        String name = "reg" + System.nanoTime();
        String code = sendCode("13912345678");
        TextView send = (TextView) screen.findViewById(R.id.tv_send_code);
        // Sending starts the resend countdown: the button is disabled and its label counts the
        // seconds.
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().endsWith("秒后重发"));
        type(R.id.et_regist_yzm, code);
        fill(name, "pw123", "pw123");
        screen.findViewById(R.id.btn_regist).performClick();
        // Registering also logs in, so LOGGIN and ACCOUNT end up set just as after a login.
        assertEquals(MainActivity.class.getName(), TestSupport.awaitStarted("the main screen").getComponent().getClassName());
        assertEquals("ok", SPUtils.get(app, "LOGGIN", ""));
        assertEquals(name, SPUtils.get(app, "ACCOUNT", ""));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theFormsChecksShowTheirMessages() {
        // Each case fills one more field than the case before, so each message is the first check
        // that fails. For example, the third case has a phone and a code but an empty name.
        String[][] cases = {
                // phone, code, name, password, repeat, message
                {"", "", "", "", "", "手机号不能为空"},
                {"13912345678", "", "", "", "", "验证码不能为空"},
                {"13912345678", "1234", "", "pw", "pw", "用户名不能为空"},
                {"13912345678", "1234", "someone", "", "", "密码不能为空"},
                {"13912345678", "1234", "someone", "pw", "", "重复密码不能为空"},
                {"13912345678", "1234", "someone", "pw", "pw2", "两次密码必须一致"},
        };
        // no code is submitted (and so used up) before the form is complete
        List<Integer> events = new ArrayList<>();
        // Records every SMS event, so an empty list at the end proves no code was submitted for
        // checking.
        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                events.add(event);
            }
        });
        for (String[] c : cases) {
            // Every field is retyped in each case, so values from the previous case never carry
            // over into the next.
            type(R.id.et_regist_phonenumber, c[0]);
            type(R.id.et_regist_yzm, c[1]);
            fill(c[2], c[3], c[4]);
            screen.findViewById(R.id.btn_regist).performClick();
            assertEquals(c[5], ShadowToast.getTextOfLatestToast());
        }
        // The looper is idled so that any posted start or SMS event would have arrived before the
        // two checks below.
        shadowOf(getMainLooper()).idle();
        assertNull(TestSupport.started());
        assertTrue(events.isEmpty());
    }

    @Test
    public void aTakenNameShowsTheServersMessageAndTheCorrectedFormRegistersOnce() {
        String code = sendCode("13812345678");
        type(R.id.et_regist_yzm, code);
        fill("zhangsan", "pw123", "pw123");
        screen.findViewById(R.id.btn_regist).performClick();
        // The refusal comes from the server, so the test waits for its toast instead of reading it
        // at once.
        TestSupport.until("the server's message", () -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast()));
        // The toast count after the refusal, so the difference below counts only the toasts of the
        // second tap.
        int before = ShadowToast.shownToastCount();

        String name = "reg" + System.nanoTime();
        fill(name, "pw123", "pw123");
        screen.findViewById(R.id.btn_regist).performClick();
        TestSupport.awaitStarted("the main screen");
        assertEquals(name, SPUtils.get(app, "ACCOUNT", ""));
        // Only the corrected form is posted (注册成功); the first tap's registration is not sent again.
        assertEquals(1, ShadowToast.shownToastCount() - before);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSecondTapBeforeTheCodeIsCheckedRegistersOnce() {
        String name = "reg" + System.nanoTime();
        type(R.id.et_regist_yzm, sendCode("13712345678"));
        fill(name, "pw123", "pw123");
        int before = ShadowToast.shownToastCount();
        // The second tap comes while the first is still waiting for the code check, before
        // anything has run on the looper.
        screen.findViewById(R.id.btn_regist).performClick();
        screen.findViewById(R.id.btn_regist).performClick();
        TestSupport.awaitStarted("the main screen");
        assertEquals(name, SPUtils.get(app, "ACCOUNT", ""));
        // one registration (注册成功), not a second one that the server refuses (用户名已存在)
        assertEquals(1, ShadowToast.shownToastCount() - before);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
    }
}
