/*
 * ButterKnife view binder for the search screen. It finds each required view in the layout and
 * stores three of them in the activity's fields. Clicks on three views go through
 * DebouncingOnClickListener to target.onClick(View), where the view's id picks the action. unbind
 * clears only the field references.
 */
package net.mironia.dgmobile.app;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.mironia.dgmobile.R;

public class FindSearchActivity$$ViewBinder<T extends FindSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.lv_service, "field 'lv_service'");
    target.lv_service = finder.castView(view, R.id.lv_service, "field 'lv_service'");
    // tv_clear is both stored in a field and given a click listener, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'onClick'");
    target.tv_clear = finder.castView(view, R.id.tv_clear, "field 'tv_clear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // app_return and btn_search are click targets only; they have no field, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.app_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listeners stay attached to the views; only the activity's references are dropped.
    target.etSearch = null;
    target.lv_service = null;
    target.tv_clear = null;
  }
}
