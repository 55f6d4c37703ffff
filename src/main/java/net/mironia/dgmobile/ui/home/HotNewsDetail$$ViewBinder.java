/*
 * Binds the target's webview field to the view with id webview found in source, failing through
 * findRequiredView if that view is missing. On unbind the field is cleared to null.
 */
package net.mironia.dgmobile.ui.home;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import net.mironia.dgmobile.R;

public class HotNewsDetail$$ViewBinder<T extends HotNewsDetail> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override public void unbind(T target) {
    target.webview = null;
  }
}
