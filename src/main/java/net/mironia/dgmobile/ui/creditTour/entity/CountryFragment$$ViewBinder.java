/*
 * Binds and releases the fragment's one view field. bind finds the easyrecyclerView id in the
 * source view and stores it in target. unbind clears the field so the fragment no longer holds the
 * view.
 */
package net.mironia.dgmobile.ui.creditTour.entity;

import android.view.View;

import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;

import net.mironia.dgmobile.R;

public class CountryFragment$$ViewBinder<T extends CountryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.easyrecyclerView, "field 'easyrecyclerView'");
    target.easyrecyclerView = finder.<EasyRecyclerView>castView(view, R.id.easyrecyclerView, "field 'easyrecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.easyrecyclerView = null;
  }
}
