/*
 * Per-item contract: choose a layout resource ID and fill it from the item through the helper.
 */
package net.mironia.dgmobile.util.BaseAdapter.interfaces;

import net.mironia.dgmobile.util.BaseAdapter.BaseAdapterHelper;

public interface IAdapter<T> {
    void onUpdate(BaseAdapterHelper helper, T item, int position);

    int getLayoutResId(T item, int position);
}
