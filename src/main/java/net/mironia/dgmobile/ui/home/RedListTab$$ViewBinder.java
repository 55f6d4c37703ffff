/*
 * Binds RedListTab's required list view by its xRecyclerView id into the field of that name;
 * ButterKnife's findRequiredView fails if the id is missing, and unbind clears the field so the
 * view is released.
 */
package net.mironia.dgmobile.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;

import net.mironia.dgmobile.R;

public class RedListTab$$ViewBinder<T extends RedListTab> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xRecyclerView, "field 'xRecyclerView'");
    target.xRecyclerView = finder.castView(view, R.id.xRecyclerView, "field 'xRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.xRecyclerView = null;
  }
}
