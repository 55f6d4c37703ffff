package net.mironia.dgmobile.util;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * Base handler: subclasses get an empty success callback, finishing closes the loading dialog, and
 * failures are only logged.
 */
public abstract class DGHttpResponseHandler extends AsyncHttpResponseHandler {

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

    }

    @Override
    public void onFailure(int statusCode, Header[] header, byte[] responseBody, Throwable error) {
        // error may be null in theory; here toString() would then throw.
        Log.e("DGHttpResponseHandler", "连接服务器失败，请稍后再试" + error.toString());
    }

    @Override
    public void onFinish() {
        LoadingUtil.stopProgressDialog();
    }
}
