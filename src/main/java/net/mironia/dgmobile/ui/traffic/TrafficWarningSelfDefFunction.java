/*
 * Gives the list adapter a callback that does nothing, so warning rows show their bound values
 * with no extra per-field handling.
 */
package net.mironia.dgmobile.ui.traffic;

import android.widget.TextView;

import net.mironia.dgmobile.extend.dglistview.adapter.DGHttpListSelfDefinedAdapter;

/**出行信息listview实体自定义事件实体
 */
public class TrafficWarningSelfDefFunction implements DGHttpListSelfDefinedAdapter.SelfDefinedInterface 
{

	private static String TAG = "TrafficWarningSelfDefFunction";
	@Override
	public void function(TextView textView, int viewID, String value) {
	}

}
