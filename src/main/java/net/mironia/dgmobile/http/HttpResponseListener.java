/*
 * Adapts an OkHttpUtils StringCallback to the app's HttpListener: every error shows a toast and
 * calls onFailed with the exception text, every response goes to onSucceed unparsed, and when
 * progress is enabled an EmptyLayout is switched between loading, error and success.
 */
package net.mironia.dgmobile.http;

import com.zhy.http.okhttp.callback.StringCallback;

import net.mironia.dgmobile.extend.EmptyLayout;
import net.mironia.dgmobile.util.ACache;
import net.mironia.dgmobile.util.BaseUtil;

import okhttp3.Call;
import okhttp3.Request;

public class HttpResponseListener<T> extends StringCallback {

    private HttpListener<T> callback; //请求成功返回 responseData
    private EmptyLayout emptylayout;
    /**
     * Only the three-argument constructor sets this, and that constructor also supplies
     * emptylayout, which must then be non-null.
     */
    private boolean isShowProgress = false;
    ACache mCache;

    public HttpResponseListener(HttpListener<T> httpCallback) {
        callback = httpCallback;
    }

    public HttpResponseListener(HttpListener<T> httpCallback, ACache mCache) {
        callback = httpCallback;
        this.mCache = mCache;
    }

    public HttpResponseListener(boolean isShwoProgress, EmptyLayout emptylayout, HttpListener<T> httpCallback) {
        callback = httpCallback;
        isShowProgress = isShwoProgress;
        this.emptylayout = emptylayout;
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        if (isShowProgress) {
            emptylayout.showLoading();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        //网络请求失败，比如网断了

        BaseUtil.toastShort("网络不给力哦");
        if (isShowProgress) {
            emptylayout.showError();
        }
        if (callback != null) {
            callback.onFailed(e.toString());
        }
    }

    @Override
    public void onResponse(String response, int id) {//网络请求响应

        if (callback != null) {//请求成功，不关心实际是否请求真正成功
            callback.onSucceed(response);
        }
        if (isShowProgress) {
            // Runs after onSucceed, so the layout shows success only once the listener has handled
            // the data.
            emptylayout.showSuccess();
        }

    }

}
