package net.mironia.dgmobile.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a list of fragments; the titles (null for none) name the tabs of a
 * TabLayout set up with the pager, by index.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Kept as given and not copied, so the list must not change while the pager shows it.
     */
    private List<? extends Fragment> fragments;
    private List<String> titles;

    public BaseFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles are given there must be at least as many as fragments, or a later tab's
        // title throws.
        return titles == null ? null : titles.get(position);
    }
}
