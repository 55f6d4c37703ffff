/*
 * Binds the two recycler views of a BuyTab from its layout into the fragment's fields, and clears
 * those fields again on unbind.
 */
package net.mironia.dgmobile.ui.creditTour;

import android.view.View;

import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;

import net.mironia.dgmobile.R;

public class BuyTab$$ViewBinder<T extends BuyTab> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the layout lacks the id, so a missing
    // view fails at bind time.
    view = finder.findRequiredView(source, R.id.xRecyclerView, "field 'xRecyclerView'");
    target.xRecyclerView = finder.castView(view, R.id.xRecyclerView, "field 'xRecyclerView'");
    view = finder.findRequiredView(source, R.id.easyrecyclerView, "field 'easyRecyclerView'");
    target.easyRecyclerView = finder.castView(view, R.id.easyrecyclerView, "field 'easyRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.xRecyclerView = null;
    target.easyRecyclerView = null;
  }
}
