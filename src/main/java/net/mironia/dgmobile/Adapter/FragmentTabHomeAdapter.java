package net.mironia.dgmobile.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab's pager adapter, with the tab titles.
 */
public class FragmentTabHomeAdapter extends BaseFragmentAdapter {

    public FragmentTabHomeAdapter(FragmentManager fm, ArrayList<Fragment> fragments, List<String> titles) {
        // Titles index the tabs and must cover every page in the list.
        super(fm, fragments, titles);
    }
}
