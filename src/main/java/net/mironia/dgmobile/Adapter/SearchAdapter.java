/*
 * Lists saved search terms and lets the user delete one entry or clear them all. Each change edits
 * the shared list in place, saves it through SPUtils.saveArray and then refreshes the view.
 */
package net.mironia.dgmobile.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.util.SPUtils;

public class SearchAdapter extends BaseAdapter {
    List newListArrays;
    Context context;
    private LayoutInflater layoutInflater;

    public SearchAdapter(Context context, List newListArrays) {

        this.newListArrays = newListArrays;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return newListArrays.size();
    }


    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused.
        View view = layoutInflater.inflate(R.layout.imte_find_log, null);
        TextView tv_find_log = (TextView) view.findViewById(R.id.tv_find_log);
        // The list elements must be CharSequence, or this cast throws ClassCastException.
        tv_find_log.setText((CharSequence) newListArrays.get(position));

        view.findViewById(R.id.iv_del).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The item is removed by the position captured when this row was built, and the
                // list is then saved again before the rows are redrawn.
                newListArrays.remove(position);
                SPUtils.saveArray(newListArrays, context);
                notifyDataSetChanged();
            }
        });

        return view;
    }

    public void clera(){
        newListArrays.clear();
        SPUtils.saveArray(newListArrays, context);
        notifyDataSetChanged();
    }

}
