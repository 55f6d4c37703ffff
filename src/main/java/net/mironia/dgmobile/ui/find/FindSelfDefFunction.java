/*
 * Formats the score and rating cells of the promise-keeping list by parsing the cell value as a
 * JSON object and showing its totalScore or levelNumberStr; other view IDs are untouched.
 */
package net.mironia.dgmobile.ui.find;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.extend.dglistview.adapter.DGHttpListSelfDefinedAdapter;

/**
 * 发现有道（履行承诺）
 */
public class FindSelfDefFunction implements DGHttpListSelfDefinedAdapter.SelfDefinedInterface {
    private static String TAG = "FindSelfDefFunction";

    @Override
    public void function(TextView textView, int viewID, String value) {
        switch (viewID) {
            case R.id.tv_keep_promise_enterprise_score:// 积分
                JSONObject jo = JSONObject.parseObject(value);
                // Writes only when the key exists, so a record without totalScore keeps whatever
                // text the cell already shows.
                if (jo.containsKey("totalScore")) {
                    textView.setText("" + jo.getInteger("totalScore"));
                }
                break;
            case R.id.tv_keep_promise_enterprise_rating:// 等级
                JSONObject jo1 = JSONObject.parseObject(value);
                if (jo1.containsKey("levelNumberStr")) {
                    textView.setText(jo1.getString("levelNumberStr"));
                }
                break;
            default:
                break;
        }
    }
}
