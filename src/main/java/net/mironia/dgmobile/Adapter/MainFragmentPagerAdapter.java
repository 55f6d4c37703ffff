/*
 * Pager adapter over the main screen's fragments; it passes null titles, so getPageTitle returns
 * null for every page.
 */
package net.mironia.dgmobile.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

/**
 * The main screen's pager adapter (no titles).
 */
public class MainFragmentPagerAdapter extends BaseFragmentAdapter {

    public MainFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm, fragments, null);
    }
}
