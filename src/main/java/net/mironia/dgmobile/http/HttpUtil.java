/*
 * Wraps one shared AsyncHttpClient with a 10-second timeout for form POSTs. urlPost sends to a
 * full URL, while loginPost and post treat the argument as a path under Api.BASEURL.
 */
package net.mironia.dgmobile.http;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;

import net.mironia.dgmobile.util.DGHttpResponseHandler;

public class HttpUtil {
    public static String TAG = "HttpUtil";
    private static AsyncHttpClient client = new AsyncHttpClient();

    /**
     * Overwritten by each post call, so it holds only the latest request's handle.
     */
    public static RequestHandle post;

    static {
        client.setTimeout(10000);
    }

    public static void urlPost(String url, RequestParams params, DGHttpResponseHandler res) {
        client.post(url, params, res);
    }

    public static void loginPost(String url, RequestParams params, DGHttpResponseHandler res) {
        client.post(Api.BASEURL + url, params, res);
    }

    public static void post(String url, RequestParams params, DGHttpResponseHandler res) {
        post = client.post(Api.BASEURL + url, params, res);
    }
}
