/*
 * Sends form POSTs through one shared asynchronous client and shows the loading dialog before each
 * one. json posts to the full URL given; loginPost and post prepend the application's base URL.
 * Only post keeps its handle for later cancelling.
 */
package net.mironia.dgmobile.util;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;

import net.mironia.dgmobile.app.DGApplication;

public class HttpUtil {

	public static String TAG = "HttpUtil";
	private static AsyncHttpClient client = new AsyncHttpClient();
	/**
	 * Holds only the most recent post handle; each call overwrites it, and StopHttp cancels
	 * whatever it points to.
	 */
	public static RequestHandle post;

	static
	{
		// The 8000 ms limit applies to every request made through the shared client.
		client.setTimeout(8000); // 设置超时
	}

	/**
	 * 用一个完整url发送post请求
	 * 
	 * @param url
	 * @param params
	 * @param res
	 */
	public static void json(String url, RequestParams params,
			DGHttpResponseHandler res) {
		LoadingUtil.startProgressDialog();
		client.post(url, params, res);
	}

	/**
	 * 登录
	 * 
	 * @param url
	 * @param params
	 * @param res
	 */
	public static void loginPost(String url, RequestParams params,
			DGHttpResponseHandler res) {
		LoadingUtil.startProgressDialog();
		client.post(DGApplication.getInstance().BASEURL + url, params, res);
	}

	/**
	 * 用相对路径发送post请求，并保存请求句柄以便取消
	 * 
	 * @param url
	 * @param params
	 * @param res
	 */
	public static void post(String url, RequestParams params,
			DGHttpResponseHandler res) {
		LoadingUtil.startProgressDialog();
		post = client.post(DGApplication.getInstance().BASEURL + url, params,
				res);
	}

	public static AsyncHttpClient getClient() {
		return client;
	}

}
