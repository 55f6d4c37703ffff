/*
 * Hook for loading a URL's image into an ImageView, given a default resource ID.
 */
package net.mironia.dgmobile.util.BaseAdapter.interfaces;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoad {
    void load(Context context, ImageView view, String url, int defaultResId);
}
