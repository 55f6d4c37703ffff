/*
 * Backs a grid of image-and-caption cells built with the dggrid_item layout. The constructor saves
 * the per-row count and then calls getData, which pads the list so the last row is full. getCount,
 * getItem and getView all read that one list, and ids equal positions.
 */
package net.mironia.dgmobile.extend.dggridview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.BaseViewHolder;

public class DGGridAdapter extends BaseAdapter {
    private Context mContext;
    private List<Map<String, Object>> data;
    private int number;//一行显示的item个数

    public DGGridAdapter(Context mContext, String[] img_text, int[] imgs, int number) {
        this.mContext = mContext;
        // This is set before getData is called, because getData reads it as a divisor; a value of
        // zero would throw ArithmeticException.
        this.number = number;

        data = getData(img_text, imgs);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflates only when the grid gives no view to recycle; otherwise the old cell is
            // reused, and both of its fields are overwritten below.
            view = LayoutInflater.from(mContext).inflate(R.drawable.dggrid_item, viewGroup, false);
        }

        TextView tv = BaseViewHolder.get(view, R.id.tv_item);
        ImageView iv = BaseViewHolder.get(view, R.id.iv_item);

        // Blank padding cells have image 0, which removes the background, and an empty text.
        iv.setBackgroundResource((Integer)data.get(i).get("image"));
        tv.setText((String)data.get(i).get("text"));

        return view;
    }

    /**
     * 处理图片文字资源
     */
    public List<Map<String, Object>> getData(String[] img_text, int[] imgs){
        List<Map<String, Object>> data_list = new ArrayList<>();
        Map<String, Object> map = null;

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
