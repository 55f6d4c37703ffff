/*
 * Looks up the view with id xRecyclerView in source, casts it and stores it in the target's
 * xRecyclerView field on bind, and sets that field back to null on unbind. findRequiredView fails
 * when the view is absent.
 */
package net.mironia.dgmobile.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;

import net.mironia.dgmobile.R;

public class BlackListTab$$ViewBinder<T extends BlackListTab> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xRecyclerView, "field 'xRecyclerView'");
    target.xRecyclerView = finder.castView(view, R.id.xRecyclerView, "field 'xRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.xRecyclerView = null;
  }
}
