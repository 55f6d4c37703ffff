/*
 * Cell formatter for the regulatory-disclosure list; function has an empty body, so every TextView
 * passed in stays unchanged.
 */
package net.mironia.dgmobile.ui.government;

import android.widget.TextView;

import net.mironia.dgmobile.extend.dglistview.adapter.DGHttpListSelfDefinedAdapter;

/**
 * 政企互动（监管公开）自定义方法
 */
public class RegulatoryDisclosureSelfDefFunction implements DGHttpListSelfDefinedAdapter.SelfDefinedInterface {
    private static String TAG = "RegulatoryDisclosureSelfDefFunction";

    @Override
    public void function(TextView textView, int viewID, String value) {
    }
}
