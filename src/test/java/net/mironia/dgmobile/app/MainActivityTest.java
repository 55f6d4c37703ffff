/*
 * Checks the main screen's tabs, its start-up work, its back-key exit dialog and its services
 * popup, against the server that TestSupport.startServer brings up before each test. The radio
 * group and the view pager are checked to follow each other in both directions. Start-up is
 * checked through the static UpdateAppManager.installUrl, the usage_log file and the last
 * permission request. The exit test catches System.exit with a security manager so the JVM keeps
 * running, and the popup tests read the weather text in the menu, once from the server and once,
 * with the network cut, from what the first load left behind.
 */
package net.mironia.dgmobile.app;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.TestSupport;
import net.mironia.dgmobile.extend.download.UpdateAppManager;
import net.mironia.dgmobile.ui.common.CommonHireActivity;
import net.mironia.dgmobile.ui.common.CommonMedicalActivity;
import net.mironia.dgmobile.ui.common.CommonSGasActivity;
import net.mironia.dgmobile.ui.common.CommonStretchActivity;
import net.mironia.dgmobile.ui.common.CommonTicketActivity;
import net.mironia.dgmobile.util.LogUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static net.mironia.dgmobile.TestSupport.list;
import static net.mironia.dgmobile.TestSupport.offline;
import static net.mironia.dgmobile.TestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void tabsFollowTheButtonsAndTheSwipes() {
        MainActivity main = start();
        ViewPager pager = (ViewPager) main.findViewById(R.id.fl_main);
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.rg_main);
        main.findViewById(R.id.rb_main_tab_me).performClick();
        // Pager pages follow the tab order: home 0, credit tour 1, find 2, me 3.
        assertEquals(3, pager.getCurrentItem());
        main.findViewById(R.id.rb_main_tab_find).performClick();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(R.id.rb_main_tab_credit_tour, tabs.getCheckedRadioButtonId());
        pager.setCurrentItem(0);
        assertEquals(R.id.rb_main_tab_home, tabs.getCheckedRadioButtonId());
    }

    @Test
    public void startChecksForAnUpdateSilentlyAsksForPermissionsAndSendsTheUsageLog() throws Exception {
        // LogUtils is closed before fwPiaoWu is written, so the entry is in usage_log when the
        // main screen starts. The wait below sees it gone from the file once the log has been
        // sent.
        LogUtils.close();
        LogUtils.write(app, "fwPiaoWu");
        File log = new File(app.getFilesDir(), "usage_log");
        // Cleared so that a non-null installUrl can only come from this start's version check.
        UpdateAppManager.installUrl = null;
        MainActivity main = start();
        TestSupport.until("the server's version", () -> UpdateAppManager.installUrl != null);
        TestSupport.until("the log sent", () -> !new String(Files.readAllBytes(log.toPath()), "UTF-8").contains("fwPiaoWu"));
        // the server's version (16) is not newer: no update dialog, no toast
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof AlertDialog);
        }
        assertNull(ShadowToast.getLatestToast());
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .containsAll(Arrays.asList(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)));
    }

    @Test
    public void backKeyAsksThenCancelKeepsTheAppAndConfirmClosesEveryScreen() {
        MainActivity main = start();
        // A second activity is opened so the test can show that confirming closes every screen,
        // not only the main one.
        CommonTicketActivity other = Robolectric.buildActivity(CommonTicketActivity.class).setup().get();
        // the back key is taken by the dialog it opens
        assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // An AlertDialog button posts its dismissal to the main looper, so the looper is idled
        // before isShowing is checked.
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // the app ends with System.exit(0): stopped here, so that the test run goes on
        final int[] exit = {-1};
        // The security manager allows every permission check except exit. There it records the
        // status and throws, so the System.exit inside the click unwinds into the catch below
        // instead of ending the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exit[0] = status;
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(getMainLooper()).idle();
        } catch (SecurityException e) {
            // the exit, stopped
        } finally {
            // Removed in finally so that later tests run without it.
            System.setSecurityManager(null);
        }
        // exit stays -1 unless checkExit ran, so 0 shows that System.exit(0) was called.
        assertEquals(0, exit[0]);
        assertTrue(main.isFinishing());
        assertTrue(other.isFinishing());
    }

    private PopupWindow openServices(MainActivity main) {
        main.findViewById(R.id.ll_main_tab_common).performClick();
        shadowOf(getMainLooper()).idle();
        // Tapping the services tab shows a popup, and the newest popup window the application
        // knows of is that menu.
        return shadowOf(app).getLatestPopupWindow();
    }

    @Test
    public void servicesMenuShowsTheWeatherAndOpensTheFiveServices() {
        MainActivity main = start();
        PopupWindow pop = openServices(main);
        View menu = pop.getContentView();
        TestSupport.until("the weather", () -> shown(menu).contains("多云"));
        assertTrue(shown(menu), shown(menu).startsWith("多云\n26°\n星期三\n2024-05-15 08:00\n"));
        assertEquals(R.drawable.say, shadowOf(menu.findViewById(R.id.rl_common_up).getBackground()).getCreatedFromResId());
        Class<?>[] screens = {CommonTicketActivity.class, CommonMedicalActivity.class, CommonSGasActivity.class,
                CommonHireActivity.class, CommonStretchActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Grid positions 0 to 4 map in order to the five screens listed above. Each started
            // activity is taken off the queue by getNextStartedActivity, so each check sees only
            // the latest tap's screen.
            list(menu.findViewById(R.id.gv_common)).findViewHolderForAdapterPosition(i).itemView.performClick();
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void weatherComesFromTheCacheWhenTheServerFails() {
        MainActivity main = start();
        PopupWindow pop = openServices(main);
        TestSupport.until("the weather", () -> shown(pop.getContentView()).contains("多云"));
        pop.getContentView().findViewById(R.id.ll_common_delete).performClick();
        // Closing the popup first means the second openServices shows a fresh menu.
        assertFalse(pop.isShowing());

        offline(true);
        View menu = openServices(main).getContentView();
        TestSupport.until("the failure", () -> "网络不给力哦".equals(ShadowToast.getTextOfLatestToast()));
        // The menu shows the same text as in the online case, even though the request failed with
        // 网络不给力哦.
        assertTrue(shown(menu), shown(menu).startsWith("多云\n26°\n星期三\n2024-05-15 08:00\n"));
    }
}
