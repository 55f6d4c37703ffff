/*
 * Checks the login screen against the server that TestSupport.startServer brings up, resetting the
 * LOGGIN preference to no before each test so a login from an earlier test cannot carry over. The
 * tests fill the name and password fields and tap buttons found by their label. They then read the
 * outcome from the preferences, the latest toast and whether the screen is finishing.
 */
package net.mironia.dgmobile.app;

import android.content.Context;
import android.widget.EditText;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.TestSupport;
import net.mironia.dgmobile.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.startServer();
        SPUtils.put(app, "LOGGIN", "no");
    }

    /** Types the name and password and taps the button 登录 (the layout's android:onClick="login"). */
    static void logIn(LoginActivity screen, String name, String password) {
        ((EditText) screen.findViewById(R.id.et_login_user)).setText(name);
        ((EditText) screen.findViewById(R.id.et_login_passwd)).setText(password);
        TestSupport.tap(screen.getWindow().getDecorView(), "登录");
    }

    @Test
    public void theRightPasswordStoresTheLoginAndClosesTheScreen() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(screen, "zhangsan", "123456");
        // The login completes asynchronously, so the test waits for the screen to finish before
        // reading the stored LOGGIN and ACCOUNT values.
        TestSupport.until("the login", screen::isFinishing);
        assertEquals("ok", SPUtils.get(app, "LOGGIN", ""));
        assertEquals("zhangsan", SPUtils.get(app, "ACCOUNT", ""));
    }

    @Test
    public void anEmptyFieldOrAWrongPasswordIsRejected() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // An empty password is rejected before any request is made, so the toast can be read at
        // once without waiting.
        logIn(screen, "zhangsan", "");
        assertEquals("请输入账号或密码", ShadowToast.getTextOfLatestToast());
        logIn(screen, "zhangsan", "wrong");
        TestSupport.until("the server's message", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the server's refusal, the password field has been emptied, the screen stays open
        // and LOGGIN keeps the no written in setUp.
        assertEquals("", ((EditText) screen.findViewById(R.id.et_login_passwd)).getText().toString());
        assertFalse(screen.isFinishing());
        assertEquals("no", SPUtils.get(app, "LOGGIN", ""));
    }

    @Test
    public void weChatAsksTheSignInServiceAndRegisterOpensTheRegistration() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The sign-in stand-in answers as a phone without WeChat: the screen stays, nobody is logged in.
        TestSupport.tap(screen.findViewById(R.id.iv_wx));
        assertFalse(screen.isFinishing());
        assertEquals("no", SPUtils.get(app, "LOGGIN", ""));
        // 注册 is found by its label anywhere in the window, the same way logIn finds 登录.
        TestSupport.tap(screen.getWindow().getDecorView(), "注册");
        assertEquals(RegistActivity.class.getName(), TestSupport.started().getComponent().getClassName());
    }
}
