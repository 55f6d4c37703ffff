/*
 * Label callback for DGMultiTypeLabelAdapter that fills four views, ids ending label4_label1 to
 * label4_label4, with the matching item of the comma-split text; other view ids are ignored.
 */
package net.mironia.dgmobile.ui.me;

import android.widget.TextView;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.extend.dglistview.adapter.DGMultiTypeLabelAdapter;

public class MyEvaluationLabel4SelfDefFunction implements DGMultiTypeLabelAdapter.SelfDefinedLabelInterface{
    /**
     * 打印用TAG
     */
    private static String TAG = "MyEvaluationPic0SelfDefFunction";

    /**
     * 构造方法
     */
    public MyEvaluationLabel4SelfDefFunction() {
    }

    @Override
    public void function(TextView textView,int viewID,String text) {
        // The id picks the position, from label4_label1 reading index 0 to label4_label4 reading
        // index 3, so "A,B,C,D" fills the four views in order.
        switch (viewID){
            case R.id.tv_my_evaluation_pic0_label4_label1:
                textView.setText(text.split(",")[0]);
                break;
            case R.id.tv_my_evaluation_pic0_label4_label2:
                textView.setText(text.split(",")[1]);
                break;
            case R.id.tv_my_evaluation_pic0_label4_label3:
                textView.setText(text.split(",")[2]);
                break;
            case R.id.tv_my_evaluation_pic0_label4_label4:
                // The text must split into at least four items; "A,B,C" makes index 3 throw
                // ArrayIndexOutOfBoundsException, and so does "A,B,C," because split drops the
                // trailing empty item.
                textView.setText(text.split(",")[3]);
                break;
            default:
                break;
        }
    }

}
