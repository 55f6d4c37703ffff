/*
 * Custom cell renderer for a list adapter. For the enterprise grade view, it reads the value as a
 * JSON object and displays its levelNumberStr field. Other view ids are left unchanged.
 */
package net.mironia.dgmobile.ui.creditTour;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.extend.dglistview.adapter.DGHttpListSelfDefinedAdapter;

/**
 * 酒店的listview 自定义列表功能
 */
public class HotelSelfDefFunction implements DGHttpListSelfDefinedAdapter.SelfDefinedInterface {
    private static String TAG = "HotelSelfDefFunction";
    @Override
    public void function(TextView textView, int viewID, String value) {
        switch(viewID){
            case R.id.tv_credit_tour_enterprise_grade:
                //将json字符串转换成一个jsonObject 对象
                JSONObject jo = JSONObject.parseObject(value);
                // When parsing yields no object, the grade text is left as it was.
                if(jo!=null){
                    textView.setText(jo.getString("levelNumberStr"));
                }
                break;

        }

    }
}
