/*
 * Callback for DGMultiTypeAdapter that fills three views, ids ending label3_label1 to
 * label3_label3, with the item at the same position in the comma-split text; any other id is
 * skipped.
 */
package net.mironia.dgmobile.ui.me;

import android.widget.TextView;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.extend.dglistview.adapter.DGMultiTypeAdapter;

public class MyEvaluationPic3SelfDefFunction implements DGMultiTypeAdapter.SelfDefinedInterface{
    /**
     * 打印用TAG
     */
    private static String TAG = "MyEvaluationPic0SelfDefFunction";

    /**
     * 构造方法
     */
    public MyEvaluationPic3SelfDefFunction() {
    }

    @Override
    public void function(TextView textView,int viewID,String text) {
        // Each case splits the full text again and takes one index, so "A,B,C" shows A, B and C in
        // the three views.
        switch (viewID){
            case R.id.tv_my_evaluation_pic0_label3_label1:
                textView.setText(text.split(",")[0]);
                break;
            case R.id.tv_my_evaluation_pic0_label3_label2:
                textView.setText(text.split(",")[1]);
                break;
            case R.id.tv_my_evaluation_pic0_label3_label3:
                textView.setText(text.split(",")[2]);
                // Fewer than three items, such as "A,B", makes index 2 throw
                // ArrayIndexOutOfBoundsException.
                break;
            default:
                break;
        }
    }

}
