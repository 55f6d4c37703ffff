/*
 * Binds and releases the nine view fields of a BuyActivity. bind finds each required view by id in
 * the source and casts it to the field's type, including the FlowLayout that holds the labels.
 * unbind sets every one of those fields back to null. It must stay in step with the @Bind fields
 * in BuyActivity, because a missing id fails at bind time and a field left out of unbind keeps its
 * view reachable.
 */
package net.mironia.dgmobile.ui.creditTour.activity;

import android.view.View;

import butterknife.ButterKnife;

import net.mironia.dgmobile.R;
import net.mironia.dgmobile.extend.FlowLayout;

public class BuyActivity$$ViewBinder<T extends BuyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;

    // findRequiredView fails when the layout lacks this id, and the quoted name is reported in
    // that failure.
    view = finder.findRequiredView(source, R.id.iv_buy_pic, "field 'ivBuyPic'");
    target.ivBuyPic = finder.castView(view, R.id.iv_buy_pic, "field 'ivBuyPic'");

    view = finder.findRequiredView(source, R.id.tv_buy_desc, "field 'tvBuyDesc'");
    target.tvBuyDesc = finder.castView(view, R.id.tv_buy_desc, "field 'tvBuyDesc'");

    view = finder.findRequiredView(source, R.id.tv_phone_buy, "field 'tvPhoneBuy'");
    target.tvPhoneBuy = finder.castView(view, R.id.tv_phone_buy, "field 'tvPhoneBuy'");

    view = finder.findRequiredView(source, R.id.tv_phone_adress, "field 'tvPhoneAdress'");
    target.tvPhoneAdress = finder.castView(view, R.id.tv_phone_adress, "field 'tvPhoneAdress'");

    // The id tv_jt_buy fills the field tvJt, so the field and id names differ.
    view = finder.findRequiredView(source, R.id.tv_jt_buy, "field 'tvJt'");
    target.tvJt = finder.castView(view, R.id.tv_jt_buy, "field 'tvJt'");

    view = finder.findRequiredView(source, R.id.tv_yysj_buy, "field 'tvYysjBuy'");
    target.tvYysjBuy = finder.castView(view, R.id.tv_yysj_buy, "field 'tvYysjBuy'");

    view = finder.findRequiredView(source, R.id.tv_dcc_buy, "field 'tvDccBuy'");
    target.tvDccBuy = finder.castView(view, R.id.tv_dcc_buy, "field 'tvDccBuy'");

    // castView makes this view a FlowLayout, so the layout must use that class for fl_buy.
    view = finder.findRequiredView(source, R.id.fl_buy, "field 'flBuy'");
    target.flBuy = finder.castView(view, R.id.fl_buy, "field 'flBuy'");

    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  /**
   * Clears the same nine fields that bind sets.
   */
  @Override
  public void unbind(T target) {
    target.ivBuyPic = null;
    target.tvBuyDesc = null;
    target.tvPhoneBuy = null;
    target.tvPhoneAdress = null;
    target.tvJt = null;
    target.tvYysjBuy = null;
    target.tvDccBuy = null;
    target.flBuy = null;
    target.tv_title = null;
  }
}
