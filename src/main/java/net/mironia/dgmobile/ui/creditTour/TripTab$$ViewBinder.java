/*
 * Connects TripTab's four view fields on bind: the scrollable root layout, the banner pager, the
 * tab strip and the tab content pager. All four are set back to null on unbind.
 */
package net.mironia.dgmobile.ui.creditTour;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.extend.banner.CustomViewpager;
import net.mironia.dgmobile.extend.scrollablelayout.ScrollableLayout;

public class TripTab$$ViewBinder<T extends net.mironia.dgmobile.ui.creditTour.TripTab> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sl_root, "field 'slRoot'");
    target.slRoot = finder.<ScrollableLayout>castView(view, R.id.sl_root, "field 'slRoot'");
    // The banner pager's field is mViewpage while its id is ft_credit_tour_visit. The tab pager is
    // viewPager. It is the field names, not the ids, that must match TripTab.
    view = finder.findRequiredView(source, R.id.ft_credit_tour_visit, "field 'mViewpage'");
    target.mViewpage = finder.<CustomViewpager>castView(view, R.id.ft_credit_tour_visit, "field 'mViewpage'");
    view = finder.findRequiredView(source, R.id.tl_credit_tour_traffic, "field 'tabLayout'");
    target.tabLayout = finder.<TabLayout>castView(view, R.id.tl_credit_tour_traffic, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.vp_credit_tour_traffic, "field 'viewPager'");
    // If any of the four ids is missing from the layout, binding fails with the quoted field
    // description.
    target.viewPager = finder.<ViewPager>castView(view, R.id.vp_credit_tour_traffic, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.slRoot = null;
    target.mViewpage = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
