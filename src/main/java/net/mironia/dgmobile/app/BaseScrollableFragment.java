package net.mironia.dgmobile.app;

import android.content.Context;

import net.mironia.dgmobile.extend.scrollablelayout.ScrollableHelper;
import net.mironia.dgmobile.util.ACache;

/**
 * A lazy-loading tab inside a ScrollableLayout: getScrollableView() is the view that the layout
 * scrolls with.
 */
public abstract class BaseScrollableFragment extends LFragment implements ScrollableHelper.ScrollableContainer {

    /**
     * Public getters over LFragment's protected fields, for code outside the subclasses that is
     * handed the fragment.
     */
    public Context getMContext() {
        return mContext;
    }

    public ACache getMCache() {
        return mCache;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
