/*
 * Formats the score and grade cells of the food list. The cell value is parsed as a JSON object,
 * and its totalScore or levelNumberStr field is written into the TextView; any other view ID is
 * left as it is.
 */
package net.mironia.dgmobile.ui.creditTour;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.extend.dglistview.adapter.DGHttpListSelfDefinedAdapter;

/**
 * 信用有道（美食）自定义方法
 */
public class FoodSelfDefFunction implements DGHttpListSelfDefinedAdapter.SelfDefinedInterface {
    private static String TAG = "FoodSelfDefFunction";

    @Override
    public void function(TextView textView, int viewID, String value) {
        switch (viewID) {
            case R.id.tv_credit_tour_enterprise_score:// 分数
                JSONObject jo1 = JSONObject.parseObject(value);
                if (jo1 != null) {
                    // totalScore must be present, since a missing key yields a null Integer that
                    // cannot be unboxed into int.
                    int i = jo1.getInteger("totalScore");
                    textView.setText(i+"");
                }
                break;
            case R.id.tv_credit_tour_enterprise_grade:// 等级
                JSONObject jo = JSONObject.parseObject(value);
                if (jo != null) {
                    textView.setText(jo.getString("levelNumberStr"));
                }
                break;
            default:
                break;
        }
    }
}
