/*
 * Reports whether the mobile or the Wi-Fi network is connected.
 */
package net.mironia.dgmobile.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * The check NetState makes: true when mobile data or Wi-Fi is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Either type can be null on a device without that kind of network, hence the null checks.
        NetworkInfo gprs = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return (gprs != null && gprs.isConnected()) || (wifi != null && wifi.isConnected());
    }
}
