/*
 * Implements the list adapter's per-view hook with an empty body; LostPromiseTab passes it to its
 * adapter, so calls from there change nothing, whatever view id or value is passed.
 */
package net.mironia.dgmobile.ui.home;

import android.widget.TextView;

import net.mironia.dgmobile.extend.dglistview.adapter.DGHttpListSelfDefinedAdapter;

public class LostPromiseSelfDefFunction implements DGHttpListSelfDefinedAdapter.SelfDefinedInterface{
    private static String TAG = "LostPromiseSelfDefFunction";

    public LostPromiseSelfDefFunction()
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
