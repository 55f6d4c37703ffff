/*
 * Implements the adapter's per-field callback with an empty body, so each text view passed in is
 * left exactly as the adapter set it.
 */
package net.mironia.dgmobile.ui.traffic;

import android.widget.TextView;

import net.mironia.dgmobile.extend.dglistview.adapter.DGHttpListSelfDefinedAdapter;

/**
 * 交通，出行路线listview实体自定义事件实体
 */
public class TrafficRoutesSelfDefFunction implements DGHttpListSelfDefinedAdapter.SelfDefinedInterface 
{

	private static String TAG = "TrafficRoutesSelfDefFunction";
	 
	@Override
	public void function(TextView textView, int viewID, String value) {
	}

}
