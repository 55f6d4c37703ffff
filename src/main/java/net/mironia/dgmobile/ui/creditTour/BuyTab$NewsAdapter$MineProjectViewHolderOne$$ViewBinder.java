/*
 * Binds the seven views of one shop row in BuyTab's list into the view holder's fields: the logo,
 * five text views and the clickable container. It nulls those fields again on unbind. The holder's
 * constructor calls ButterKnife.bind on its item view, so every field is set before setData writes
 * to it.
 */
package net.mironia.dgmobile.ui.creditTour;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.mironia.dgmobile.R;

public class BuyTab$NewsAdapter$MineProjectViewHolderOne$$ViewBinder<T extends BuyTab.NewsAdapter.MineProjectViewHolderOne> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up and then cast in turn, so a missing id or a view of the wrong type
    // fails here with the field name in the message.
    view = finder.findRequiredView(source, R.id.iv_logo_shopping, "field 'ivLogoShopping'");
    target.ivLogoShopping = finder.castView(view, R.id.iv_logo_shopping, "field 'ivLogoShopping'");
    view = finder.findRequiredView(source, R.id.tv_namne_shopping, "field 'tvNamneShopping'");
    target.tvNamneShopping = finder.castView(view, R.id.tv_namne_shopping, "field 'tvNamneShopping'");
    view = finder.findRequiredView(source, R.id.tv_lenve_shopping, "field 'tvLenveShopping'");
    target.tvLenveShopping = finder.castView(view, R.id.tv_lenve_shopping, "field 'tvLenveShopping'");
    view = finder.findRequiredView(source, R.id.tv_address_shopping, "field 'tvAddressShopping'");
    target.tvAddressShopping = finder.castView(view, R.id.tv_address_shopping, "field 'tvAddressShopping'");
    view = finder.findRequiredView(source, R.id.tv_jl_shopping, "field 'tvJlShopping'");
    target.tvJlShopping = finder.castView(view, R.id.tv_jl_shopping, "field 'tvJlShopping'");
    view = finder.findRequiredView(source, R.id.tv_desc_shopping, "field 'tvDescShopping'");
    target.tvDescShopping = finder.castView(view, R.id.tv_desc_shopping, "field 'tvDescShopping'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row's views.
    target.ivLogoShopping = null;
    target.tvNamneShopping = null;
    target.tvLenveShopping = null;
    target.tvAddressShopping = null;
    target.tvJlShopping = null;
    target.tvDescShopping = null;
    target.ll = null;
  }
}
