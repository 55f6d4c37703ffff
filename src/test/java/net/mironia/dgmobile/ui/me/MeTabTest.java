/*
 * Robolectric tests for the main screen's Me tab. When logged out, its items send the user to the
 * login screen; when logged in, its rows open their screens. Other tests cover quitting and the
 * version check, which can lead to downloading and installing an update. openMeTab opens the tab
 * and clears the queue of started activities, so each test sees only the activities its own taps
 * start. The update test edits the server's live version record through reflection and clears the
 * support FileProvider's static root cache, undoing both in a finally block.
 */
package net.mironia.dgmobile.ui.me;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.TestSupport;
import net.mironia.dgmobile.app.LoginActivity;
import net.mironia.dgmobile.app.MainActivity;
import net.mironia.dgmobile.extend.download.UpdateAppManager;
import net.mironia.dgmobile.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static net.mironia.dgmobile.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /** The main screen on its Me tab (page 3), reached through its bottom tab. */
    private MainActivity openMeTab() {
        // openTab comes from TestSupport; it opens the main screen through the Me tab's bottom
        // button.
        MainActivity main = openTab(R.id.rb_main_tab_me);
        shadowOf(getMainLooper()).idle();
        // Drops activities started while opening, so started() sees only those started by later
        // taps.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    @Test
    public void loggedOutTheItemsOpenTheLoginAndAfterItTheTabShowsTheAccount() {
        // A null user is used to start with nobody logged in.
        logIn(null);
        MainActivity main = openMeTab();
        assertEquals("点击登录", text(main, R.id.tv_me_login));
        // Each of these rows shows the please-log-in toast and opens LoginActivity.
        for (int row : new int[]{R.id.rl_me_my_evaluation, R.id.rl_me_my_complaint, R.id.rl_me_info_modify}) {
            tap(main.findViewById(row));
            assertEquals("请先登录哦", ShadowToast.getTextOfLatestToast());
            assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        }
        tap(main.findViewById(R.id.ll_me_user_info));
        // peek keeps the request in the queue and returns its intent, so the same intent can start
        // LoginActivity and later be answered.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        LoginActivity login = start(LoginActivity.class, request);
        ((EditText) login.findViewById(R.id.et_login_user)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.et_login_passwd)).setText("123456");
        // The login button is found by its text in the login window and tapped.
        tap(login.getWindow().getDecorView(), "登录");
        TestSupport.until("the login", login::isFinishing);
        // The result is delivered by hand, as RESULT_CANCELED; the tab still shows the new login
        // name afterwards.
        shadowOf(main).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertEquals("zhangsan", text(main, R.id.tv_me_login));
    }

    @Test
    public void loggedInTheRowsOpenTheirScreens() {
        logIn("zhangsan");
        MainActivity main = openMeTab();
        assertEquals("zhangsan", text(main, R.id.tv_me_login));
        // rows and screens match by index: each row must open the screen at the same position.
        int[] rows = {R.id.rl_me_my_evaluation, R.id.rl_me_my_complaint, R.id.rl_me_info_modify, R.id.rl_me_about_me};
        Class<?>[] screens = {MyEvaluationActivity.class, MyComplaintActivity.class, InfoModifyActivity.class, AboutUsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(main.findViewById(rows[i]));
            assertEquals(screens[i].getName(), started().getComponent().getClassName());
        }
        // AboutUsActivity is built on its own to check its toolbar title.
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("关于我们", about.getToolbarTitle().getText().toString());
    }

    @Test
    public void quitAsksAndLogsOut() {
        logIn("zhangsan");
        MainActivity main = openMeTab();
        tap(main.findViewById(R.id.rl_me_my_quit));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button is the confirm button of this dialog.
        tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE)); // 确定
        // Quitting sets the "LOGGIN" flag to "no".
        assertEquals("no", SPUtils.get(app, "LOGGIN", ""));
        assertEquals("点击登录", text(main, R.id.tv_me_login));
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        tap(main.findViewById(R.id.rl_me_my_quit));
        // A second quit, now logged out, only shows the not-logged-in toast.
        assertEquals("您还没有登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theVersionRowSaysWhenTheAppIsTheNewest() {
        // Here the server's version is not newer, so the check ends with the already-newest toast.
        MainActivity main = openMeTab();
        main.findViewById(R.id.rl_me_my_version_update).performClick();
        TestSupport.until("the answer", () -> "当前已经是最新版本了".equals(ShadowToast.getTextOfLatestToast()));
        // showedToast looks at every toast shown, so the earlier fetching toast is checked too.
        assertTrue(ShadowToast.showedToast("正在获取新版本"));
        // No AlertDialog means the update dialog was not offered.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog instanceof AlertDialog));
    }

    /** The server's Android version record (the server may run in another test sandbox's class loader). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> serverVersion() throws Exception {
        // The server's thread is found by name, and its class is loaded through that thread's
        // context class loader without being initialised.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("stand-in-server")) {
                Field data = Class.forName("server.StandInServer", false, thread.getContextClassLoader()).getDeclaredField("data");
                data.setAccessible(true);
                // data is a static field (get(null)); its "versions" list holds the version record
                // at index 0.
                return (Map<String, Object>) ((List<Object>) ((Map<String, Object>) data.get(null)).get("versions")).get(0);
            }
        }
        // Reached only when no thread has that name.
        throw new IllegalStateException("the stand-in server is not running");
    }

    /** The roots that the FileProvider read on its first use (in this test or an earlier one), by authority. */
    private static Map<?, ?> fileProviderRoots() throws Exception {
        // sCache is FileProvider's static map of path strategies by authority; clearing it makes
        // the next use read the roots again against the current external storage.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        return (Map<?, ?>) cache.get(null);
    }

    @Test
    public void aNewerVersionIsDownloadedWithItsProgressAndInstalled() throws Exception {
        // The returned map is the server's own object, so putting values into it changes what the
        // server answers.
        Map<String, Object> version = serverVersion();
        Object old = version.get("buildVersion");
        // installUrl is cleared and then waited for, so the version check made at startup has
        // finished before the version is raised.
        UpdateAppManager.installUrl = null;
        MainActivity main = openMeTab();
        TestSupport.until("the start's version check", () -> UpdateAppManager.installUrl != null);
        // The raised build version makes the next check report an update.
        version.put("buildVersion", "17");
        try {
            // Robolectric gives each test its own external storage, but the manager's path (fixed when its class
            // was loaded) and the FileProvider's roots may come from an earlier test: here both are the
            // manager's. The APK saved there is signed like this app.
            Field path = UpdateAppManager.class.getDeclaredField("FILE_NAME");
            path.setAccessible(true);
            File apk = new File((String) path.get(null));
            // The parent of the APK's parent folder becomes the external storage root, so storage
            // and the manager's fixed path agree.
            ShadowEnvironment.setExternalStorageDirectory(apk.getParentFile().getParentFile().toPath());
            fileProviderRoots().clear();
            PackageManager pm = app.getPackageManager();
            // The same signatures go to the installed package and to the archive at the APK path,
            // so the two match.
            Signature[] signatures = {new Signature("0a0b0c")};
            shadowOf(pm).getInternalMutablePackageInfo(app.getPackageName()).signatures = signatures;
            PackageInfo archive = new PackageInfo();
            archive.packageName = app.getPackageName();
            archive.signatures = signatures;
            shadowOf(pm).setPackageArchiveInfo(apk.getAbsolutePath(), archive);

            main.findViewById(R.id.rl_me_my_version_update).performClick();
            // The update dialog appears only after the server answers, so the test waits for it.
            TestSupport.until("the dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // The dialog's message is the version record's description.
            assertEquals(version.get("versionDescribe"), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 下载
            // One task at a time, to see the progress notification before the download's end removes it.
            NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // Runs at most 100 main-looper tasks, stopping as soon as notification 2 exists.
            for (int i = 0; i < 100 && shadowOf(notifications).getNotification(2) == null; i++) {
                shadowOf(getMainLooper()).runOneTask();
            }
            Notification progress = shadowOf(notifications).getNotification(2);
            // The progress notification counts up to 100.
            assertEquals(100, progress.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
            Intent install = awaitStarted("the install");
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            // The install intent opens the saved file through the app's FileProvider authority
            // under the "update" path, as an APK, with read permission granted.
            assertEquals(Uri.parse("content://net.mironia.dgmobile.fileprovider/update/AutoUpdate.apk"), install.getData());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            // The saved file has the 22 bytes that the server serves.
            assertEquals(22, apk.length()); // the server's APK
            // The progress notification is gone once the download ends.
            assertNull(shadowOf(notifications).getNotification(2));
        } finally {
            // The server's record and the FileProvider cache outlive this test, so both are put
            // back here.
            version.put("buildVersion", old);
            fileProviderRoots().clear();
        }
    }
}
