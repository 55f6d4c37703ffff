package net.mironia.dgmobile.util.BaseAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.mironia.dgmobile.util.BaseAdapter.interfaces.IAdapter;
import net.mironia.dgmobile.util.BaseAdapter.interfaces.IData;

/**
 * RecyclerView adapter over a list it shares with its caller (changes made to that list show after
 * notifyDataSetChanged). Subclasses bind a row in onUpdate; the row layout is the view type.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<BaseAdapterHelper>
        implements IAdapter<T>, IData<T> {
    protected final Context context;
    protected final int layoutResId;
    protected final List<T> data;

    public CommonRecyclerAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    @Override
    public int getLayoutResId(T item, int position) {
        return layoutResId;
    }

    @Override
    public int getItemViewType(int position) {
        return getLayoutResId(data.get(position), position);
    }

    @Override
    public BaseAdapterHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseAdapterHelper(LayoutInflater.from(context).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseAdapterHelper helper, int position) {
        onUpdate(helper, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void add(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    @Override
    public void addAll(List<T> itemList) {
        data.addAll(itemList);
        notifyDataSetChanged();
    }

    @Override
    public void replaceAll(List<T> objects) {
        data.clear();
        data.addAll(objects);
        notifyDataSetChanged();
    }

    @Override
    public void remove(T object) {
        data.remove(object);
        notifyDataSetChanged();
    }

    @Override
    public void remove(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void set(int position, T item) {
        data.set(position, item);
        notifyDataSetChanged();
    }

    @Override
    public void set(T oldObject, T newObject) {
        set(data.indexOf(oldObject), newObject);
    }

    @Override
    public boolean contains(T object) {
        return data.contains(object);
    }

    @Override
    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
