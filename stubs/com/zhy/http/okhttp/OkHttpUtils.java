// Stand-in for the okhttputils library (com.zhy.http.okhttp), which no registry serves: only what the
// app's files call, written from those calls; requests go through the real okhttp3.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

/**
 * Entry point of the request builders; holds the one okhttp client and the main-thread handler that
 * callbacks are delivered on.
 */
public class OkHttpUtils {
    private static OkHttpUtils mInstance;

    final OkHttpClient client = new OkHttpClient();
    final Handler delivery = new Handler(Looper.getMainLooper());

    static synchronized OkHttpUtils getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpUtils();
        }
        return mInstance;
    }

    /** Starts a form POST. */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
