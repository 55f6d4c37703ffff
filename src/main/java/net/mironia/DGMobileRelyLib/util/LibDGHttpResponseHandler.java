/*
 * Base handler for async HTTP calls that makes failure a no-op, so subclasses need only implement
 * the success callback.
 */
package net.mironia.DGMobileRelyLib.util;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

public abstract class LibDGHttpResponseHandler extends AsyncHttpResponseHandler {

    public static String TAG = "LibDGHttpResponseHandler";

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    }
}
