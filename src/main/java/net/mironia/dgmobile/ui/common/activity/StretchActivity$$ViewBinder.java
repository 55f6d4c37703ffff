/*
 * Binds the detail activity's web view and empty layout by id, each lookup required so a missing
 * view fails at bind time, and nulls both on unbind.
 */
package net.mironia.dgmobile.ui.common.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.mironia.dgmobile.R;

public class StretchActivity$$ViewBinder<T extends StretchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.emptylayout, "field 'emptylayout'");
    target.emptylayout = finder.castView(view, R.id.emptylayout, "field 'emptylayout'");
  }

  /**
   * Releases the same two views bound above.
   */
  @Override public void unbind(T target) {
    target.webview = null;
    target.emptylayout = null;
  }
}
