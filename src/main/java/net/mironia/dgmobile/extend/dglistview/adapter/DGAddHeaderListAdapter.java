package net.mironia.dgmobile.extend.dglistview.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.mironia.dgmobile.extend.dglistview.DGAddHeaderListView;
import net.mironia.dgmobile.util.BaseUtil;

/**
 * 功能描述：ListView的适配器
 * 使用说明：只可以显示第一级字段，可同时显示多个字段
 */

public abstract class DGAddHeaderListAdapter<T> extends BaseAdapter {

    // 存放列表数据
    public ArrayList<T> list = new ArrayList<T>();

    /**
     * 单次读取20条数据，为上传递增page提供标准
     *
     * @param data
     */
    public void setAdapterData(ArrayList<T> data, DGAddHeaderListView listView) {
        // A full page of 20 or more rows suggests more may follow, so pull-up loading is turned
        // on; a shorter or empty first page turns it off and still replaces the old rows.
        listView.setPullLoadEnable(data.size() >= 20);
        // Replaces the reference instead of copying, so the caller's ArrayList becomes the
        // adapter's list.
        list = data;
        notifyDataSetChanged();
    }

    /**
     * 根据返回的条数，若小于20则进行提示
     *
     * @param data
     */
    public void addAdapterData(ArrayList<T> data, DGAddHeaderListView listView) {
        // A short page, e.g. 7 rows, or an empty one marks the end: pull-up loading is turned off
        // and a "no more data" toast is shown.
        if (data.size() < 20) {
            listView.setPullLoadEnable(false);
            BaseUtil.toastShort("没有更多数据了");
        }
        if (data.size() > 0) {
            list.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
