/*
 * Binds KeepPromiseTab's required list view by its xRecyclerView id into the field of that name;
 * ButterKnife's findRequiredView fails if the layout lacks the id, and unbind clears the field so
 * the fragment no longer references the view.
 */
package net.mironia.dgmobile.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;

import net.mironia.dgmobile.R;

public class KeepPromiseTab$$ViewBinder<T extends KeepPromiseTab> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xRecyclerView, "field 'xRecyclerView'");
    target.xRecyclerView = finder.castView(view, R.id.xRecyclerView, "field 'xRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.xRecyclerView = null;
  }
}
