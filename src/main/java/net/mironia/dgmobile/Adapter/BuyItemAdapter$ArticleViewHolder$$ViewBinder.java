/*
 * ButterKnife binder that fills the three view fields of BuyItemAdapter.ArticleViewHolder by
 * resource id and clears them on unbind. findRequiredView throws when an id is absent from the
 * layout, and the quoted field name appears in the error message.
 */
package net.mironia.dgmobile.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.mironia.dgmobile.R;

public class BuyItemAdapter$ArticleViewHolder$$ViewBinder<T extends BuyItemAdapter.ArticleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item, "field 'ivItem'");
    target.ivItem = finder.castView(view, R.id.iv_item, "field 'ivItem'");
    view = finder.findRequiredView(source, R.id.tv_item, "field 'tvItem'");
    target.tvItem = finder.castView(view, R.id.tv_item, "field 'tvItem'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
  }

  @Override public void unbind(T target) {
    target.ivItem = null;
    target.tvItem = null;
    target.rl = null;
  }
}
