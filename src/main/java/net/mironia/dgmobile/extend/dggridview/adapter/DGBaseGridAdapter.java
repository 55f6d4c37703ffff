/*
 * Turns parallel text and image-resource arrays into SimpleAdapter rows keyed "text" and "image".
 * The from and to arrays, in matching order, map those keys onto the item's text and image views.
 * The list is padded with blank cells so its length is a multiple of the per-row count.
 */
package net.mironia.dgmobile.extend.dggridview.adapter;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.mironia.dgmobile.R;

public class DGBaseGridAdapter extends SimpleAdapter {
    public static String[] from = new String[] { "text", "image" };
    public static int[] to = new int[] { R.id.text_dgbasegrid_item, R.id.image_dgbasegrid_item };

    private static int number;//一行显示的item个数

    public DGBaseGridAdapter(Context context, String[] img_text, int[] imgs, int number) {
        super(context, getData(img_text, imgs, number), R.drawable.dgbasegrid_item, from, to);
    }

    /*
     * img_text 文字
     * imgs     图片
     * number   一行显示的个数
     */
    public static List<Map<String, Object>> getData(String[] img_text, int[] imgs,int number){
        List<Map<String, Object>> data_list = new ArrayList<>();
        Map<String, Object> map;

        for (int i = 0; i < img_text.length; i++) {
            map = new HashMap<>();
            map.put("text", img_text[i]);
            map.put("image", imgs[i]);
            data_list.add(map);
        }

        // 用空白项补齐最后一行
        int remainder = img_text.length % number;
        if(remainder != 0) {
            for (int i = 0; i < number - remainder; i++) {
                map = new HashMap<>();
                map.put("text", "");
                map.put("image", 0);
                data_list.add(map);
            }
        }

        return data_list;
    }
}
