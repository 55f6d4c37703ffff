/*
 * Binds and releases the single list view of a VisitTab: bind looks up the required view by its id
 * and casts it into the target's field, and unbind clears that field.
 */
package net.mironia.dgmobile.ui.creditTour;

import android.view.View;

import butterknife.ButterKnife;


import net.mironia.dgmobile.R;

public class VisitTab$$ViewBinder<T extends VisitTab> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;

    view = finder.findRequiredView(source, R.id.xRecyclerView, "field 'xRecyclerView'");
    target.xRecyclerView = finder.castView(view, R.id.xRecyclerView, "field 'xRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.xRecyclerView = null;
  }
}
