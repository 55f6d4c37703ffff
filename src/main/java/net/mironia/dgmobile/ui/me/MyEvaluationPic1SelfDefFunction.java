/*
 * Callback for DGMultiTypeAdapter that matches the same view id as the one-label callback,
 * tv_my_evaluation_pic0_label1_label1, and sets it to the first comma-separated item of the text.
 */
package net.mironia.dgmobile.ui.me;

import android.widget.TextView;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.extend.dglistview.adapter.DGMultiTypeAdapter;

public class MyEvaluationPic1SelfDefFunction implements DGMultiTypeAdapter.SelfDefinedInterface{
    /**
     * 打印用TAG
     */
    private static String TAG = "MyEvaluationPic1SelfDefFunction";

    /**
     * 构造方法
     */
    public MyEvaluationPic1SelfDefFunction() {
    }

    @Override
    public void function(TextView textView,int viewID,String text) {
        switch (viewID){
            case R.id.tv_my_evaluation_pic0_label1_label1:
                // With no comma the whole text is shown, so "Good" stays "Good"; null text throws
                // NullPointerException.
                textView.setText(text.split(",")[0]);
                break;
            default:
                break;
        }
    }

}
