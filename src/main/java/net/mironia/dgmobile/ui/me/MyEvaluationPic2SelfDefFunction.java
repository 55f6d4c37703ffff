/*
 * Callback for DGMultiTypeAdapter that splits the text on commas and writes item 0 and item 1 into
 * the views whose ids end label2_label1 and label2_label2; other ids do nothing.
 */
package net.mironia.dgmobile.ui.me;

import android.widget.TextView;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.extend.dglistview.adapter.DGMultiTypeAdapter;

public class MyEvaluationPic2SelfDefFunction implements DGMultiTypeAdapter.SelfDefinedInterface{
    /**
     * 打印用TAG
     */
    private static String TAG = "MyEvaluationPic2SelfDefFunction";

    /**
     * 构造方法
     */
    public MyEvaluationPic2SelfDefFunction() {
    }

    @Override
    public void function(TextView textView,int viewID,String text) {
        switch (viewID){
            case R.id.tv_my_evaluation_pic0_label2_label1:
                textView.setText(text.split(",")[0]);
                break;
            case R.id.tv_my_evaluation_pic0_label2_label2:
                // The text needs a second non-empty item: "Good" or "Good," yields a one-element
                // array, so index 1 throws ArrayIndexOutOfBoundsException.
                textView.setText(text.split(",")[1]);
                break;
            default:
                break;
        }
    }

}
