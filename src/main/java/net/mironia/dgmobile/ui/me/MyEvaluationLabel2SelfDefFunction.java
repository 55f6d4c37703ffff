/*
 * Label callback for DGMultiTypeLabelAdapter that splits the text on commas and puts item 0 and
 * item 1 into the two views whose ids end label2_label1 and label2_label2.
 */
package net.mironia.dgmobile.ui.me;

import android.widget.TextView;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.extend.dglistview.adapter.DGMultiTypeLabelAdapter;

public class MyEvaluationLabel2SelfDefFunction implements DGMultiTypeLabelAdapter.SelfDefinedLabelInterface {
    /**
     * 打印用TAG
     */
    private static String TAG = "MyEvaluationPic2SelfDefFunction";

    /**
     * 构造方法
     */
    public MyEvaluationLabel2SelfDefFunction() {
    }

    @Override
    public void function(TextView textView, int viewID, String text) {
        switch (viewID){
            case R.id.tv_my_evaluation_pic0_label2_label1:
                textView.setText(text.split(",")[0]);
                break;
            case R.id.tv_my_evaluation_pic0_label2_label2:
                // Needs at least two leading non-empty items: "Good," splits to just ["Good"]
                // because trailing empties are dropped, so index 1 throws
                // ArrayIndexOutOfBoundsException.
                textView.setText(text.split(",")[1]);
                break;
            default:
                break;
        }
    }
}
