/*
 * Implements the list adapter's per-view hook with an empty body, so each call changes nothing,
 * whatever text view, view id or value string it receives.
 */
package net.mironia.dgmobile.ui.home;

import android.widget.TextView;

import net.mironia.dgmobile.extend.dglistview.adapter.DGHttpListSelfDefinedAdapter;

public class RedListSelfDefFunction implements DGHttpListSelfDefinedAdapter.SelfDefinedInterface{
    private static String TAG = "redListSelfDefFunction";

    public RedListSelfDefFunction()
    {

    }

    /**
     * 自定义方法
     * @param textView
     * @param viewID
     * @param valueString
     */
    @Override
    public void function(TextView textView,int viewID, String valueString) {
    }
}
