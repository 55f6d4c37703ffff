/*
 * Cell formatter for the hot-news list whose function has an empty body, so it leaves every
 * TextView it receives unchanged.
 */
package net.mironia.dgmobile.ui.government;

import android.widget.TextView;

import net.mironia.dgmobile.extend.dglistview.adapter.DGHttpListSelfDefinedAdapter;

/**
 * 政企互动（政府热点）自定义方法
 */
public class HotNewsSelfDefFunction implements DGHttpListSelfDefinedAdapter.SelfDefinedInterface {
    private static String TAG = "HotNewsSelfDefFunction";

    @Override
    public void function(TextView textView, int viewID, String value) {
    }
}
