// Stand-in for the okhttputils library (com.zhy.http.okhttp), which no registry serves: only what the
// app's files call, written from those calls; requests go through the real okhttp3.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What a request hands its outcome to, on the main thread; parseNetworkResponse runs on okhttp's
 * thread and turns the response into the result.
 */
public abstract class Callback<T> {

    public void onBefore(Request request, int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
