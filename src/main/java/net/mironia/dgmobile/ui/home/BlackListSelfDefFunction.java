/*
 * Implements the list adapter's per-view hook with an empty body, so every call leaves the given
 * text view unchanged, whatever view id or value string is passed.
 */
package net.mironia.dgmobile.ui.home;

import android.widget.TextView;

import net.mironia.dgmobile.extend.dglistview.adapter.DGHttpListSelfDefinedAdapter;

public class BlackListSelfDefFunction implements DGHttpListSelfDefinedAdapter.SelfDefinedInterface{
    private static String TAG = "BlackListSelfDefFunction";

    public BlackListSelfDefFunction()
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
