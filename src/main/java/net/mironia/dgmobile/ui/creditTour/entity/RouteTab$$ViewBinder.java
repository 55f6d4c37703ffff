/*
 * Generated ButterKnife binding for RouteTab: bind finds the required R.id.xRecyclerView view in
 * the source, casts it and stores it in the fragment's field, and unbind sets that field back to
 * null.
 */
package net.mironia.dgmobile.ui.creditTour.entity;

import android.view.View;

import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;

import net.mironia.dgmobile.R;

public class RouteTab$$ViewBinder<T extends RouteTab> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.xRecyclerView, "field 'xRecyclerView'");
      target.xRecyclerView = finder.castView(view, R.id.xRecyclerView, "field 'xRecyclerView'");
    }

    @Override public void unbind(T target) {
      target.xRecyclerView = null;
    }
  }
