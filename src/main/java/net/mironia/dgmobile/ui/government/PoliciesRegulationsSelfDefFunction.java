/*
 * Cell formatter for the policies list; function has an empty body, so any TextView passed to it
 * is left as it was.
 */
package net.mironia.dgmobile.ui.government;

import android.widget.TextView;

import net.mironia.dgmobile.extend.dglistview.adapter.DGHttpListSelfDefinedAdapter;

/**
 * 政企互动（政策法规）自定义方法
 */
public class PoliciesRegulationsSelfDefFunction implements DGHttpListSelfDefinedAdapter.SelfDefinedInterface {
    private static String TAG = "PoliciesRegulationsSelfDefFunction";

    @Override
    public void function(TextView textView, int viewID, String value) {
    }
}
