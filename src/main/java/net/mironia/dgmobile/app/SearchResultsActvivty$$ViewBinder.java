/*
 * Fills SearchResultsActvivty's xRecyclerView field from its layout on bind, failing with the
 * quoted description if the view is absent, and sets the field back to null on unbind.
 */
package net.mironia.dgmobile.app;

import android.view.View;

import butterknife.ButterKnife;


import net.mironia.dgmobile.R;

public class SearchResultsActvivty$$ViewBinder<T extends SearchResultsActvivty> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.xRecyclerView, "field 'xRecyclerView'");
    target.xRecyclerView = finder.castView(view, R.id.xRecyclerView, "field 'xRecyclerView'");

  }

  @Override
  public void unbind(T target) {
    target.xRecyclerView = null;
  }
}
