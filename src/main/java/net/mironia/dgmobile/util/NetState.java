/*
 * Shows a long toast when a broadcast arrives while neither mobile data nor Wi-Fi reports a
 * connection; otherwise it does nothing.
 */
package net.mironia.dgmobile.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * 接收网络状态变化广播
 */
public class NetState extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo gprs = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		 
		// A null NetworkInfo, as on devices without that radio, counts as disconnected; other
		// network types are not consulted.
		if ((gprs == null || !gprs.isConnected()) && (wifi == null || !wifi.isConnected())) {
			// 通知用户当前网络不可用
			
			Toast.makeText(context, "无法连接到服务器!请检查您的网络", Toast.LENGTH_LONG).show();
		}
	}
	
}
