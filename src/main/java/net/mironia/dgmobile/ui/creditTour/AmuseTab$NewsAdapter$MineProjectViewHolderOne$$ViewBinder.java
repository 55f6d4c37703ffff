/*
 * Connects the six views of one amuse list row to the matching fields of MineProjectViewHolderOne.
 * bind looks each id up in source, casts the view to the field's type and assigns it; unbind nulls
 * the same six fields. The holder's constructor runs this through ButterKnife.bind, so every field
 * is set before setData uses it.
 */
package net.mironia.dgmobile.ui.creditTour;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.mironia.dgmobile.R;

public class AmuseTab$NewsAdapter$MineProjectViewHolderOne$$ViewBinder<T extends AmuseTab.NewsAdapter.MineProjectViewHolderOne> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a row layout missing any of these ids fails here instead of
    // leaving a field null. The quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.iv_logo_shopping, "field 'ivLogoShopping'");
    target.ivLogoShopping = finder.castView(view, R.id.iv_logo_shopping, "field 'ivLogoShopping'");
    view = finder.findRequiredView(source, R.id.tv_namne_shopping, "field 'tvNamneShopping'");
    target.tvNamneShopping = finder.castView(view, R.id.tv_namne_shopping, "field 'tvNamneShopping'");
    view = finder.findRequiredView(source, R.id.tv_desc_shopping, "field 'tvDescShopping'");
    target.tvDescShopping = finder.castView(view, R.id.tv_desc_shopping, "field 'tvDescShopping'");
    view = finder.findRequiredView(source, R.id.tv_amuse_perateType, "field 'tvAmusePerateType'");
    target.tvAmusePerateType = finder.castView(view, R.id.tv_amuse_perateType, "field 'tvAmusePerateType'");
    view = finder.findRequiredView(source, R.id.tv_address_shopping, "field 'tvAddressShopping'");
    target.tvAddressShopping = finder.castView(view, R.id.tv_address_shopping, "field 'tvAddressShopping'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
  }

  /**
   * Must clear exactly the fields bind assigned; a field added to bind but not here keeps its view
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivLogoShopping = null;
    target.tvNamneShopping = null;
    target.tvDescShopping = null;
    target.tvAmusePerateType = null;
    target.tvAddressShopping = null;
    target.ll = null;
  }
}
