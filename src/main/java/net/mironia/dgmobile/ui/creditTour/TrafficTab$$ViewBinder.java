/*
 * Butter Knife view binder for TrafficTab: bind finds the tab layout and the pager by id in source
 * and stores them in the target's fields, and unbind sets both back to null.
 */
package net.mironia.dgmobile.ui.creditTour;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import net.mironia.dgmobile.R;

public class TrafficTab$$ViewBinder<T extends net.mironia.dgmobile.ui.creditTour.TrafficTab> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent; the text names the field in that error.
    view = finder.findRequiredView(source, R.id.tl_credit_tour_traffic, "field 'tabLayout'");
    target.tabLayout = finder.<TabLayout>castView(view, R.id.tl_credit_tour_traffic, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.vp_credit_tour_traffic, "field 'viewPager'");
    target.viewPager = finder.<ViewPager>castView(view, R.id.vp_credit_tour_traffic, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
  }
}
