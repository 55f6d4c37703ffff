/*
 * Supplies DGMultiTypeLabelAdapter with a label callback whose function does nothing for any view
 * id or text.
 */
package net.mironia.dgmobile.ui.me;

import android.widget.TextView;

import net.mironia.dgmobile.extend.dglistview.adapter.DGMultiTypeLabelAdapter;

public class MyEvaluationLabel0SelfDefFunction implements DGMultiTypeLabelAdapter.SelfDefinedLabelInterface{
    /**
     * 打印用TAG
     */
    private static String TAG = "MyEvaluationPic0SelfDefFunction";

    /**
     * 构造方法
     */
    public MyEvaluationLabel0SelfDefFunction() {
    }

    /**
     * No view id is matched here, so the text argument is never read or split.
     */
    @Override
    public void function(TextView textView,int viewID,String text) {

    }

}
