/*
 * Checks that the app shows a warning toast only when no network is connected, by setting the
 * Wi-Fi and mobile entries of Robolectric's ConnectivityManager and broadcasting
 * CONNECTIVITY_ACTION to the app's receivers.
 */
package net.mironia.dgmobile.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetStateTest {

    private void connect(boolean wifiConnected) {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only Wi-Fi follows the argument: connected or disconnected, with subtype 0 and available
        // true.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(wifiConnected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, wifiConnected
                ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        // Mobile data is always disconnected, so the Wi-Fi state alone decides whether any network
        // is up.
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        // The broadcast is delivered on the main looper, so idling it runs the receiver and any
        // toast before the assertions.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void warnsOnlyWhenNoNetworkIsConnected() {
        connect(true);
        // Nothing has shown a toast yet, so with Wi-Fi connected the latest toast is null.
        assertNull(ShadowToast.getTextOfLatestToast());
        connect(false);
        assertEquals("无法连接到服务器!请检查您的网络", ShadowToast.getTextOfLatestToast());
    }
}
