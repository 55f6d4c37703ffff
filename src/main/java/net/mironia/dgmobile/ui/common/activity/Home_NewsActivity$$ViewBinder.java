/*
 * Binds the news activity's list view and tab radio group to its fields by id, each lookup
 * required so a missing view fails at bind time, and nulls both fields again on unbind.
 */
package net.mironia.dgmobile.ui.common.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.mironia.dgmobile.R;

public class Home_NewsActivity$$ViewBinder<T extends Home_NewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.easyrecyclerView, "field 'easyrecyclerView'");
    target.easyrecyclerView = finder.castView(view, R.id.easyrecyclerView, "field 'easyrecyclerView'");
    view = finder.findRequiredView(source, R.id.rg_new, "field 'tabRadioGroup'");
    target.tabRadioGroup = finder.castView(view, R.id.rg_new, "field 'tabRadioGroup'");
  }

  /**
   * Releases the same two views that bind set.
   */
  @Override public void unbind(T target) {
    target.easyrecyclerView = null;
    target.tabRadioGroup = null;
  }
}
