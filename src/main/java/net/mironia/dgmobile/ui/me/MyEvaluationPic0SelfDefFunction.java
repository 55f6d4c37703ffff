/*
 * Supplies DGMultiTypeAdapter, not the label adapter, with a callback whose function changes
 * nothing for any view id or text.
 */
package net.mironia.dgmobile.ui.me;

import android.widget.TextView;

import net.mironia.dgmobile.extend.dglistview.adapter.DGMultiTypeAdapter;

public class MyEvaluationPic0SelfDefFunction implements DGMultiTypeAdapter.SelfDefinedInterface{
    /**
     * 打印用TAG
     */
    private static String TAG = "MyEvaluationPic0SelfDefFunction";

    /**
     * 构造方法
     */
    public MyEvaluationPic0SelfDefFunction() {
    }

    /**
     * The body is empty, so the TextView keeps its current contents.
     */
    @Override
    public void function(TextView textView,int viewID,String text) {

    }

}
