package net.mironia.dgmobile.http;

/**
 * <p>网络请求回调监听。</p>
 */
public interface HttpListener<T> {


    /**
     * <p>请求成功，返回响应字符串。</p>
     */
    public void onSucceed(String response);

    /**
     * <p>请求失败，返回异常信息。</p>
     */
    public void onFailed(String message);
}
