package net.mironia.dgmobile.app;

import android.util.SparseArray;
import android.view.View;

/**
 * View-holder helper for list and grid items: the child views found are kept in a SparseArray in
 * the item view's tag.
 */
public class BaseViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View convertView, int id) {
        // The item view's tag belongs to this cache; a view whose tag holds anything else throws
        // ClassCastException here.
        SparseArray<View> viewHolder = (SparseArray<View>) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            convertView.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            // An id missing from the layout caches null, so it is searched for again on every
            // call.
            childView = convertView.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
