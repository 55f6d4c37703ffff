/*
 * Shows a banner carousel above four tabbed lists inside a scrollable layout. onInitView builds
 * the tab fragments and their titles in matching order and wires the pager to the tabs. On each
 * page change it hands the layout the selected fragment as its scroll container. lazyFetchData
 * loads the banner images: a successful reply is shown and cached, and a failed one falls back to
 * the cached reply if there is one.
 */
package net.mironia.dgmobile.ui.creditTour;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.mironia.dgmobile.Adapter.BaseScrollableFragmentAdapter;
import net.mironia.dgmobile.R;
import net.mironia.dgmobile.app.BaseScrollableFragment;
import net.mironia.dgmobile.app.LFragment;
import net.mironia.dgmobile.extend.banner.BnnerBean;
import net.mironia.dgmobile.extend.banner.CustomViewPageAdapter;
import net.mironia.dgmobile.extend.banner.CustomViewpager;
import net.mironia.dgmobile.extend.scrollablelayout.ScrollableLayout;
import net.mironia.dgmobile.http.Api;
import net.mironia.dgmobile.http.HttpListener;
import net.mironia.dgmobile.http.HttpUtils;
import net.mironia.dgmobile.ui.creditTour.entity.CountryFragment;
import net.mironia.dgmobile.ui.creditTour.entity.RouteTab;
import net.mironia.dgmobile.util.LogUtils;

/**
 * 行
 */
public class TripTab extends LFragment {
    @Bind(R.id.sl_root)
    ScrollableLayout slRoot;
    @Bind(R.id.ft_credit_tour_visit)
    CustomViewpager mViewpage;
    @Bind(R.id.tl_credit_tour_traffic)
    TabLayout tabLayout;
    @Bind(R.id.vp_credit_tour_traffic)
    ViewPager viewPager;
    private List<String> imageUrls;
    private BnnerBean bean;
    /**
     * Indexed by tab position. The adapter, the initial scroll container and onPageSelected all
     * rely on this order matching tabname.
     */
    private List<BaseScrollableFragment> dgfragments = new ArrayList<>();
    /**
     * Titles in the same order as dgfragments, so entry i labels fragment i.
     */
    List<String> tabname = new ArrayList<>();

    @Override
    protected void lazyFetchData() {
        loadCycleData();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragments_trip;
    }

    @Override
    protected void onInitView() {
        dgfragments.add(new VisitTab());
        dgfragments.add(new RouteTab());
        dgfragments.add(new TraveFragment());
        dgfragments.add(new CountryFragment());
        tabname.add("景区介绍");
        tabname.add("路线推荐");
        tabname.add("旅行社");
        tabname.add("乡村游");
        // Tab 0 is the first scroll container; onPageSelected below follows the page.
        slRoot.getHelper().setCurrentScrollableContainer(dgfragments.get(0));
        viewPager.setAdapter(new BaseScrollableFragmentAdapter(getChildFragmentManager(), dgfragments, tabname));
        // With four tabs and a limit of two, selecting tab 0 keeps tabs 0 to 2 alive. Tab 3 is
        // only created once it comes within two pages.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the outer layout's scrolling in step with the visible tab's list, for
                // example TraveFragment's recycler view on tab 2.
                slRoot.getHelper().setCurrentScrollableContainer(dgfragments.get(position));
                // Only the first two tabs are logged.
                switch (position) {
                    case 0:
                        LogUtils.write(getActivity(), "jingQuYou");
                        break;
                    case 1:
                        LogUtils.write(getActivity(), "luxiantj");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void loadCycleData() {
        HttpUtils.okpost(Api.governmentController_you, new HttpListener() {
            @Override
            public void onSucceed(String response) {
                bean = JSON.parseObject(response, BnnerBean.class);
                showBanner(bean);
                // Removing and then putting replaces the stored reply, so the cache always holds
                // the latest successful banner list.
                mCache.remove("governmentController_you");
                mCache.put("governmentController_you", response);
            }

            @Override
            public void onFailed(String response) {
                String cached = mCache.getAsString("governmentController_you");
                // With nothing cached, the banner is left as it was.
                if (!TextUtils.isEmpty(cached)) {
                    bean = JSON.parseObject(cached, BnnerBean.class);
                    showBanner(bean);
                }
            }
        });
    }

    /**
     * Rebuilds imageUrls from each row's image URL in row order. With a null bean the list stays
     * empty and no banner view changes. Example: three rows give three indicator dots with the
     * first selected, then the adapter is set and auto-scroll starts.
     */
    private void showBanner(BnnerBean bean) {
        imageUrls = new ArrayList<>();
        if (bean != null) {
            for (int i = 0; i < bean.getRows().size(); i++) {
                imageUrls.add(bean.getRows().get(i).getImageURL());
            }
            // zw_you is passed to the adapter as its default image.
            CustomViewPageAdapter adapter = new CustomViewPageAdapter(mContext, imageUrls, R.drawable.zw_you);
            mViewpage.updateIndicatorView(imageUrls.size(), 0);
            mViewpage.setAdapter(adapter);
            mViewpage.startScorll();
        }
    }
}
