/*
 * Gives an EasyRecyclerView or an XRecyclerView a vertical LinearLayoutManager; instances hold no
 * state.
 */
package net.mironia.dgmobile.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Puts the lists in a vertical linear layout.
 */
public class XRecyclerViewHelper {

    /**
     * Returns a new instance on each call.
     */
    public static XRecyclerViewHelper init() {
        return new XRecyclerViewHelper();
    }

    /**
     * A method, not a constructor, since it declares a void return type; it does what the
     * three-argument setLinearLayout does.
     */
    public void XRecyclerViewHelper(Context context, EasyRecyclerView recyclerView, RecyclerArrayAdapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    public void setLinearLayout(Context context, EasyRecyclerView recyclerView, RecyclerArrayAdapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    public void setLinearLayout(Context context, XRecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }
}
