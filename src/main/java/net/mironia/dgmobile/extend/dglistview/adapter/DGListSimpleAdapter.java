/*
 * Shows a fixed in-memory list of maps in a ListView, inflating one layout per row. For each index
 * i it finds the view with id viewID[i] and fills it from the map entry field[i]: text for
 * TextViews and a background resource for ImageViews. No network request or paging is involved.
 */
package net.mironia.dgmobile.extend.dglistview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

public class DGListSimpleAdapter extends DGListAdapter {
    /**
     * Shadows the inherited list, so the base class's setAdapterData and addAdapterData do not
     * change what this adapter shows.
     */
    private List<Map<String,Object>> list;
    private int layoutID;
    private String[] field;
    private int[] viewID;
    private Context context;
    private static final String TAG = "DGListSimpleAdapter";

    public DGListSimpleAdapter(Context context, int layoutID, List<Map<String, Object>> list, String[] field, int[] viewID) {
        this.context = context;
        this.layoutID = layoutID;
        this.list = list;
        this.field = field;
        this.viewID = viewID;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = LayoutInflater.from(context).inflate(layoutID,null);
        View contentView;

        for (int i = 0; i < viewID.length; i++) {
            contentView = view.findViewById(viewID[i]);
            Map<String,Object> obj = list.get(position);
            if (contentView != null) {
                if (contentView instanceof TextView) {
                    TextView textView = (TextView) contentView;
                    // The value must be a CharSequence or null, because any other type fails this
                    // cast.
                    textView.setText((CharSequence) obj.get(field[i]));
                } else if (contentView instanceof ImageView) {
                    ImageView imageView = (ImageView) contentView;
                    // The value must be a non-null Integer drawable resource id, because null
                    // fails the unboxing.
                    imageView.setBackgroundResource((Integer) obj.get(field[i]));
                }
            }
        }
        return view;
    }
}
