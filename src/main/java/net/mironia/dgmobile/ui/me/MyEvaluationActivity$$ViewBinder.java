/*
 * Attaches the two views of MyEvaluationActivity's layout to its fields. The finder fails when
 * either id is absent, and unbind clears both references so later code sees null.
 */
package net.mironia.dgmobile.ui.me;

import android.view.View;

import butterknife.ButterKnife;


import net.mironia.dgmobile.R;

public class MyEvaluationActivity$$ViewBinder<T extends MyEvaluationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xRecyclerView, "field 'xRecyclerView'");
    target.xRecyclerView = finder.castView(view, R.id.xRecyclerView, "field 'xRecyclerView'");
    view = finder.findRequiredView(source, R.id.hhEmptyView, "field 'hhEmptyView'");
    target.hhEmptyView = finder.castView(view, R.id.hhEmptyView, "field 'hhEmptyView'");
  }

  @Override public void unbind(T target) {
    target.xRecyclerView = null;
    target.hhEmptyView = null;
  }
}
