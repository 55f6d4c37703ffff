/*
 * Supplies DGMultiTypeLabelAdapter with a label callback that fills the view
 * tv_my_evaluation_pic0_label1_label1 with the first comma-separated item of the text; other view
 * ids are left alone.
 */
package net.mironia.dgmobile.ui.me;

import android.widget.TextView;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.extend.dglistview.adapter.DGMultiTypeLabelAdapter;

public class MyEvaluationLabel1SelfDefFunction implements DGMultiTypeLabelAdapter.SelfDefinedLabelInterface{
    /**
     * 打印用TAG
     */
    private static String TAG = "MyEvaluationPic1SelfDefFunction";

    /**
     * 构造方法
     */
    public MyEvaluationLabel1SelfDefFunction() {
    }

    @Override
    public void function(TextView textView,int viewID,String text) {
        switch (viewID){
            case R.id.tv_my_evaluation_pic0_label1_label1:
                // split takes a regex and drops trailing empty items, so "Good,Fast" gives "Good",
                // text with no comma is shown whole, and null text throws NullPointerException.
                textView.setText(text.split(",")[0]);
                break;
            default:
                break;
        }
    }

}
