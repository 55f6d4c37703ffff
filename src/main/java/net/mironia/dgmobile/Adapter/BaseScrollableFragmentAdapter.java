package net.mironia.dgmobile.Adapter;

import android.support.v4.app.FragmentManager;

import java.util.List;

import net.mironia.dgmobile.app.BaseScrollableFragment;

/**
 * Pager adapter of the scrollable tabs, with the tab titles.
 */
public class BaseScrollableFragmentAdapter extends BaseFragmentAdapter {

    /**
     * Takes only BaseScrollableFragment pages, so each tab can hand the ScrollableLayout its
     * scrolling view.
     */
    public BaseScrollableFragmentAdapter(FragmentManager fm, List<BaseScrollableFragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
