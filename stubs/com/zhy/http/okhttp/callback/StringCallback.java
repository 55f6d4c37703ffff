// Stand-in for the okhttputils library (com.zhy.http.okhttp), which no registry serves: only what the
// app's files call, written from those calls; requests go through the real okhttp3.
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * A callback whose result is the response body as a string.
 */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        return response.body().string();
    }
}
