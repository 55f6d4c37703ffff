/*
 * Provides okpost overloads that send a form POST through OkHttpUtils, all tagged "ok" so they can
 * be cancelled together by that tag. Overloads differ in whether a params map is added and in the
 * callback: a DGStringCallback is used as is, while an HttpListener is wrapped in
 * HttpResponseListener. Passing an EmptyLayout turns on its loading, error and success states;
 * passing an ACache only hands it to the wrapper.
 */
package net.mironia.dgmobile.http;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import net.mironia.dgmobile.app.DGStringCallback;
import net.mironia.dgmobile.extend.EmptyLayout;
import net.mironia.dgmobile.util.ACache;

public class HttpUtils {


    public static void okpost(String url, DGStringCallback dgStringCallback) {
        OkHttpUtils
                .post()
                .url(url)
                .tag("ok")
                .build()
                .execute(dgStringCallback);
    }

    /**
     * emptylayout must be non-null, since the wrapper calls it from onBefore.
     */
    public static void okpost(String url, EmptyLayout emptylayout, HttpListener httpListener) {
        OkHttpUtils
                .post()
                .url(url)
                .tag("ok")
                .build()
                .execute(new HttpResponseListener(true, emptylayout, httpListener));
    }

    public static void okpost(String url, HttpListener httpListener) {
        OkHttpUtils
                .post()
                .url(url)
                .tag("ok")
                .build()
                .execute(new HttpResponseListener(httpListener));
    }

    /**
     * params are sent as form fields, so the raw Map is expected to hold String keys and values.
     */
    public static void okpost(String url, Map params, DGStringCallback dgStringCallback) {
        OkHttpUtils
                .post()
                .url(url)
                .params(params)
                .tag("ok")
                .build()
                .execute(dgStringCallback);
    }

    public static void okpost(String url, Map params, EmptyLayout emptylayout, HttpListener httpListener) {
        OkHttpUtils
                .post()
                .url(url)
                .params(params)
                .tag("ok")
                .build()
                .execute(new HttpResponseListener(true, emptylayout, httpListener));
    }

    public static void okpost(String url, Map params, HttpListener httpListener) {
        OkHttpUtils
                .post()
                .url(url)
                .params(params)
                .tag("ok")
                .build()
                .execute(new HttpResponseListener(httpListener));
    }

    public static void okpost(String url, Map params, ACache mCache, HttpListener httpListener) {
        OkHttpUtils
                .post()
                .url(url)
                .params(params)
                .tag("ok")
                .build()
                .execute(new HttpResponseListener(httpListener, mCache));
    }
}
