/*
 * Cancels the latest HttpUtil.post request, interrupting it if running.
 */
package net.mironia.dgmobile.util;

/**
 * 网络访问中退出广播管理类
 * @ClassName: StopHttp 
 */
public class StopHttp implements BroadcastFactory.BroadcastInterface {

	@Override
	public void function(String action) {
		 HttpUtil.post.cancel(true);
	}

}
