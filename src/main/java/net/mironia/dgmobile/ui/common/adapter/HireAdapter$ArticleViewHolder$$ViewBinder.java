/*
 * Binds the six views of one HireAdapter row to the ArticleViewHolder fields by id. Each lookup is
 * required, so a layout lacking one of these ids fails at bind time. Unbind nulls all six.
 */
package net.mironia.dgmobile.ui.common.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.mironia.dgmobile.R;

public class HireAdapter$ArticleViewHolder$$ViewBinder<T extends HireAdapter.ArticleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // The single view local is reused for each lookup before casting to the field's type.
    View view;
    // Each description names the field, so a failed lookup reports which one is missing.
    view = finder.findRequiredView(source, R.id.tv_hire_title, "field 'tvHireTitle'");
    target.tvHireTitle = finder.castView(view, R.id.tv_hire_title, "field 'tvHireTitle'");
    view = finder.findRequiredView(source, R.id.fl_hire, "field 'flHire'");
    target.flHire = finder.castView(view, R.id.fl_hire, "field 'flHire'");
    view = finder.findRequiredView(source, R.id.tv_phone_buy, "field 'tvPhoneBuy'");
    target.tvPhoneBuy = finder.castView(view, R.id.tv_phone_buy, "field 'tvPhoneBuy'");
    view = finder.findRequiredView(source, R.id.tv_phone_adress, "field 'tvPhoneAdress'");
    target.tvPhoneAdress = finder.castView(view, R.id.tv_phone_adress, "field 'tvPhoneAdress'");
    view = finder.findRequiredView(source, R.id.tv_jt_buy, "field 'tvJtBuy'");
    target.tvJtBuy = finder.castView(view, R.id.tv_jt_buy, "field 'tvJtBuy'");
    view = finder.findRequiredView(source, R.id.tv_desc_buy, "field 'tvDescBuy'");
    target.tvDescBuy = finder.castView(view, R.id.tv_desc_buy, "field 'tvDescBuy'");
  }

  @Override public void unbind(T target) {
    // Nulls the fields in the order bind set them.
    target.tvHireTitle = null;
    target.flHire = null;
    target.tvPhoneBuy = null;
    target.tvPhoneAdress = null;
    target.tvJtBuy = null;
    target.tvDescBuy = null;
  }
}
