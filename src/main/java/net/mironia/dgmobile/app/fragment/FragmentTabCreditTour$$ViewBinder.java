/*
 * Connects FragmentTabCreditTour's layout to its fields and click handler. bind finds the tab
 * strip and pager by id and casts them into the target's fields, then routes taps on iv_service to
 * target.onClick(); unbind clears the two fields.
 */
package net.mironia.dgmobile.app.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.mironia.dgmobile.R;

public class FragmentTabCreditTour$$ViewBinder<T extends FragmentTabCreditTour> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout lacks the view.
    view = finder.findRequiredView(source, R.id.tl_credit_tour, "field 'tlCreditTour'");
    target.tlCreditTour = finder.castView(view, R.id.tl_credit_tour, "field 'tlCreditTour'");
    view = finder.findRequiredView(source, R.id.vp_credit_tour, "field 'vpCreditTour'");
    target.vpCreditTour = finder.castView(view, R.id.vp_credit_tour, "field 'vpCreditTour'");
    view = finder.findRequiredView(source, R.id.iv_service, "method 'onClick'");
    // The debouncing listener drops rapid repeat taps, so one tap opens one search screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tlCreditTour = null;
    target.vpCreditTour = null;
  }
}
