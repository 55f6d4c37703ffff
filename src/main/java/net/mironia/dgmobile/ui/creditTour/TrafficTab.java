package net.mironia.dgmobile.ui.creditTour;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import net.mironia.dgmobile.Adapter.BaseScrollableFragmentAdapter;
import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.BaseScrollableFragment;
import net.mironia.dgmobile.app.LFragment;
import net.mironia.dgmobile.ui.traffic.TrafficRoutesTab;
import net.mironia.dgmobile.ui.traffic.TrafficWarningTab;

/**
 * 行: the traffic routes and the travel warnings, one tab each.
 */
public class TrafficTab extends LFragment {
    @Bind(R.id.tl_credit_tour_traffic)
    TabLayout tabLayout;
    @Bind(R.id.vp_credit_tour_traffic)
    ViewPager viewPager;
    private List<BaseScrollableFragment> dgfragments = new ArrayList<>();
    List<String> tabname = new ArrayList<>();

    /**
     * Nothing is fetched here. Each tab fragment loads its own data.
     */
    @Override
    protected void lazyFetchData() {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.credit_tour_traffic_tab;
    }

    @Override
    protected void onInitView() {
        // The fragment order must match tabname below, because the adapter pairs them by index.
        dgfragments.add(new TrafficRoutesTab());
        dgfragments.add(new TrafficWarningTab());
        tabname.add("出行路线");
        tabname.add("出行预警");
        viewPager.setAdapter(new BaseScrollableFragmentAdapter(getChildFragmentManager(), dgfragments, tabname));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }
}
