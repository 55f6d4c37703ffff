/*
 * Callback for DGMultiTypeAdapter that fills four views, ids ending label4_label1 to
 * label4_label4, with the matching position of the comma-split text; other view ids are left
 * untouched.
 */
package net.mironia.dgmobile.ui.me;

import android.widget.TextView;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.extend.dglistview.adapter.DGMultiTypeAdapter;

public class MyEvaluationPic4SelfDefFunction implements DGMultiTypeAdapter.SelfDefinedInterface{
    /**
     * 打印用TAG
     */
    private static String TAG = "MyEvaluationPic0SelfDefFunction";

    /**
     * 构造方法
     */
    public MyEvaluationPic4SelfDefFunction() {
    }

    @Override
    public void function(TextView textView,int viewID,String text) {
        // The view id chooses the index, 0 for label4_label1 up to 3 for label4_label4, so
        // "A,B,C,D" maps one item to each view in order.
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
                // The text must yield at least four items; "A,B,C" or "A,B,C," both give three, so
                // index 3 throws ArrayIndexOutOfBoundsException.
                textView.setText(text.split(",")[3]);
                break;
            default:
                break;
        }
    }

}
