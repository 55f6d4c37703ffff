package net.mironia.dgmobile.app;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * The app's string callback: subclasses override what they handle and may call super.
 */
public abstract class DGStringCallback extends StringCallback {

    /**
     * Empty defaults, so a subclass overrides only what it needs; an error is dropped unless
     * onError is overridden.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
    }

    @Override
    public void onResponse(String response, int id) {
    }
}
