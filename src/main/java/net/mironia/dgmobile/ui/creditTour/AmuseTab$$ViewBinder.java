/*
 * Fills AmuseTab's two EasyRecyclerView fields by id from the fragment's layout and clears them
 * again in unbind. The ids differ only in case: xRecyclerView holds the paged list and
 * easyrecyclerView holds the horizontal category strip.
 */
package net.mironia.dgmobile.ui.creditTour;

import android.view.View;

import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;

import net.mironia.dgmobile.R;

public class AmuseTab$$ViewBinder<T extends AmuseTab> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xRecyclerView, "field 'xRecyclerView'");
    target.xRecyclerView = finder.castView(view, R.id.xRecyclerView, "field 'xRecyclerView'");
    view = finder.findRequiredView(source, R.id.easyrecyclerView, "field 'easyRecyclerView'");
    target.easyRecyclerView = finder.castView(view, R.id.easyrecyclerView, "field 'easyRecyclerView'");
  }

  /**
   * Nulls exactly the two fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.xRecyclerView = null;
    target.easyRecyclerView = null;
  }
}
