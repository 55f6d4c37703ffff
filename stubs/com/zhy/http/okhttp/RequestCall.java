// Stand-in for the okhttputils library (com.zhy.http.okhttp), which no registry serves: only what the
// app's files call, written from those calls; requests go through the real okhttp3.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A built request: execute sends it on okhttp's threads and hands onBefore, then onResponse or
 * onError, to the callback on the main thread.
 */
public class RequestCall {
    private final Request request;
    private final int id = 0;

    RequestCall(Request request) {
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        utils.delivery.post(() -> callback.onBefore(request, id));
        utils.client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                utils.delivery.post(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response's code is: " + response.code());
                    }
                    T result = callback.parseNetworkResponse(response, id);
                    // The library also calls onAfter after onResponse or onError; this stub has
                    // none.
                    utils.delivery.post(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    utils.delivery.post(() -> callback.onError(call, e, id));
                } finally {
                    response.close();
                }
            }
        });
    }
}
