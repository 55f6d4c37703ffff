/*
 * Pager adapter over a plain fragment list; it passes null titles, so getPageTitle returns null
 * for every page.
 */
package net.mironia.dgmobile.app;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

import net.mironia.dgmobile.Adapter.BaseFragmentAdapter;

/**
 * Pager adapter without titles.
 */
public class DGFragmentAdapter extends BaseFragmentAdapter {

    public DGFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments, null);
    }
}
