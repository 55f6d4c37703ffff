package net.mironia.dgmobile.extend.dglistview.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;

import net.mironia.dgmobile.extend.dglistview.DGListView;
import net.mironia.dgmobile.util.BaseUtil;

public abstract class DGListAdapter<T> extends BaseAdapter {

    /**
     * Shared backing store; subclasses read it directly in getView.
     */
    public ArrayList<T> list = new ArrayList<T>();

    /**
     * 删除Adapter数据源
     */
    public void deleteAdapterData() {
        list.clear();
        notifyDataSetChanged();

    }

    /**
     * 设置Adapter数据源
     * @param list Adapter数据集合
     */
    public void setAdapterData(ArrayList<T> list, DGListView listView) {
        this.list.clear();
        // A page of 9 or more rows is taken as a full page, which means more may follow, so
        // load-more is enabled. A shorter first page turns it off.
        listView.setPullLoadEnable(list.size() >= 9);
        // Replaces the reference with the caller's list, so later appends go into that list
        // object. An empty list empties the list.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 增加Adapter数据源
     * @param list Adapter数据集合
     */
    public void addAdapterData(ArrayList<T> list, DGListView listView) {

        // A page shorter than 9 rows, an empty one too, is taken as the last one: load-more is
        // switched off and the user is told.
        if (list.size() < 9){
            listView.setPullLoadEnable(false);
            BaseUtil.toastShort("没有更多数据了");
        }
        if (list.size() > 0) {
            this.list.addAll(list);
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
