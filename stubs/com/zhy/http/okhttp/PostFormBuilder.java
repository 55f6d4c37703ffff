// Stand-in for the okhttputils library (com.zhy.http.okhttp), which no registry serves: only what the
// app's files call, written from those calls; requests go through the real okhttp3.
package com.zhy.http.okhttp;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Builds a form POST: url, form fields and tag.
 */
public class PostFormBuilder {
    private String url;
    private Object tag;
    private final Map<String, String> params = new LinkedHashMap<>();

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** Replaces the form fields with the given ones. */
    public PostFormBuilder params(Map<String, String> params) {
        this.params.clear();
        this.params.putAll(params);
        return this;
    }

    public PostFormBuilder addParams(String key, String val) {
        params.put(key, val);
        return this;
    }

    public RequestCall build() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        Request.Builder request = new Request.Builder().url(url).post(form.build());
        if (tag != null) {
            request.tag(tag);
        }
        return new RequestCall(request.build());
    }
}
