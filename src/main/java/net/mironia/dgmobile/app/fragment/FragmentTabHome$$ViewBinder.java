/*
 * Connects FragmentTabHome's layout to its four view fields and its search click. bind finds each
 * required view by id and casts it into the matching field of the target, then routes taps on
 * iv_service through a debouncing listener to target.onClick(). unbind nulls the four fields
 * again.
 */
package net.mironia.dgmobile.app.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.extend.banner.CustomViewpager_home;
import net.mironia.dgmobile.util.UPMarqueeView;

public class FragmentTabHome$$ViewBinder<T extends FragmentTabHome> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tl_home, "field 'tlHome'");
    target.tlHome = finder.castView(view, R.id.tl_home, "field 'tlHome'");
    view = finder.findRequiredView(source, R.id.main_vp, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.main_vp, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.upv_home_hot_news, "field 'upv_home_hot_news'");
    target.upv_home_hot_news = finder.castView(view, R.id.upv_home_hot_news, "field 'upv_home_hot_news'");
    // The banner pager has the id viewpager, while the tab pager uses main_vp.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpage'");
    target.mViewpage = finder.castView(view, R.id.viewpager, "field 'mViewpage'");
    // Taps call the fragment's onClick, which opens the search screen.
    view = finder.findRequiredView(source, R.id.iv_service, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tlHome = null;
    target.viewPager = null;
    target.upv_home_hot_news = null;
    target.mViewpage = null;
  }
}
