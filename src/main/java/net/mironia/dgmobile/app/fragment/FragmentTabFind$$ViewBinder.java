/*
 * ButterKnife binder for FragmentTabFind. bind finds the search TextView and the list by id, casts
 * each into the fragment's field, and makes a tap on the search view call onClick(); unbind sets
 * both fields back to null.
 */
package net.mironia.dgmobile.app.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.mironia.dgmobile.R;

/**
 * Binds the search box, with its click, and the enterprise list.
 */
public class FragmentTabFind$$ViewBinder<T extends FragmentTabFind> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_find_search, "field 'tvFindSearch' and method 'onClick'");
    target.tvFindSearch = finder.castView(view, R.id.tv_find_search, "field 'tvFindSearch'");
    // Debounced listener, so a quick double tap does not call onClick() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.dlv_find, "field 'dlvFind'");
    target.dlvFind = finder.castView(view, R.id.dlv_find, "field 'dlvFind'");
  }

  @Override
  public void unbind(T target) {
    // Cleared so the fragment holds no views once they are unbound.
    target.tvFindSearch = null;
    target.dlvFind = null;
  }
}
