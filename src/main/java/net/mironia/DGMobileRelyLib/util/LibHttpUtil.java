/*
 * Sends form POST requests through one shared AsyncHttpClient, prefixing each relative url with
 * Config.BASE_URL. getClient exposes that same client, so any change made to it applies to all
 * later requests.
 */
package net.mironia.DGMobileRelyLib.util;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import net.mironia.DGMobileRelyLib.Config;

public class LibHttpUtil {

    public static String TAG = "LibHttpUtil";

    private static AsyncHttpClient client = new AsyncHttpClient();

    public static void post(String url, RequestParams params, LibDGHttpResponseHandler res)
    {
        client.post(Config.BASE_URL+url, params, res);
    }

    public static AsyncHttpClient getClient()
    {
        return client;
    }
}
