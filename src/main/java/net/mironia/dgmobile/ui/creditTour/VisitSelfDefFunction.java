/*
 * Formats only the price cell of the home-visit list by putting the raw value between a fixed
 * leading and trailing character; other view IDs are ignored.
 */
package net.mironia.dgmobile.ui.creditTour;

import android.widget.TextView;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.extend.dglistview.adapter.DGHttpListSelfDefinedAdapter;

/**
 * 信用有道（上门预约）自定义方法
 */
public class VisitSelfDefFunction implements DGHttpListSelfDefinedAdapter.SelfDefinedInterface {
    private static String TAG = "VisitSelfDefFunction";

    @Override
    public void function(TextView textView, int viewID, String value) {
        switch (viewID) {
            case R.id.tv_credit_tour_visit_price:// 价格
                // The value is inserted as given, with no number formatting.
                textView.setText("\uffe5" + value + "\u8d77");
                break;
            default:
                break;
        }
    }
}
