/*
 * Connects TraveFragment's list field to the view with id easyrecyclerView when bound, and clears
 * it again on unbind.
 */
package net.mironia.dgmobile.ui.creditTour;

import android.view.View;

import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;

import net.mironia.dgmobile.R;

public class TraveFragment$$ViewBinder<T extends net.mironia.dgmobile.ui.creditTour.TraveFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error quoting this field when the layout lacks the
    // id, so a renamed id shows up at bind time.
    view = finder.findRequiredView(source, R.id.easyrecyclerView, "field 'easyrecyclerView'");
    target.easyrecyclerView = finder.<EasyRecyclerView>castView(view, R.id.easyrecyclerView, "field 'easyrecyclerView'");
  }

  @Override public void unbind(T target) {
    target.easyrecyclerView = null;
  }
}
