/*
 * ButterKnife view binder for the main screen. It stores the ViewPager (id fl_main), the tab
 * RadioGroup and the home RadioButton in MainActivity's fields. Debounced clicks on
 * ll_main_tab_common go to onClick(). unbind clears the three fields.
 */
package net.mironia.dgmobile.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.mironia.dgmobile.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field is a ViewPager, so the view under fl_main must be a ViewPager or the cast fails at
    // bind time.
    view = finder.findRequiredView(source, R.id.fl_main, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.fl_main, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.rg_main, "field 'tabRadioGroup'");
    target.tabRadioGroup = finder.castView(view, R.id.rg_main, "field 'tabRadioGroup'");
    view = finder.findRequiredView(source, R.id.rb_main_tab_home, "field 'rb_main_tab_home'");
    target.rb_main_tab_home = finder.castView(view, R.id.rb_main_tab_home, "field 'rb_main_tab_home'");
    // The middle tab is only a click target, so no field is assigned or cleared for it.
    view = finder.findRequiredView(source, R.id.ll_main_tab_common, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.tabRadioGroup = null;
    target.rb_main_tab_home = null;
  }
}
