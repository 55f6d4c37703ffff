/*
 * Robolectric tests for the password-change screen. Each test registers a new user by posting to
 * the register endpoint, logs that user in, and then opens InfoModifyActivity. The save method
 * fills the four fields and presses the confirm button. Results are read from the latest toast,
 * the next started activity and the "LOGGIN" value in SPUtils. A direct login post checks which
 * password the server accepts afterwards.
 */
package net.mironia.dgmobile.ui.me;

import android.content.Context;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.TestSupport;
import net.mironia.dgmobile.app.LoginActivity;
import net.mironia.dgmobile.http.Api;
import net.mironia.dgmobile.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InfoModifyActivityTest {

    /**
     * The application context, used to read the login flag from SPUtils.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private String user;
    private InfoModifyActivity screen;

    /** Posts a form to the stand-in server and returns its answer's "success". */
    private static boolean post(String url, String... pairs) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // Pairs are read two at a time as name then value, so the varargs must have an even
        // length.
        for (int i = 0; i < pairs.length; i += 2) form.add(pairs[i], pairs[i + 1]);
        // A synchronous call made on the test thread; the reply body is read whole as a string.
        String body = new OkHttpClient().newCall(new Request.Builder().url(url).post(form.build()).build()).execute().body().string();
        // getBoolean gives a Boolean, which is unboxed on return.
        return JSONObject.parseObject(body).getBoolean("success");
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // The nanoTime suffix gives each test its own login name, so registering succeeds and a
        // password change in one test cannot affect another.
        user = "info" + System.nanoTime();
        // The user is registered with old123, the old password the tests type.
        assertTrue(post(Api.app_appRegister, "loginName", user, "password", "old123"));
        TestSupport.logIn(user);
        // The screen is built after logIn, with the new user logged in.
        screen = Robolectric.buildActivity(InfoModifyActivity.class).setup().get();
    }

    /**
     * The fourth field takes the email; every field is set before the confirm button is pressed.
     */
    private void save(String old, String password, String repeat, String email) {
        ((EditText) screen.findViewById(R.id.et_enter_old_password)).setText(old);
        ((EditText) screen.findViewById(R.id.et_enter_new_password)).setText(password);
        ((EditText) screen.findViewById(R.id.et_enter_repeat_password)).setText(repeat);
        ((EditText) screen.findViewById(R.id.et_regist_phonenumber)).setText(email);
        screen.findViewById(R.id.btn_info_modify_ok).performClick();
    }

    @Test
    public void theRightOldPasswordChangesThePasswordLogsOutAndOpensTheLogin() throws Exception {
        save("old123", "new456", "new456", "someone@example.com");
        // A successful change opens the login screen, shows a success toast, clears the "ok" login
        // flag and finishes this screen.
        assertEquals(LoginActivity.class.getName(), TestSupport.awaitStarted("the login screen").getComponent().getClassName());
        assertEquals("修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse("ok".equals(SPUtils.get(app, "LOGGIN", "")));
        assertTrue(screen.isFinishing());
        // The server now accepts the new password for this user.
        assertTrue(post(Api.app_appLogin, "loginName", user, "password", "new456"));
    }

    @Test
    public void theChecksAndAWrongOldPasswordShowTheirMessages() throws Exception {
        // Each case fills in one more field than the one before, so the toast shown is the message
        // of the first check that fails.
        String[][] cases = {
                // old, new, repeat, email, message
                {"", "", "", "", "旧密码不能为空"},
                {"old123", "", "", "", "新密码不能为空"},
                {"old123", "new456", "", "", "重复密码不能为空"},
                {"old123", "new456", "new456", "", "邮箱不能为空"},
                {"old123", "new456", "new789", "someone@example.com", "两次密码必须一致"},
                {"old123", "new456", "new456", "someone", "邮箱格式不正确"},
        };
        // These checks show their toast at once, with no server call, so no wait is needed.
        for (String[] c : cases) {
            save(c[0], c[1], c[2], c[3]);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        // This form passes every local check, as the test expects even for this digits-only fourth
        // value, so the request reaches the server and the test waits for the server's
        // wrong-password toast.
        save("wrong", "new456", "new456", "13912345678");
        TestSupport.until("the server's answer", () -> "旧密码输入错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // The failed attempt left the old password in place.
        assertTrue(post(Api.app_appLogin, "loginName", user, "password", "old123"));
    }
}
