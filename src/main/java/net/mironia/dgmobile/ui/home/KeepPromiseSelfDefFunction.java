package net.mironia.dgmobile.ui.home;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.extend.dglistview.adapter.DGHttpListSelfDefinedAdapter;

/**
 * Adapter callback that rewrites two score views from a JSON value; any other view id falls
 * through the switch untouched.
 */
public class KeepPromiseSelfDefFunction implements DGHttpListSelfDefinedAdapter.SelfDefinedInterface{
    private static String TAG = "KeepPromiseSelfDefFunction";

    public KeepPromiseSelfDefFunction()
    {

    }

    /**
     * 自定义方法
     * @param textView
     * @param viewID
     * @param valueString
     */
    @Override
    public void function(TextView textView,int viewID, String valueString) {
        //字段进行判断

        switch (viewID)
        {
            // For both cases valueString must parse as a JSON object; the key check only skips
            // setting text when the field is absent.
            case R.id.tv_keep_promise_enterprise_score:
                JSONObject jo = JSONObject.parseObject(valueString);
                if(jo.containsKey("totalScore"))
                {
                    // A totalScore of JSON null gives a null Integer, and the concatenation then
                    // shows the text "null".
                    // Prefixing with "" turns the number into text so the CharSequence overload of
                    // setText is used, not the resource-id int overload.
                    textView.setText( "" + jo.getInteger("totalScore"));
                }
                break;
            // The rating view shows levelNumberStr as given, with no formatting.
            case R.id.tv_keep_promise_enterprise_rating:
                JSONObject jo1 = JSONObject.parseObject(valueString);
                if(jo1.containsKey("levelNumberStr"))
                {
                    textView.setText( jo1.getString("levelNumberStr"));
                }
                break;
        }
    }
}
