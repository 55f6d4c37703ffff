/*
 * Label callback for DGMultiTypeLabelAdapter that fills three views, ids ending label3_label1 to
 * label3_label3, with the matching item of the comma-split text; any other view id is skipped.
 */
package net.mironia.dgmobile.ui.me;

import android.widget.TextView;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.extend.dglistview.adapter.DGMultiTypeLabelAdapter;

public class MyEvaluationLabel3SelfDefFunction implements DGMultiTypeLabelAdapter.SelfDefinedLabelInterface{
    /**
     * 打印用TAG
     */
    private static String TAG = "MyEvaluationPic0SelfDefFunction";

    /**
     * 构造方法
     */
    public MyEvaluationLabel3SelfDefFunction() {
    }

    @Override
    public void function(TextView textView,int viewID,String text) {
        // Each call splits the whole text again and keeps one item, so the views line up with
        // positions 0, 1 and 2: "A,B,C" shows A, B and C.
        switch (viewID){
            case R.id.tv_my_evaluation_pic0_label3_label1:
                textView.setText(text.split(",")[0]);
                break;
            case R.id.tv_my_evaluation_pic0_label3_label2:
                textView.setText(text.split(",")[1]);
                break;
            case R.id.tv_my_evaluation_pic0_label3_label3:
                // Fewer than three items, for example "A,B", makes this index throw
                // ArrayIndexOutOfBoundsException.
                textView.setText(text.split(",")[2]);
                break;
            default:
                break;
        }
    }

}
