/*
 * Sets TrafficRoutesTab.xRecyclerView from the view with id xRecyclerView, failing with the field
 * name when that view is missing, and nulls the field on unbind.
 */
package net.mironia.dgmobile.ui.traffic;

import android.view.View;

import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;

import net.mironia.dgmobile.R;

public class TrafficRoutesTab$$ViewBinder<T extends TrafficRoutesTab> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xRecyclerView, "field 'xRecyclerView'");
    target.xRecyclerView = finder.castView(view, R.id.xRecyclerView, "field 'xRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.xRecyclerView = null;
  }
}
